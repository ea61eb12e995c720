/*
 * Connects PayFailActivity's four annotated fields to views in its layout and routes clicks on
 * back, pay-again and view-order to onViewClicked(View), which switches on the clicked view's id.
 * Every lookup is required, so a missing id or a wrong view type throws during construction.
 * unbind clears the fields and the three listeners, and it can run once.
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

public class PayFailActivity_ViewBinding implements Unbinder {
  private PayFailActivity target;

  private View view7f0901dc;

  private View view7f090237;

  private View view7f0902fa;

  @UiThread
  public PayFailActivity_ViewBinding(PayFailActivity target) {
    // Binds against the window's decor view, so each id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFailActivity_ViewBinding(final PayFailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    // Each clickable view is kept in its own field so unbind can remove its listener.
    view7f0901dc = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on retry does not start
    // two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so onViewClicked can tell which of the three buttons
        // fired.
        target.onViewClicked(p0);
      }
    });
    // The title is bound without a click listener.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_again, "field 'payAgain' and method 'onViewClicked'");
    target.payAgain = Utils.castView(view, R.id.pay_again, "field 'payAgain'", TextView.class);
    view7f090237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_read_order, "field 'payReadOrder' and method 'onViewClicked'");
    target.payReadOrder = Utils.castView(view, R.id.pay_read_order, "field 'payReadOrder'", TextView.class);
    view7f0902fa = view;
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
    PayFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views are touched makes a second unbind fail on the null check
    // above.
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.payAgain = null;
    target.payReadOrder = null;

    // Removing the listeners drops their references to the activity.
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f090237.setOnClickListener(null);
    view7f090237 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
