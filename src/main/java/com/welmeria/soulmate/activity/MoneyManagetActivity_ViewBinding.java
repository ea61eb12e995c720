/*
 * Looks up every view of MoneyManagetActivity by id, stores it in the activity's fields and routes
 * clicks on nine of them to onViewClicked. unbind reverses this. The constructor needs the layout
 * to be present, and unbind must be called once.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class MoneyManagetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value to detect a second call.
   */
  private MoneyManagetActivity target;

  /**
   * References to the nine clickable views, kept so that unbind can remove their listeners without
   * looking them up again.
   */
  private android.view.View headBackView;
  private android.view.View tvSubView;
  private android.view.View tvAddView;
  private android.view.View rlMoneyLayoutView;
  private android.view.View headEditView;
  private android.view.View rlMoneyLayoutWeekView;
  private android.view.View rlMoneyLayoutMonthView;
  private android.view.View rlMoneyLayoutQuarterView;
  private android.view.View rlMoneyLayoutYearView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be set
   * before this runs, or the required-view lookups fail.
   */
  public MoneyManagetActivity_ViewBinding(MoneyManagetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyManagetActivity_ViewBinding(final MoneyManagetActivity target, View source) {
    this.target = target;

    View view;
    // Every clickable view follows this pattern: find it, cast and store it in the activity field,
    // keep it locally, then attach a listener. Utils.findRequiredView throws IllegalStateException
    // with the given description when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step posted by the previous click. A fast double tap on the submit view therefore
    // sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only show content are looked up and cast in one call and get no listener.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeShow = Utils.findRequiredViewAsType(source, R.id.tv_time_show, "field 'tvTimeShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_input_money label is stored in the field edInputMoney. It is a TextView, and the
    // activity only sets its text.
    target.edInputMoney = Utils.findRequiredViewAsType(source, R.id.tv_input_money, "field 'edInputMoney'", TextView.class);
    target.tvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tvMoneyUnit'", TextView.class);
    target.icMoneyMore = Utils.findRequiredViewAsType(source, R.id.ic_money_more, "field 'icMoneyMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_money_layout, "field 'rlMoneyLayout' and method 'onViewClicked'");
    target.rlMoneyLayout = Utils.castView(view, R.id.rl_money_layout, "field 'rlMoneyLayout'", RelativeLayout.class);
    rlMoneyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnitMinute = Utils.findRequiredViewAsType(source, R.id.tv_unit_minute, "field 'tvUnitMinute'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvHeadBackTxt = Utils.findRequiredViewAsType(source, R.id.tv_head_back_txt, "field 'tvHeadBackTxt'", TextView.class);
    target.headBackTxt = Utils.findRequiredViewAsType(source, R.id.head_back_txt, "field 'headBackTxt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
    target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", TextView.class);
    headEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInputMoneyWeek = Utils.findRequiredViewAsType(source, R.id.tv_input_money_week, "field 'mTvInputMoneyWeek'", TextView.class);
    // The four extra price rows are click targets here even when the activity has hidden them with
    // GONE. A hidden row receives no clicks, so its dialog path cannot start.
    view = Utils.findRequiredView(source, R.id.rl_money_layout_week, "field 'mRlMoneyLayoutWeek' and method 'onViewClicked'");
    target.mRlMoneyLayoutWeek = Utils.castView(view, R.id.rl_money_layout_week, "field 'mRlMoneyLayoutWeek'", RelativeLayout.class);
    rlMoneyLayoutWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInputMoneyMonth = Utils.findRequiredViewAsType(source, R.id.tv_input_money_month, "field 'mTvInputMoneyMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_money_layout_month, "field 'mRlMoneyLayoutMonth' and method 'onViewClicked'");
    target.mRlMoneyLayoutMonth = Utils.castView(view, R.id.rl_money_layout_month, "field 'mRlMoneyLayoutMonth'", RelativeLayout.class);
    rlMoneyLayoutMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dividers are only looked up. The activity toggles their visibility together with the
    // price rows.
    target.mIvDividerWeek = Utils.findRequiredViewAsType(source, R.id.iv_divider_week, "field 'mIvDividerWeek'", ImageView.class);
    target.mIvDividerMonth = Utils.findRequiredViewAsType(source, R.id.iv_divider_month, "field 'mIvDividerMonth'", ImageView.class);
    target.mIvDividerQuarter = Utils.findRequiredViewAsType(source, R.id.iv_divider_quarter, "field 'mIvDividerQuarter'", ImageView.class);
    target.mTvInputMoneyQuarter = Utils.findRequiredViewAsType(source, R.id.tv_input_money_quarter, "field 'mTvInputMoneyQuarter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_money_layout_quarter, "field 'mRlMoneyLayoutQuarter' and method 'onViewClicked'");
    target.mRlMoneyLayoutQuarter = Utils.castView(view, R.id.rl_money_layout_quarter, "field 'mRlMoneyLayoutQuarter'", RelativeLayout.class);
    rlMoneyLayoutQuarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvDividerYear = Utils.findRequiredViewAsType(source, R.id.iv_divider_year, "field 'mIvDividerYear'", ImageView.class);
    target.mTvInputMoneyYear = Utils.findRequiredViewAsType(source, R.id.tv_input_money_year, "field 'mTvInputMoneyYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_money_layout_year, "field 'mRlMoneyLayoutYear' and method 'onViewClicked'");
    target.mRlMoneyLayoutYear = Utils.castView(view, R.id.rl_money_layout_year, "field 'mRlMoneyLayoutYear'", RelativeLayout.class);
    rlMoneyLayoutYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every reference so the activity and its views can be released. A second call throws.
   */
  @Override
  public void unbind() {
    MoneyManagetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call fails at the check above and does not touch the
    // null fields below.
    this.target = null;

    // After this, every view field of the activity is null. Any later activity code that touches
    // these fields, such as a network result that arrives late, would throw a
    // NullPointerException.
    target.headBack = null;
    target.headTitle = null;
    target.tvSub = null;
    target.tvTimeShow = null;
    target.tvAdd = null;
    target.edInputMoney = null;
    target.tvMoneyUnit = null;
    target.icMoneyMore = null;
    target.rlMoneyLayout = null;
    target.tvUnitMinute = null;
    target.tvCommit = null;
    target.tvHeadBackTxt = null;
    target.headBackTxt = null;
    target.headEdit = null;
    target.mTvInputMoneyWeek = null;
    target.mRlMoneyLayoutWeek = null;
    target.mTvInputMoneyMonth = null;
    target.mRlMoneyLayoutMonth = null;
    target.mIvDividerWeek = null;
    target.mIvDividerMonth = null;
    target.mIvDividerQuarter = null;
    target.mTvInputMoneyQuarter = null;
    target.mRlMoneyLayoutQuarter = null;
    target.mIvDividerYear = null;
    target.mTvInputMoneyYear = null;
    target.mRlMoneyLayoutYear = null;

    // Each click listener is removed before the reference is dropped, so the views no longer hold
    // the listeners that call back into the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    rlMoneyLayoutView.setOnClickListener(null);
    rlMoneyLayoutView = null;
    headEditView.setOnClickListener(null);
    headEditView = null;
    rlMoneyLayoutWeekView.setOnClickListener(null);
    rlMoneyLayoutWeekView = null;
    rlMoneyLayoutMonthView.setOnClickListener(null);
    rlMoneyLayoutMonthView = null;
    rlMoneyLayoutQuarterView.setOnClickListener(null);
    rlMoneyLayoutQuarterView = null;
    rlMoneyLayoutYearView.setOnClickListener(null);
    rlMoneyLayoutYearView = null;
  }
}
