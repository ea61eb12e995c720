/*
 * Binds AdmireActivity's view fields to views found under a root view and sends clicks on the back
 * header and the admire button to the activity's onViewClicked, which receives the tapped view.
 * The one-argument constructor uses the window's decor view as that root, and the two-argument
 * constructor accepts any root. Each findRequired call throws if its id is absent or the view has
 * the wrong type, so the layout must contain all eight ids. unbind reverses the binding and may
 * run only once, because it clears target and a second call then throws.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class AdmireActivity_ViewBinding implements Unbinder {
  private AdmireActivity target;

  /**
   * Kept only so unbind can detach the back header's click listener after the target's own field
   * has been nulled.
   */
  private View view7f090224;

  private View view7f0900ab;

  @UiThread
  public AdmireActivity_ViewBinding(AdmireActivity target) {
    // The lookups search the activity's decor view, so the content view must already be set or the
    // required views are not found and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdmireActivity_ViewBinding(final AdmireActivity target, View source) {
    this.target = target;

    View view;
    target.statueBarUser = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBarUser'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    view7f090224 = view;
    // Rapid repeat taps are filtered before doClick runs, and doClick forwards the tapped view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvAdmire = Utils.findRequiredViewAsType(source, R.id.tv_admire, "field 'tvAdmire'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_admire, "field 'btnAdmire' and method 'onViewClicked'");
    target.btnAdmire = Utils.castView(view, R.id.btn_admire, "field 'btnAdmire'", Button.class);
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdmireActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on a target that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statueBarUser = null;
    target.headBack = null;
    target.headTitle = null;
    target.ivHeadImg = null;
    target.tvAdmire = null;
    target.recycleview = null;
    target.btnAdmire = null;
    target.tvName = null;

    // Listeners are removed through the stored view references because the target's fields were
    // already nulled above.
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
  }
}
