/*
 * Connects a NewTab08Fragment to the views of its inflated layout, using Butter Knife's Unbinder
 * contract. The constructor finds each required view under the given root, casts it to the type
 * the fragment field expects and stores it in that field. For clickable views it also keeps its
 * own reference and attaches a debouncing listener that forwards to the fragment's single
 * onViewClicked method. unbind reverses this: it clears the fragment's fields, detaches every
 * listener it attached and can run only once.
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
import com.welmeria.soulmate.view.customer.SoulScrollview;
import com.welmeria.soulmate.view.customer.SwitchView;
import com.welmeria.soulmate.view.runtextview.RxTextViewVertical;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The target field doubles as the "still bound" flag: it is non-null from construction until
 * unbind, and unbind uses it to reject a second call.
 */
public class NewTab08Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings were already
   * released.
   */
  private NewTab08Fragment target;

  /**
   * Each of these view fields holds a view that was given a click listener, so unbind can detach
   * it later even after the fragment's own field for it has been nulled.
   */
  private View view2131231242;

  private View view2131230798;

  private View view2131231308;

  private View view2131231205;

  private View view2131231210;

  private View view2131231250;

  private View view2131231251;

  private View view2131231246;

  private View view2131231280;

  private View view2131231294;

  private View view2131232014;

  private View view2131231194;

  private View view2131231195;

  private View view2131231223;

  private View view2131297692;

  /**
   * The source view must be the inflated layout root that contains every id looked up here; a
   * missing id, or a view of the wrong class, makes construction fail, so layout and fragment must
   * change together.
   */
  public NewTab08Fragment_ViewBinding(final NewTab08Fragment target, View source) {
    this.target = target;

    // Views without a listener are looked up and cast in one call; the quoted description only
    // feeds the error message when the view is absent.
    target.statueBar = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBar'", ImageView.class);
    View view;
    // For clickable views the lookup and the cast are split so the same uncast View can be kept in
    // a field and given a listener below.
    view = Utils.findRequiredView(source, R.id.iv_user_head_img, "field 'ivUserHeadImg' and method 'onViewClicked'");
    // castView checks the found view against the declared class, so swapping the widget type in
    // the layout without updating the field type fails here rather than at first use.
    target.ivUserHeadImg = Utils.castView(view, R.id.iv_user_head_img, "field 'ivUserHeadImg'", CircleImageView.class);
    view2131231242 = view;
    // The debouncing listener drops a quick repeat tap while an earlier one is still being
    // handled, so one click cannot open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each clickable view forwards to the same method with the clicked view, so onViewClicked
        // must tell the sources apart by view id; adding a clickable view here needs a matching
        // branch there.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_switch_role, "field 'btnUserSwitchRole' and method 'onViewClicked'");
    target.btnUserSwitchRole = Utils.castView(view, R.id.btn_user_switch_role, "field 'btnUserSwitchRole'", Button.class);
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_set, "field 'rlUserSet' and method 'onViewClicked'");
    target.rlUserSet = Utils.castView(view, R.id.rl_user_set, "field 'rlUserSet'", RelativeLayout.class);
    view2131231308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_money_wallet, "field 'llUserMoneyWallet' and method 'onViewClicked'");
    target.llUserMoneyWallet = Utils.castView(view, R.id.ll_user_money_wallet, "field 'llUserMoneyWallet'", LinearLayout.class);
    view2131231205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_price, "field 'llUserPrice' and method 'onViewClicked'");
    target.llUserPrice = Utils.castView(view, R.id.ll_user_price, "field 'llUserPrice'", LinearLayout.class);
    view2131231210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_time, "field 'llUserTime' and method 'onViewClicked'");
    target.llUserTime = Utils.castView(view, R.id.ll_user_time, "field 'llUserTime'", LinearLayout.class);
    view2131231250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_msg_edit, "field 'llUserMsgEdit' and method 'onViewClicked'");
    target.llUserMsgEdit = Utils.castView(view, R.id.ll_user_msg_edit, "field 'llUserMsgEdit'", RelativeLayout.class);
    view2131231251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_introduce, "field 'llUserIntroduce' and method 'onViewClicked'");
    target.llUserIntroduce = Utils.castView(view, R.id.ll_user_introduce, "field 'llUserIntroduce'", RelativeLayout.class);
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_layout, "field 'llOrderLayout' and method 'onViewClicked'");
    target.llOrderLayout = Utils.castView(view, R.id.ll_order_layout, "field 'llOrderLayout'", LinearLayout.class);
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The text views, image views and layouts bound with findRequiredViewAsType get no listener,
    // so taps on them never reach onViewClicked unless the fragment sets its own.
    target.tvUserMoreOrder = Utils.findRequiredViewAsType(source, R.id.tv_user_more_order, "field 'tvUserMoreOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_statue, "field 'llUserStatue' and method 'onViewClicked'");
    target.llUserStatue = Utils.castView(view, R.id.ll_user_statue, "field 'llUserStatue'", LinearLayout.class);
    view2131231294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The fragment's field must have a type that accepts the custom SwitchView; any toggle
    // handling is attached by the fragment, not by this binding.
    target.switchReturnByUser = Utils.findRequiredViewAsType(source, R.id.switch_return_by_user, "field 'switchReturnByUser'", SwitchView.class);
    target.llOrderAcceptLayout = Utils.findRequiredViewAsType(source, R.id.ll_order_accept_layout, "field 'llOrderAcceptLayout'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", SoulScrollview.class);
    // This text view is clickable even though it is bound like the plain labels around it, so it
    // also needs its own listener field for cleanup.
    view = Utils.findRequiredView(source, R.id.tv_user_load, "field 'tvUserLoad' and method 'onViewClicked'");
    target.tvUserLoad = Utils.castView(view, R.id.tv_user_load, "field 'tvUserLoad'", TextView.class);
    view2131232014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_introduce, "field 'ivIntroduce'", ImageView.class);
    target.tvIntroduceNotify = Utils.findRequiredViewAsType(source, R.id.tv_introduce_notify, "field 'tvIntroduceNotify'", TextView.class);
    // The field name differs from the layout id, which the description string reflects; renaming
    // either side requires editing this lookup.
    target.noticeRunTextView = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'noticeRunTextView'", RxTextViewVertical.class);
    // The listener field chosen for this view has to match the one unbound later; each listener
    // field is paired with exactly one view across the constructor and unbind.
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onViewClicked'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    view2131231195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDateDuration = Utils.findRequiredViewAsType(source, R.id.tv_date_duration, "field 'tvDateDuration'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.rlRanking = Utils.findRequiredViewAsType(source, R.id.rl_ranking, "field 'rlRanking'", RelativeLayout.class);
    target.tvHelpIndex = Utils.findRequiredViewAsType(source, R.id.tv_help_index, "field 'tvHelpIndex'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    // Bound after the statistic labels, but order here only matters for which missing id is
    // reported first, since each lookup is independent.
    view = Utils.findRequiredView(source, R.id.ll_my_db, "field 'llMyDb' and method 'onViewClicked'");
    target.llMyDb = Utils.castView(view, R.id.ll_my_db, "field 'llMyDb'", LinearLayout.class);
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manual, "field 'llManual' and method 'onViewClicked'");
    target.llManual = Utils.castView(view, R.id.ll_manual, "field 'llManual'", LinearLayout.class);
    view2131231223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_public_notice, "field 'rlPublicNotice' and method 'onViewClicked'");
    target.rlPublicNotice = Utils.castView(view, R.id.rl_public_notice, "field 'rlPublicNotice'", RelativeLayout.class);
    view2131297692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last lookup; because every lookup above succeeded, reaching this line means the fragment's
    // fields and the listener fields are all non-null.
    target.tvUpdateMsg = Utils.findRequiredViewAsType(source, R.id.tv_update_msg_label, "field 'tvUpdateMsg'", TextView.class);
  }

  /**
   * Must be called once when the fragment's view is torn down; calling it again, or before
   * construction finished, is not supported.
   */
  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the per-field cleanup, leaving
    // the binder marked as released even if something below throws.
    NewTab08Fragment target = this.target;
    // A second call finds target already null and throws instead of clearing fields on a fragment
    // that may since have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first also drops the binder's own reference to the fragment.
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding the old view hierarchy
    // after its view is destroyed; fragment code that touches these fields after unbind will hit
    // nulls.
    target.statueBar = null;
    target.ivUserHeadImg = null;
    target.btnUserSwitchRole = null;
    target.rlUserSet = null;
    target.llUserMoneyWallet = null;
    target.llUserPrice = null;
    target.llUserTime = null;
    target.llUserMsgEdit = null;
    target.llUserIntroduce = null;
    target.llOrderLayout = null;
    target.tvUserMoreOrder = null;
    target.llUserStatue = null;
    target.switchReturnByUser = null;
    target.llOrderAcceptLayout = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.scrollView2 = null;
    target.tvUserLoad = null;
    target.ivIntroduce = null;
    target.tvIntroduceNotify = null;
    target.noticeRunTextView = null;
    target.llNotice = null;
    target.tvDateDuration = null;
    target.tvRanking = null;
    target.rlRanking = null;
    target.tvHelpIndex = null;
    target.tvOrderNum = null;
    target.tvAnswerNum = null;
    target.llMyDb = null;
    target.llManual = null;
    target.rlPublicNotice = null;
    target.tvUpdateMsg = null;

    // Each listener captures the fragment, so removing it from its view and dropping the view
    // reference breaks the link from the old views back to the fragment; each pair here matches
    // one assignment in the constructor.
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131231308.setOnClickListener(null);
    view2131231308 = null;
    view2131231205.setOnClickListener(null);
    view2131231205 = null;
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
    view2131232014.setOnClickListener(null);
    view2131232014 = null;
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131231223.setOnClickListener(null);
    view2131231223 = null;
    view2131297692.setOnClickListener(null);
    view2131297692 = null;
  }
}
