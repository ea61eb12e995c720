/*
 * Connects DepositActivity's annotated fields to the views in its layout and routes clicks on the
 * back header and the submit view to onViewClicked. The one-argument constructor searches the
 * window's decor view. unbind reverses every assignment and can run only once, because a second
 * call finds target null and throws.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  private View headBackView;

  private View tvDepositNowView;

  public DepositActivity_ViewBinding(DepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an exception naming the field when the id is missing or the view
   * has the wrong type, so the layout and the fields must stay in step.
   */
  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.edInputZfb = Utils.findRequiredViewAsType(source, R.id.ed_input_zfb, "field 'edInputZfb'", EditText.class);
    target.edInputName = Utils.findRequiredViewAsType(source, R.id.ed_input_name, "field 'edInputName'", EditText.class);
    target.edInputMoney = Utils.findRequiredViewAsType(source, R.id.ed_input_money, "field 'edInputMoney'", EditText.class);
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_deposit_now, "field 'tvDepositNow' and method 'onViewClicked'");
    target.tvDepositNow = Utils.castView(view, R.id.tv_deposit_now, "field 'tvDepositNow'", TextView.class);
    tvDepositNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.edInputZfb = null;
    target.edInputName = null;
    target.edInputMoney = null;
    target.tvMoneyTotal = null;
    target.tvDepositNow = null;

    // The click views are kept in their own fields so their listeners can still be removed here
    // after the target's fields have been cleared.
    headBackView.setOnClickListener(null);
    headBackView = null;
    tvDepositNowView.setOnClickListener(null);
    tvDepositNowView = null;
  }
}
