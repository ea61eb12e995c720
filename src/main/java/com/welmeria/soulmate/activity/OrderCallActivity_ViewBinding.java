/*
 * Connects OrderCallActivity's view fields to views found by id under a source view, and routes
 * clicks on four of them to onViewClicked. unbind reverses all of this, nulling the fields and
 * removing the listeners.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

/**
 * Keeps the target and the clickable views so unbind can clear them.
 */
public class OrderCallActivity_ViewBinding implements Unbinder {
  private OrderCallActivity target;

  /**
   * These four fields hold the views that received click listeners, so unbind can detach those
   * listeners after the target's fields are nulled.
   */
  private View view2131296804;

  private View view2131297431;

  private View view2131297428;

  private View view2131298461;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  public OrderCallActivity_ViewBinding(OrderCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or has the wrong view type. The string
   * argument names the field or method in that error.
   */
  public OrderCallActivity_ViewBinding(final OrderCallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    view2131296804 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headEdit = Utils.findRequiredViewAsType(source, R.id.head_edit, "field 'headEdit'", TextView.class);
    target.orderNote = Utils.findRequiredViewAsType(source, R.id.order_note, "field 'orderNote'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.orderChatType = Utils.findRequiredViewAsType(source, R.id.order_chat_type, "field 'orderChatType'", TextView.class);
    target.llChatTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_chat_type_layout, "field 'llChatTypeLayout'", LinearLayout.class);
    target.orderCounselorName = Utils.findRequiredViewAsType(source, R.id.order_counselor_name, "field 'orderCounselorName'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    target.llDateLayout = Utils.findRequiredViewAsType(source, R.id.ll_date_layout, "field 'llDateLayout'", LinearLayout.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_coupon, "field 'orderCoupon' and method 'onViewClicked'");
    target.orderCoupon = Utils.castView(view, R.id.order_coupon, "field 'orderCoupon'", TextView.class);
    view2131297431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_agreement, "field 'orderAgreement' and method 'onViewClicked'");
    target.orderAgreement = Utils.castView(view, R.id.order_agreement, "field 'orderAgreement'", TextView.class);
    view2131297428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceTotalLabel = Utils.findRequiredViewAsType(source, R.id.tv_price_total_label, "field 'tvPriceTotalLabel'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onViewClicked'");
    target.tvPayNow = Utils.castView(view, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    view2131298461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works only once. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    OrderCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.headEdit = null;
    target.orderNote = null;
    target.orderType = null;
    target.orderChatType = null;
    target.llChatTypeLayout = null;
    target.orderCounselorName = null;
    target.orderDate = null;
    target.llDateLayout = null;
    target.orderPrice = null;
    target.orderCoupon = null;
    target.edInput = null;
    target.orderAgreement = null;
    target.tvPriceTotalLabel = null;
    target.tvPriceTotal = null;
    target.tvPayNow = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners that capture target.
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131297431.setOnClickListener(null);
    view2131297431 = null;
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
    view2131298461.setOnClickListener(null);
    view2131298461 = null;
  }
}
