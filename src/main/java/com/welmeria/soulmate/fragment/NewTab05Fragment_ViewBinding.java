/*
 * Wires NewTab05Fragment's view fields to the views found under the given root, and routes taps on
 * sixteen views to the fragment's onViewClicked, passing the tapped view along. The constructor
 * looks up each view and casts it into a fragment field. For each clickable view it also keeps the
 * uncast view in a private field of this class. unbind() first nulls every fragment field, then
 * uses those kept views to remove each listener. Fifteen of the clickable views also get a
 * fragment field; the view with id rl_user_service gets only a listener.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Connects the My tab's view fields to its layout and sends clicks on its entries to onViewClicked.
 * unbind() undoes both, so one instance can be unbound only once.
 */
public class NewTab05Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks this binding as already
   * released.
   */
  private NewTab05Fragment target;

  /**
   * Each of these sixteen View fields keeps one clickable view so unbind() can remove its
   * listener. They are set only between construction and unbind().
   */
  private View rlUserSetView;

  private View ivUserHeadImgView;

  private View llUserMoneyWalletView;

  private View llUserApplyEnterView;

  private View tvUserLoadView;

  private View llUserPayWillView;

  private View llUserShujieWillView;

  private View llUserCommentWillView;

  private View llUserShouhouWillView;

  private View llUserServiceView;

  private View btnUserSwitchRoleView;

  private View llUserCouponView;

  private View llUserCommentView;

  private View tvUserMoreOrderView;

  private View ivQuestionSurveyView;

  private View rlUserServiceView;

  /**
   * target is final so the anonymous listeners can capture it. They call the fragment directly
   * rather than through this.target, so clearing this.target alone would not stop them; that is
   * why unbind() also removes every listener.
   */
  public NewTab05Fragment_ViewBinding(final NewTab05Fragment target, View source) {
    this.target = target;

    // Display-only views are found and cast in one step. A missing id or a view of another class
    // throws at bind time rather than on first use.
    target.statueBar = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBar'", ImageView.class);
    View view;
    // For clickable views, lookup and cast are split so the uncast view can be kept for unbind().
    // The description string names both the field and the method, so it can be used in the error
    // message.
    view = Utils.findRequiredView(source, R.id.rl_user_set, "field 'rlUserSet' and method 'onViewClicked'");
    target.rlUserSet = Utils.castView(view, R.id.rl_user_set, "field 'rlUserSet'", RelativeLayout.class);
    rlUserSetView = view;
    // All DebouncingOnClickListener instances share one enabled flag. After one tap, taps on any
    // debounced view are ignored until the main thread runs the posted re-enable, so two
    // near-simultaneous taps on different entries here give a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the tapped view, so this one fragment method serves every entry
        // bound here.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_head_img, "field 'ivUserHeadImg' and method 'onViewClicked'");
    target.ivUserHeadImg = Utils.castView(view, R.id.iv_user_head_img, "field 'ivUserHeadImg'", CircleImageView.class);
    ivUserHeadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three text views get fragment fields but no listener.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_money_wallet, "field 'llUserMoneyWallet' and method 'onViewClicked'");
    target.llUserMoneyWallet = Utils.castView(view, R.id.ll_user_money_wallet, "field 'llUserMoneyWallet'", LinearLayout.class);
    llUserMoneyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_apply_enter, "field 'llUserApplyEnter' and method 'onViewClicked'");
    target.llUserApplyEnter = Utils.castView(view, R.id.ll_user_apply_enter, "field 'llUserApplyEnter'", LinearLayout.class);
    llUserApplyEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvUserLoad is both a text field and a tap target, so the same TextView is bound both ways.
    view = Utils.findRequiredView(source, R.id.tv_user_load, "field 'tvUserLoad' and method 'onViewClicked'");
    target.tvUserLoad = Utils.castView(view, R.id.tv_user_load, "field 'tvUserLoad'", TextView.class);
    tvUserLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llOrderLayout and each count-text and icon pair below are display-only. Only the enclosing
    // row layouts take taps.
    target.llOrderLayout = Utils.findRequiredViewAsType(source, R.id.ll_order_layout, "field 'llOrderLayout'", LinearLayout.class);
    target.tvPayWillNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_will_num, "field 'tvPayWillNum'", TextView.class);
    target.ivPayWill = Utils.findRequiredViewAsType(source, R.id.iv_pay_will, "field 'ivPayWill'", ImageView.class);
    // The row must be a RelativeLayout or a subclass, otherwise castView throws when binding.
    view = Utils.findRequiredView(source, R.id.ll_user_pay_will, "field 'llUserPayWill' and method 'onViewClicked'");
    target.llUserPayWill = Utils.castView(view, R.id.ll_user_pay_will, "field 'llUserPayWill'", RelativeLayout.class);
    llUserPayWillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShujieWillNum = Utils.findRequiredViewAsType(source, R.id.tv_shujie_will_num, "field 'tvShujieWillNum'", TextView.class);
    target.ivShujieWill = Utils.findRequiredViewAsType(source, R.id.iv_shujie_will, "field 'ivShujieWill'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_shujie_will, "field 'llUserShujieWill' and method 'onViewClicked'");
    target.llUserShujieWill = Utils.castView(view, R.id.ll_user_shujie_will, "field 'llUserShujieWill'", RelativeLayout.class);
    llUserShujieWillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentWillNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_will_num, "field 'tvCommentWillNum'", TextView.class);
    target.ivCommentWill = Utils.findRequiredViewAsType(source, R.id.iv_comment_will, "field 'ivCommentWill'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_comment_will, "field 'llUserCommentWill' and method 'onViewClicked'");
    target.llUserCommentWill = Utils.castView(view, R.id.ll_user_comment_will, "field 'llUserCommentWill'", RelativeLayout.class);
    llUserCommentWillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReturnWillNum = Utils.findRequiredViewAsType(source, R.id.tv_return_will_num, "field 'tvReturnWillNum'", TextView.class);
    target.ivReturnWill = Utils.findRequiredViewAsType(source, R.id.iv_return_will, "field 'ivReturnWill'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_shouhou_will, "field 'llUserShouhouWill' and method 'onViewClicked'");
    target.llUserShouhouWill = Utils.castView(view, R.id.ll_user_shouhou_will, "field 'llUserShouhouWill'", RelativeLayout.class);
    llUserShouhouWillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id ll_user_feedback fills the field named llUserService and is kept as
    // llUserServiceView. Because the id and the names differ, trace taps on it by id.
    view = Utils.findRequiredView(source, R.id.ll_user_feedback, "field 'llUserService' and method 'onViewClicked'");
    target.llUserService = Utils.castView(view, R.id.ll_user_feedback, "field 'llUserService'", RelativeLayout.class);
    llUserServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to Button, so the view under this id must be a Button or a subclass, or binding fails.
    view = Utils.findRequiredView(source, R.id.btn_user_switch_role, "field 'btnUserSwitchRole' and method 'onViewClicked'");
    target.btnUserSwitchRole = Utils.castView(view, R.id.btn_user_switch_role, "field 'btnUserSwitchRole'", Button.class);
    btnUserSwitchRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_coupon, "field 'llUserCoupon' and method 'onViewClicked'");
    target.llUserCoupon = Utils.castView(view, R.id.ll_user_coupon, "field 'llUserCoupon'", RelativeLayout.class);
    llUserCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_comment, "field 'llUserComment' and method 'onViewClicked'");
    target.llUserComment = Utils.castView(view, R.id.ll_user_comment, "field 'llUserComment'", LinearLayout.class);
    llUserCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_more_order, "field 'tvUserMoreOrder' and method 'onViewClicked'");
    target.tvUserMoreOrder = Utils.castView(view, R.id.tv_user_more_order, "field 'tvUserMoreOrder'", TextView.class);
    tvUserMoreOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question_survey, "field 'ivQuestionSurvey' and method 'onViewClicked'");
    target.ivQuestionSurvey = Utils.castView(view, R.id.iv_question_survey, "field 'ivQuestionSurvey'", ImageView.class);
    ivQuestionSurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a listener but no fragment field, so the fragment cannot reach it through a
    // field. Its description string mentions only the method.
    view = Utils.findRequiredView(source, R.id.rl_user_service, "method 'onViewClicked'");
    rlUserServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewTab05Fragment target = this.target;
    // Checked first, so a second unbind() fails fast instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the fragment's fields from pointing at the views. The kept View fields
    // below are separate references, so listener removal still works after this block.
    target.statueBar = null;
    target.rlUserSet = null;
    target.ivUserHeadImg = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.tvUserMoney = null;
    target.llUserMoneyWallet = null;
    target.llUserApplyEnter = null;
    target.tvUserLoad = null;
    target.llOrderLayout = null;
    target.tvPayWillNum = null;
    target.ivPayWill = null;
    target.llUserPayWill = null;
    target.tvShujieWillNum = null;
    target.ivShujieWill = null;
    target.llUserShujieWill = null;
    target.tvCommentWillNum = null;
    target.ivCommentWill = null;
    target.llUserCommentWill = null;
    target.tvReturnWillNum = null;
    target.ivReturnWill = null;
    target.llUserShouhouWill = null;
    target.llUserService = null;
    target.btnUserSwitchRole = null;
    target.tvCouponNum = null;
    target.llUserCoupon = null;
    target.llUserComment = null;
    target.tvUserMoreOrder = null;
    target.ivQuestionSurvey = null;

    // Removing each listener drops the anonymous listener and the fragment it captured, so a view
    // that outlives the fragment no longer calls onViewClicked.
    rlUserSetView.setOnClickListener(null);
    rlUserSetView = null;
    ivUserHeadImgView.setOnClickListener(null);
    ivUserHeadImgView = null;
    llUserMoneyWalletView.setOnClickListener(null);
    llUserMoneyWalletView = null;
    llUserApplyEnterView.setOnClickListener(null);
    llUserApplyEnterView = null;
    tvUserLoadView.setOnClickListener(null);
    tvUserLoadView = null;
    llUserPayWillView.setOnClickListener(null);
    llUserPayWillView = null;
    llUserShujieWillView.setOnClickListener(null);
    llUserShujieWillView = null;
    llUserCommentWillView.setOnClickListener(null);
    llUserCommentWillView = null;
    llUserShouhouWillView.setOnClickListener(null);
    llUserShouhouWillView = null;
    llUserServiceView.setOnClickListener(null);
    llUserServiceView = null;
    btnUserSwitchRoleView.setOnClickListener(null);
    btnUserSwitchRoleView = null;
    llUserCouponView.setOnClickListener(null);
    llUserCouponView = null;
    llUserCommentView.setOnClickListener(null);
    llUserCommentView = null;
    tvUserMoreOrderView.setOnClickListener(null);
    tvUserMoreOrderView = null;
    ivQuestionSurveyView.setOnClickListener(null);
    ivQuestionSurveyView = null;
    // Cleared here like the other kept views, even though it never had a fragment field to null
    // above.
    rlUserServiceView.setOnClickListener(null);
    rlUserServiceView = null;
  }
}
