/*
 * Binds CallPhoneActivity's header and input views by ID and sends clicks on the back and retry
 * views to its onViewClicked. unbind undoes both.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class CallPhoneActivity_ViewBinding implements Unbinder {
  private CallPhoneActivity target;

  private View headBackView;

  private View bgnRetryCallView;

  public CallPhoneActivity_ViewBinding(CallPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the view is missing or has another type, so the layout must
   * contain all four IDs. The two clickable views are also kept here so that unbind can remove
   * their listeners.
   */
  public CallPhoneActivity_ViewBinding(final CallPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // The debouncing listener drops clicks that arrive too quickly one after another, so one tap
    // leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.edInputPhone = Utils.findRequiredViewAsType(source, R.id.ed_input_phone, "field 'edInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bgn_retry_call, "field 'bgnRetryCall' and method 'onViewClicked'");
    target.bgnRetryCall = Utils.castView(view, R.id.bgn_retry_call, "field 'bgnRetryCall'", Button.class);
    bgnRetryCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallPhoneActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.edInputPhone = null;
    target.bgnRetryCall = null;

    // Removing the listeners stops the views from calling back into the released activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
    bgnRetryCallView.setOnClickListener(null);
    bgnRetryCallView = null;
  }
}
