/*
 * Binds AdmireSuccessActivity's three header fields and sends clicks on the header edit text and
 * on the pay_contact_service view to onViewClicked, which tells them apart by view id. The
 * pay_contact_service view gets a listener but no target field, so its reference is kept here only
 * for unbind. unbind nulls the fields, removes both listeners and throws if the bindings were
 * already cleared.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class AdmireSuccessActivity_ViewBinding implements Unbinder {
  private AdmireSuccessActivity target;

  private View view7f090226;

  private View view7f0904b4;

  @UiThread
  public AdmireSuccessActivity_ViewBinding(AdmireSuccessActivity target) {
    // Uses the decor view as the root, so the activity's layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdmireSuccessActivity_ViewBinding(final AdmireSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
    target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", TextView.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // Still a required lookup: if the layout lacks this id, binding throws even though no field
    // receives the view.
    view = Utils.findRequiredView(source, R.id.pay_contact_service, "method 'onViewClicked'");
    view7f0904b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdmireSuccessActivity target = this.target;
    // A second unbind throws here instead of acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headEdit = null;
    target.headTitle = null;

    // Listeners are removed through the stored references because the activity holds no field for
    // the pay_contact_service view.
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f0904b4.setOnClickListener(null);
    view7f0904b4 = null;
  }
}
