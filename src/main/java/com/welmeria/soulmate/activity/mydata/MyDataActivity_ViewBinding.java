/*
 * Wires MyDataActivity's annotated fields to views found under a root view, and routes clicks from
 * four views to onViewClicked. Each lookup fails with an exception if the id is missing or the
 * view has the wrong type, so the layout must contain every bound id. unbind reverses everything
 * once: it clears the fields, drops the click listeners and marks the binding as used.
 */
package com.welmeria.soulmate.activity.mydata;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class MyDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which doubles as the "already unbound" marker checked there.
   */
  private MyDataActivity target;

  /**
   * The four click-bearing views are kept here only so unbind can remove their listeners.
   */
  private View headBackView;

  private View rlOrderDataView;

  private View rlRiskDataView;

  /**
   * The activity has no field for rl_total_data, so this is the only reference to that view.
   */
  private View totalDataView;

  public MyDataActivity_ViewBinding(MyDataActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before it is assigned to the field.
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // DebouncingOnClickListener drops repeated clicks fired in quick succession. It forwards the
    // clicked view, and onViewClicked picks its branch from that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields are found and type-checked in one call, because they need no listener.
    target.tvHeadBackTxt = Utils.findRequiredViewAsType(source, R.id.tv_head_back_txt, "field 'tvHeadBackTxt'", TextView.class);
    target.headBackTxt = Utils.findRequiredViewAsType(source, R.id.head_back_txt, "field 'headBackTxt'", RelativeLayout.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headEdit = Utils.findRequiredViewAsType(source, R.id.head_edit, "field 'headEdit'", TextView.class);
    target.ivHeadRightImg = Utils.findRequiredViewAsType(source, R.id.iv_head_right_img, "field 'ivHeadRightImg'", ImageView.class);
    target.rlHeadRight = Utils.findRequiredViewAsType(source, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
    target.tvDateDuration = Utils.findRequiredViewAsType(source, R.id.tv_date_duration, "field 'tvDateDuration'", TextView.class);
    target.tvPeopleIndex = Utils.findRequiredViewAsType(source, R.id.tv_help_index, "field 'tvPeopleIndex'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvAnswerNumWeek = Utils.findRequiredViewAsType(source, R.id.tv_answer_num_week, "field 'tvAnswerNumWeek'", TextView.class);
    target.tvDateDuration1 = Utils.findRequiredViewAsType(source, R.id.tv_date_duration1, "field 'tvDateDuration1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_data, "field 'rlOrderData' and method 'onViewClicked'");
    target.rlOrderData = Utils.castView(view, R.id.rl_order_data, "field 'rlOrderData'", RelativeLayout.class);
    rlOrderDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_num, "field 'tvVisitNum'", TextView.class);
    target.tvUserVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_user_visit_num, "field 'tvUserVisitNum'", TextView.class);
    target.tvOrderVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_order_visit_num, "field 'tvOrderVisitNum'", TextView.class);
    target.tvOrderUserVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_order_user_visit_num, "field 'tvOrderUserVisitNum'", TextView.class);
    target.tvOrderSuccess = Utils.findRequiredViewAsType(source, R.id.tv_order_success, "field 'tvOrderSuccess'", TextView.class);
    target.tvOrderSuccessDegree = Utils.findRequiredViewAsType(source, R.id.tv_order_success_degree, "field 'tvOrderSuccessDegree'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvDateDuration2 = Utils.findRequiredViewAsType(source, R.id.tv_date_duration2, "field 'tvDateDuration2'", TextView.class);
    target.tvHelpIndexAdd = Utils.findRequiredViewAsType(source, R.id.tv_help_index_add, "field 'tvHelpIndexAdd'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    target.tvAnswerNumBest = Utils.findRequiredViewAsType(source, R.id.tv_answer_num_best, "field 'tvAnswerNumBest'", TextView.class);
    target.tvDateDuration3 = Utils.findRequiredViewAsType(source, R.id.tv_date_duration3, "field 'tvDateDuration3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_risk_data, "field 'rlRiskData' and method 'onViewClicked'");
    target.rlRiskData = Utils.castView(view, R.id.rl_risk_data, "field 'rlRiskData'", RelativeLayout.class);
    rlRiskDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
    target.tvOrderErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_order_error_num, "field 'tvOrderErrorNum'", TextView.class);
    // This id is bound for clicks only, so there is no castView or field assignment.
    view = Utils.findRequiredView(source, R.id.rl_total_data, "method 'onViewClicked'");
    totalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDataActivity target = this.target;
    // A second call to unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding is marked used even if a later line
    // throws.
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree.
    target.headBack = null;
    target.tvHeadBackTxt = null;
    target.headBackTxt = null;
    target.headTitle = null;
    target.headEdit = null;
    target.ivHeadRightImg = null;
    target.rlHeadRight = null;
    target.tvDateDuration = null;
    target.tvPeopleIndex = null;
    target.tvOrderNum = null;
    target.tvAnswerNumWeek = null;
    target.tvDateDuration1 = null;
    target.rlOrderData = null;
    target.tvVisitNum = null;
    target.tvUserVisitNum = null;
    target.tvOrderVisitNum = null;
    target.tvOrderUserVisitNum = null;
    target.tvOrderSuccess = null;
    target.tvOrderSuccessDegree = null;
    target.tvCommentNum = null;
    target.tvDateDuration2 = null;
    target.tvHelpIndexAdd = null;
    target.tvAnswerNum = null;
    target.tvAnswerNumBest = null;
    target.tvDateDuration3 = null;
    target.rlRiskData = null;
    target.tvReturnNum = null;
    target.tvOrderErrorNum = null;

    // Listeners are removed so that taps after unbind no longer call onViewClicked on the released
    // activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
    rlOrderDataView.setOnClickListener(null);
    rlOrderDataView = null;
    rlRiskDataView.setOnClickListener(null);
    rlRiskDataView = null;
    totalDataView.setOnClickListener(null);
    totalDataView = null;
  }
}
