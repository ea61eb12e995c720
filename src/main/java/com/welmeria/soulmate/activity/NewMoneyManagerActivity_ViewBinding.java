/*
 * Connects a money-management screen's layout to its activity: it looks up each needed view by id,
 * stores it in the activity's fields, and routes taps on fourteen views to the activity's single
 * onViewClicked method. Binding happens once, in the constructor, against a root view. The binder
 * holds the activity and the clickable views until unbind runs. unbind then clears the activity's
 * fields and removes every listener it attached, and it may be called only once.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class NewMoneyManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that null as its "already cleared"
   * signal.
   */
  private NewMoneyManagerActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener, including views the
   * activity itself holds no field for.
   */
  private View rl15MinuteClickView;
  private View rl30MinuteClickView;
  private View rl45MinuteClickView;
  private View rl60MinuteClickView;
  private View tvDeepPriceClickView;
  private View rlPriceWeekClickView;
  private View rlPriceMonthClickView;
  private View rlPriceQuarterClickView;
  private View headBackClickView;
  private View rlOnceExplainClickView;
  private View rlMoneyApplyClickView;
  private View rlPackageExplainClickView;
  private View rlPackageApplyClickView;
  private View rlMoneyLayoutClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups below fail.
   */
  public NewMoneyManagerActivity_ViewBinding(NewMoneyManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing from source or the view is not of the expected
   * class, the lookup throws and binding stops partway through. The quoted text names the field or
   * method involved, for use in that error message.
   */
  public NewMoneyManagerActivity_ViewBinding(final NewMoneyManagerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same instance can be cast into a field, stored for
    // unbind and given a listener.
    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.tvInputMoney = Utils.findRequiredViewAsType(source, R.id.tv_input_money, "field 'tvInputMoney'", TextView.class);
    target.tv15Minute = Utils.findRequiredViewAsType(source, R.id.tv_15_minute, "field 'tv15Minute'", TextView.class);
    target.tv15MinuteUnit = Utils.findRequiredViewAsType(source, R.id.tv_15_minute_unit, "field 'tv15MinuteUnit'", TextView.class);
    // Clickable views follow one order: find by id, cast to the field's type, remember the view
    // for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_15_minute, "field 'rl15Minute' and method 'onViewClicked'");
    target.rl15Minute = Utils.castView(view, R.id.rl_15_minute, "field 'rl15Minute'", RelativeLayout.class);
    rl15MinuteClickView = view;
    // The debouncing listener suppresses repeated clicks arriving in quick succession, so a fast
    // double tap on an option triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen listeners call this same method with the tapped view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tv30Minute = Utils.findRequiredViewAsType(source, R.id.tv_30_minute, "field 'tv30Minute'", TextView.class);
    target.tv30MinuteUnit = Utils.findRequiredViewAsType(source, R.id.tv_30_minute_unit, "field 'tv30MinuteUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_30_minute, "field 'rl30Minute' and method 'onViewClicked'");
    target.rl30Minute = Utils.castView(view, R.id.rl_30_minute, "field 'rl30Minute'", RelativeLayout.class);
    rl30MinuteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv45Minute = Utils.findRequiredViewAsType(source, R.id.tv_45_minute, "field 'tv45Minute'", TextView.class);
    target.tv45MinuteUnit = Utils.findRequiredViewAsType(source, R.id.tv_45_minute_unit, "field 'tv45MinuteUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_45_minute, "field 'rl45Minute' and method 'onViewClicked'");
    target.rl45Minute = Utils.castView(view, R.id.rl_45_minute, "field 'rl45Minute'", RelativeLayout.class);
    rl45MinuteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv60Minute = Utils.findRequiredViewAsType(source, R.id.tv_60_minute, "field 'tv60Minute'", TextView.class);
    target.tv60MinuteUnit = Utils.findRequiredViewAsType(source, R.id.tv_60_minute_unit, "field 'tv60MinuteUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_60_minute, "field 'rl60Minute' and method 'onViewClicked'");
    target.rl60Minute = Utils.castView(view, R.id.rl_60_minute, "field 'rl60Minute'", RelativeLayout.class);
    rl60MinuteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPackageStatue = Utils.findRequiredViewAsType(source, R.id.tv_package_statue, "field 'tvPackageStatue'", TextView.class);
    target.tvWeekPrice = Utils.findRequiredViewAsType(source, R.id.tv_week_price, "field 'tvWeekPrice'", TextView.class);
    target.tvMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_price, "field 'tvMonthPrice'", TextView.class);
    // tvDeepPrice is a TextView yet still clickable, unlike the other price labels, which are
    // display-only.
    view = Utils.findRequiredView(source, R.id.tv_deep_price, "field 'tvDeepPrice' and method 'onViewClicked'");
    target.tvDeepPrice = Utils.castView(view, R.id.tv_deep_price, "field 'tvDeepPrice'", TextView.class);
    tvDeepPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuarterPrice = Utils.findRequiredViewAsType(source, R.id.tv_quarter_price, "field 'tvQuarterPrice'", TextView.class);
    target.llPackagePrice = Utils.findRequiredViewAsType(source, R.id.ll_package_price, "field 'llPackagePrice'", LinearLayout.class);
    // rlPackageDeep is bound for display only and receives no listener here.
    target.rlPackageDeep = Utils.findRequiredViewAsType(source, R.id.rl_package_deep, "field 'rlPackageDeep'", RelativeLayout.class);
    // The field name mRlPriceWeek differs from the id rl_price_week; both the quoted text and the
    // cast use the field name.
    view = Utils.findRequiredView(source, R.id.rl_price_week, "field 'mRlPriceWeek' and method 'onViewClicked'");
    target.mRlPriceWeek = Utils.castView(view, R.id.rl_price_week, "field 'mRlPriceWeek'", RelativeLayout.class);
    rlPriceWeekClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price_month, "field 'mRlPriceMonth' and method 'onViewClicked'");
    target.mRlPriceMonth = Utils.castView(view, R.id.rl_price_month, "field 'mRlPriceMonth'", RelativeLayout.class);
    rlPriceMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price_quarter, "field 'mRlPriceQuarter' and method 'onViewClicked'");
    target.mRlPriceQuarter = Utils.castView(view, R.id.rl_price_quarter, "field 'mRlPriceQuarter'", RelativeLayout.class);
    rlPriceQuarterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPackageApply = Utils.findRequiredViewAsType(source, R.id.tv_package_apply, "field 'tvPackageApply'", TextView.class);
    // headBack and the views after it have no activity field; the click field below is their only
    // reference, used later to detach the listener.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_once_explain, "method 'onViewClicked'");
    rlOnceExplainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_money_apply, "method 'onViewClicked'");
    rlMoneyApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_package_explain, "method 'onViewClicked'");
    rlPackageExplainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_package_apply, "method 'onViewClicked'");
    rlPackageApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_money_layout is the last clickable view; with the earlier thirteen, it makes fourteen
    // listeners, each matched by a null-out in unbind.
    view = Utils.findRequiredView(source, R.id.rl_money_layout, "method 'onViewClicked'");
    rlMoneyLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's views and listeners so the binder no longer holds the UI; a second
   * call throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    NewMoneyManagerActivity target = this.target;
    // The null check comes before any clearing, so a repeated call changes nothing before it
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first and kept in a local, so the field clears below still reach the
    // activity.
    this.target = null;

    // Field clears mirror the constructor's assignments one for one; a view added to binding needs
    // a matching line here, or the activity keeps a stale reference.
    target.headTitle = null;
    target.tvInputMoney = null;
    target.tv15Minute = null;
    target.tv15MinuteUnit = null;
    target.rl15Minute = null;
    target.tv30Minute = null;
    target.tv30MinuteUnit = null;
    target.rl30Minute = null;
    target.tv45Minute = null;
    target.tv45MinuteUnit = null;
    target.rl45Minute = null;
    target.tv60Minute = null;
    target.tv60MinuteUnit = null;
    target.rl60Minute = null;
    target.tvPackageStatue = null;
    target.tvWeekPrice = null;
    target.tvMonthPrice = null;
    target.tvDeepPrice = null;
    target.tvQuarterPrice = null;
    target.llPackagePrice = null;
    target.rlPackageDeep = null;
    target.mRlPriceWeek = null;
    target.mRlPriceMonth = null;
    target.mRlPriceQuarter = null;
    target.tvPackageApply = null;

    // Removing each listener drops the anonymous listener, which holds the activity, from the
    // view; nulling the field then frees the view from this binder.
    rl15MinuteClickView.setOnClickListener(null);
    rl15MinuteClickView = null;
    rl30MinuteClickView.setOnClickListener(null);
    rl30MinuteClickView = null;
    rl45MinuteClickView.setOnClickListener(null);
    rl45MinuteClickView = null;
    rl60MinuteClickView.setOnClickListener(null);
    rl60MinuteClickView = null;
    tvDeepPriceClickView.setOnClickListener(null);
    tvDeepPriceClickView = null;
    rlPriceWeekClickView.setOnClickListener(null);
    rlPriceWeekClickView = null;
    rlPriceMonthClickView.setOnClickListener(null);
    rlPriceMonthClickView = null;
    rlPriceQuarterClickView.setOnClickListener(null);
    rlPriceQuarterClickView = null;
    // headBack and the later views are cleared only through these click fields, since the activity
    // has no field for them.
    headBackClickView.setOnClickListener(null);
    headBackClickView = null;
    rlOnceExplainClickView.setOnClickListener(null);
    rlOnceExplainClickView = null;
    rlMoneyApplyClickView.setOnClickListener(null);
    rlMoneyApplyClickView = null;
    rlPackageExplainClickView.setOnClickListener(null);
    rlPackageExplainClickView = null;
    rlPackageApplyClickView.setOnClickListener(null);
    rlPackageApplyClickView = null;
    // After this last pair, all fourteen click fields are null, and unbind has released every
    // reference it took.
    rlMoneyLayoutClickView.setOnClickListener(null);
    rlMoneyLayoutClickView = null;
  }
}
