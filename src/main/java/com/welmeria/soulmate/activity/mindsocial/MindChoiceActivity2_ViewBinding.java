/*
 * Binds MindChoiceActivity2's annotated fields to views found under a root view and routes
 * head_back clicks to onViewClicked. unbind clears the fields and detaches that listener again.
 */
package com.welmeria.soulmate.activity.mindsocial;

import android.view.View;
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

public class MindChoiceActivity2_ViewBinding implements Unbinder {
  private MindChoiceActivity2 target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View headBackView;

  @UiThread
  public MindChoiceActivity2_ViewBinding(MindChoiceActivity2 target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MindChoiceActivity2_ViewBinding(final MindChoiceActivity2 target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the field if the id is missing or the view has
    // the wrong type.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // Debounced, so rapid repeat taps do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivHeadRightImg = Utils.findRequiredViewAsType(source, R.id.iv_head_right_img, "field 'ivHeadRightImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MindChoiceActivity2 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.recycleview = null;
    target.headBack = null;
    target.ivHeadRightImg = null;

    // Removing the listener drops its reference to the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
