/*
 * Connects PaySuccessActivity's four annotated fields to views in its layout and routes clicks on
 * all four, including the title, to onViewClicked(View). Each lookup is required, so a missing id
 * or a wrong view type throws while this object is built. unbind clears the fields and the four
 * listeners, and it can run once.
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

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View view7f0901dc;

  private View view7f0901de;

  private View view7f090280;

  private View view7f0902fa;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Binds against the window's decor view, so each id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    // Each clickable view is kept in its own field so unbind can remove its listener.
    view7f0901dc = view;
    // The debouncing listener ignores rapid repeat clicks on the same screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_title, "field 'headTitle' and method 'onViewClicked'");
    target.headTitle = Utils.castView(view, R.id.head_title, "field 'headTitle'", TextView.class);
    // The title also gets a click listener, and onViewClicked takes no action for it.
    view7f0901de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_contact_service, "field 'payContactService' and method 'onViewClicked'");
    target.payContactService = Utils.castView(view, R.id.pay_contact_service, "field 'payContactService'", TextView.class);
    // This listener leads to the CALL_PHONE permission request, so debouncing keeps a double tap
    // from requesting it twice.
    view7f090280 = view;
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
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views are touched makes a second unbind fail on the null check
    // above.
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.payContactService = null;
    target.payReadOrder = null;

    // Removing the listeners drops their references to the activity.
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
    view7f090280.setOnClickListener(null);
    view7f090280 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
