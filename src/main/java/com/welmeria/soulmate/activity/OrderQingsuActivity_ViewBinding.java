/*
 * Connects OrderQingsuActivity's view fields to its layout and routes four click targets to
 * onViewClicked. The constructor looks up each id and casts it to the field type. It wraps clicks
 * in DebouncingOnClickListener and keeps the clickable views so that unbind can detach them.
 * unbind clears every field and listener and may run only once per binding.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class OrderQingsuActivity_ViewBinding implements Unbinder {
  private OrderQingsuActivity target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View headBackView;

  private View orderCouponView;

  private View orderAgreementView;

  private View tvPayNowView;

  @UiThread
  public OrderQingsuActivity_ViewBinding(OrderQingsuActivity target) {
    // Binds against the window's decor view, so each id is searched for in the whole window tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderQingsuActivity_ViewBinding(final OrderQingsuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view has another
    // type. The text names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked,
    // which switches on the view id.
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
    target.orderCounselorName = Utils.findRequiredViewAsType(source, R.id.order_counselor_name, "field 'orderCounselorName'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    target.llDateLayout = Utils.findRequiredViewAsType(source, R.id.ll_date_layout, "field 'llDateLayout'", LinearLayout.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_coupon, "field 'orderCoupon' and method 'onViewClicked'");
    target.orderCoupon = Utils.castView(view, R.id.order_coupon, "field 'orderCoupon'", TextView.class);
    orderCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_agreement, "field 'orderAgreement' and method 'onViewClicked'");
    target.orderAgreement = Utils.castView(view, R.id.order_agreement, "field 'orderAgreement'", TextView.class);
    orderAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onViewClicked'");
    target.tvPayNow = Utils.castView(view, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    tvPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChatTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_chat_type_layout, "field 'llChatTypeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderQingsuActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the activity's references to the views after unbinding.
    target.headBack = null;
    target.headTitle = null;
    target.headEdit = null;
    target.orderNote = null;
    target.orderType = null;
    target.orderChatType = null;
    target.orderCounselorName = null;
    target.orderDate = null;
    target.llDateLayout = null;
    target.orderPrice = null;
    target.orderCoupon = null;
    target.edInput = null;
    target.orderAgreement = null;
    target.tvPriceTotal = null;
    target.tvPayNow = null;
    target.llChatTypeLayout = null;

    // Removing the listeners drops their references to the activity, because each one captures
    // target.
    headBackView.setOnClickListener(null);
    headBackView = null;
    orderCouponView.setOnClickListener(null);
    orderCouponView = null;
    orderAgreementView.setOnClickListener(null);
    orderAgreementView = null;
    tvPayNowView.setOnClickListener(null);
    tvPayNowView = null;
  }
}
