/*
 * Connects an OrderDetailActivity's layout to its view fields and sends taps on seven views to the
 * activity's single onViewClicked handler, then undoes all of it in unbind. The two-argument
 * constructor finds each view by id under a root view, casts it to the field's type and stores it
 * on the target. For each clickable view it also keeps its own reference, so the listener can
 * still be removed after the target's fields are cleared. Binding happens once, in the
 * constructor, and unbind may run only once after it.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.statueview.SimpleMultiStateView;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value is how unbind detects a second call.
   */
  private OrderDetailActivity target;

  /**
   * Kept apart from target.headBack because unbind nulls the target's fields before it detaches
   * listeners, so this is the only handle left to the clicked view at that point.
   */
  private View headBackClick;

  private View headEditClick;

  private View rlConfirmClick;

  private View rlContactCounselorClick;

  private View rlReturnMoneyClick;

  private View rlChatClick;

  private View tvReturnMoneyCancelClick;

  /**
   * Uses the window's decor view as the root, so the whole window is searched; the content view
   * must already be set, or each required lookup fails.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds Butterknife's error message when the id is missing from
    // the tree under source.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    // The cast checks the found view against RelativeLayout and throws if the layout declares
    // another type, so the field type and the XML must change together.
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackClick = view;
    // Butterknife's debouncing listener drops a further click that arrives before its reset runs
    // on the main thread, so a fast double tap triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler for all seven clickable views is this one method, which receives the tapped
        // view; it must tell them apart by the view it is given.
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding use the combined find-and-cast call and are not kept here,
    // because unbind has no listener to remove from them.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.tvTimeStatue = Utils.findRequiredViewAsType(source, R.id.tv_time_statue, "field 'tvTimeStatue'", TextView.class);
    target.cvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'cvHeadIcon'", CircleImageView.class);
    target.tvCounselorName = Utils.findRequiredViewAsType(source, R.id.tv_counselor_name, "field 'tvCounselorName'", TextView.class);
    target.tvCounselorPosition = Utils.findRequiredViewAsType(source, R.id.tv_counselor_position, "field 'tvCounselorPosition'", TextView.class);
    target.tvCounselorTag = Utils.findRequiredViewAsType(source, R.id.tv_counselor_tag, "field 'tvCounselorTag'", TextView.class);
    target.tvChatType = Utils.findRequiredViewAsType(source, R.id.tv_chat_type, "field 'tvChatType'", TextView.class);
    target.tvChatPrice = Utils.findRequiredViewAsType(source, R.id.tv_chat_price, "field 'tvChatPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvOrderNub = Utils.findRequiredViewAsType(source, R.id.tv_order_nub, "field 'tvOrderNub'", TextView.class);
    target.tvTimeCreate = Utils.findRequiredViewAsType(source, R.id.tv_time_create, "field 'tvTimeCreate'", TextView.class);
    target.tvTimePay = Utils.findRequiredViewAsType(source, R.id.tv_time_pay, "field 'tvTimePay'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.ivDividerCall = Utils.findRequiredViewAsType(source, R.id.iv_divider_call, "field 'ivDividerCall'", ImageView.class);
    // Unlike the other clickable views, this one is cast to TextView, so the header edit control
    // must stay a TextView in the layout.
    view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
    target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", TextView.class);
    headEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView reference is bound here; its adapter and layout manager are not set by
    // this class.
    target.recycleviewOperation = Utils.findRequiredViewAsType(source, R.id.recycleview_operation, "field 'recycleviewOperation'", RecyclerView.class);
    target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'onViewClicked'");
    target.rlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    rlConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMidddle = Utils.findRequiredViewAsType(source, R.id.iv_midddle, "field 'ivMidddle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_contact_counselor, "field 'rlContactCounselor' and method 'onViewClicked'");
    target.rlContactCounselor = Utils.castView(view, R.id.rl_contact_counselor, "field 'rlContactCounselor'", RelativeLayout.class);
    rlContactCounselorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_return_money, "field 'rlReturnMoney' and method 'onViewClicked'");
    target.rlReturnMoney = Utils.castView(view, R.id.rl_return_money, "field 'rlReturnMoney'", RelativeLayout.class);
    rlReturnMoneyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadRightImg = Utils.findRequiredViewAsType(source, R.id.iv_head_right_img, "field 'ivHeadRightImg'", ImageView.class);
    target.rlHeadRight = Utils.findRequiredViewAsType(source, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_chat, "field 'rlChat' and method 'onViewClicked'");
    target.rlChat = Utils.castView(view, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    rlChatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDividerChat = Utils.findRequiredViewAsType(source, R.id.iv_divider_chat, "field 'ivDividerChat'", ImageView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvDateName = Utils.findRequiredViewAsType(source, R.id.tv_date_name, "field 'tvDateName'", TextView.class);
    // The field shares its name with its type and the id, so any rename must change the field, the
    // id and this string together.
    target.SimpleMultiStateView = Utils.findRequiredViewAsType(source, R.id.SimpleMultiStateView, "field 'SimpleMultiStateView'", SimpleMultiStateView.class);
    // The last of the seven click bindings; the unbind steps below must match these seven
    // listeners one for one.
    view = Utils.findRequiredView(source, R.id.tv_return_money_cancel, "field 'tvReturnMoneyCancel' and method 'onViewClicked'");
    target.tvReturnMoneyCancel = Utils.castView(view, R.id.tv_return_money_cancel, "field 'tvReturnMoneyCancel'", TextView.class);
    tvReturnMoneyCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field before any clearing means a second unbind call
    // hits the guard below and throws at once.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means the bindings count as gone even if a later step in this method
    // throws.
    this.target = null;

    // Nulling each view field drops the activity's references to the view tree; code that reads
    // these fields after unbind gets null.
    target.headBack = null;
    target.headTitle = null;
    target.tvStatue = null;
    target.tvTimeStatue = null;
    target.cvHeadIcon = null;
    target.tvCounselorName = null;
    target.tvCounselorPosition = null;
    target.tvCounselorTag = null;
    target.tvChatType = null;
    target.tvChatPrice = null;
    target.tvCoupon = null;
    target.tvMoneyTotal = null;
    target.ivPhone = null;
    target.tvOrderNub = null;
    target.tvTimeCreate = null;
    target.tvTimePay = null;
    target.tvPayType = null;
    target.tvDateTime = null;
    target.ivDividerCall = null;
    target.headEdit = null;
    target.recycleviewOperation = null;
    target.ivConfirm = null;
    target.rlConfirm = null;
    target.ivMidddle = null;
    target.rlContactCounselor = null;
    target.llOperation = null;
    target.tvReturnMoney = null;
    target.rlReturnMoney = null;
    target.ivHeadRightImg = null;
    target.rlHeadRight = null;
    target.rlChat = null;
    target.ivDividerChat = null;
    target.tvContact = null;
    target.tvDateName = null;
    target.SimpleMultiStateView = null;
    target.tvReturnMoneyCancel = null;
    // Every field set in the constructor must be cleared here; a newly bound field left out would
    // keep its view alive after unbind.
    target.tvCouponTitle = null;

    // The listener is removed through the saved view because target.headBack was already nulled
    // above; this also drops the anonymous listener's hold on the activity.
    headBackClick.setOnClickListener(null);
    headBackClick = null;
    headEditClick.setOnClickListener(null);
    headEditClick = null;
    rlConfirmClick.setOnClickListener(null);
    rlConfirmClick = null;
    rlContactCounselorClick.setOnClickListener(null);
    rlContactCounselorClick = null;
    rlReturnMoneyClick.setOnClickListener(null);
    rlReturnMoneyClick = null;
    rlChatClick.setOnClickListener(null);
    rlChatClick = null;
    // Each saved view is nulled after its listener is removed, so this binding object keeps no
    // views once unbind returns.
    tvReturnMoneyCancelClick.setOnClickListener(null);
    tvReturnMoneyCancelClick = null;
  }
}
