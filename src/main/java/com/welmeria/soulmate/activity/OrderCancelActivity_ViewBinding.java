/*
 * Connects OrderCancelActivity's annotated fields and click handler to the views of its window.
 * The constructor finds each view by id under the source view, casts it to the field's type and
 * stores it on the target. Each of the five clickable views also gets a DebouncingOnClickListener
 * that forwards to onViewClicked, and is kept in a field of this class. unbind undoes this once:
 * it clears the target's fields and those listeners, and throws if called a second time.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderCancelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OrderCancelActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners. The target's own
   * fields are cleared separately.
   */
  private View headBackView;

  private View rlHeadRightView;

  private View tvCommitView;

  private View llReasonReturnView;

  private View tvReturnRuleView;

  public OrderCancelActivity_ViewBinding(OrderCancelActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCancelActivity_ViewBinding(final OrderCancelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is missing. The description
    // string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // The debouncing listener passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headEdit = Utils.findRequiredViewAsType(source, R.id.head_edit, "field 'headEdit'", TextView.class);
    target.ivHeadRightImg = Utils.findRequiredViewAsType(source, R.id.iv_head_right_img, "field 'ivHeadRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_head_right, "field 'rlHeadRight' and method 'onViewClicked'");
    target.rlHeadRight = Utils.castView(view, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
    rlHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoneyPay = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvMoneyPay'", TextView.class);
    target.tvSatifyDegree = Utils.findRequiredViewAsType(source, R.id.tv_satify_degree, "field 'tvSatifyDegree'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reason_return, "field 'llReasonReturn' and method 'onViewClicked'");
    target.llReasonReturn = Utils.castView(view, R.id.ll_reason_return, "field 'llReasonReturn'", LinearLayout.class);
    llReasonReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return_rule, "field 'tvReturnRule' and method 'onViewClicked'");
    target.tvReturnRule = Utils.castView(view, R.id.tv_return_rule, "field 'tvReturnRule'", TextView.class);
    tvReturnRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
  }

  @Override
  public void unbind() {
    OrderCancelActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.headEdit = null;
    target.ivHeadRightImg = null;
    target.rlHeadRight = null;
    target.ivHeadImg = null;
    target.tvName = null;
    target.tvCommit = null;
    target.tvMoneyPay = null;
    target.tvSatifyDegree = null;
    target.tvOrderType = null;
    target.llReasonReturn = null;
    target.tvReturnMoney = null;
    target.tvReturnRule = null;
    target.tvContentNum = null;
    target.edInput = null;

    // Each listener is an anonymous class that captures the activity. Detaching it means the view
    // no longer holds the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
    rlHeadRightView.setOnClickListener(null);
    rlHeadRightView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llReasonReturnView.setOnClickListener(null);
    llReasonReturnView = null;
    tvReturnRuleView.setOnClickListener(null);
    tvReturnRuleView = null;
  }
}
