/*
 * Connects the payment screen to its layout. The constructor looks up each id in the source view,
 * stores typed views into the activity's fields, and wraps the clickable ones in debounced
 * listeners that all call the same onViewClicked. Those views are also kept here, because unbind
 * detaches their listeners after it has cleared the activity's fields.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

/**
 * Binds QuestionPayActivity's views and sends back, coupon and pay clicks to onViewClicked. unbind()
 * undoes both once.
 */
public class QuestionPayActivity_ViewBinding implements Unbinder {
  private QuestionPayActivity target;

  private View headBackView;

  private View tvCouponShowView;

  private View tvPayNowView;

  public QuestionPayActivity_ViewBinding(QuestionPayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionPayActivity_ViewBinding(final QuestionPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, with a message naming the field and method,
    // so a layout change fails here instead of later.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    // castView throws if the view found is not of the expected class.
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so rapid
    // repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headEdit = Utils.findRequiredViewAsType(source, R.id.head_edit, "field 'headEdit'", TextView.class);
    target.ivHeadRightImg = Utils.findRequiredViewAsType(source, R.id.iv_head_right_img, "field 'ivHeadRightImg'", ImageView.class);
    target.rlHeadRight = Utils.findRequiredViewAsType(source, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.edInputMoney = Utils.findRequiredViewAsType(source, R.id.ed_input_money, "field 'edInputMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_show, "field 'tvCouponShow' and method 'onViewClicked'");
    target.tvCouponShow = Utils.castView(view, R.id.tv_coupon_show, "field 'tvCouponShow'", TextView.class);
    tvCouponShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalName = Utils.findRequiredViewAsType(source, R.id.tv_total_name, "field 'tvTotalName'", TextView.class);
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onViewClicked'");
    target.tvPayNow = Utils.castView(view, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    tvPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionPayActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding counts as used before any field is touched.
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.headEdit = null;
    target.ivHeadRightImg = null;
    target.rlHeadRight = null;
    target.recyclerView = null;
    target.edInputMoney = null;
    target.tvCouponShow = null;
    target.tvTotalName = null;
    target.tvMoneyTotal = null;
    target.tvPayNow = null;

    // Listeners are removed because each one holds the activity through its captured target.
    headBackView.setOnClickListener(null);
    headBackView = null;
    tvCouponShowView.setOnClickListener(null);
    tvCouponShowView = null;
    tvPayNowView.setOnClickListener(null);
    tvPayNowView = null;
  }
}
