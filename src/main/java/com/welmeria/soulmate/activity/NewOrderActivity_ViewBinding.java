/*
 * Looks up the views of the activity's layout by resource ID, stores each one in the matching
 * field of a NewOrderActivity, and gives eighteen of them a click listener that forwards to the
 * activity's single onViewClicked(View) method. The constructor does all binding in one pass, so
 * every listed ID must exist in the given view tree when it runs. The eighteen clickable views are
 * also kept in fields of this class, so that unbind() can detach their listeners after clearing
 * the activity's fields. Binding and unbinding share the target reference, and unbind() may run
 * only once per binding.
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
import com.welmeria.soulmate.view.customer.SoulScrollview;
import com.welmeria.soulmate.view.textview.TextViewLeftTriangle;

public class NewOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, which is also how a second
   * unbind() call is detected.
   */
  private NewOrderActivity target;

  /**
   * Only views with a click handler get a field like this one; unbind() needs them to remove the
   * listeners after the activity's own fields are already null.
   */
  private View headBackView;

  private View tvShujieCallNowTypeView;

  private View tvShujieTxtTypeView;

  private View rlStartTimeView;

  private View tvSubView;

  private View tvAddView;

  private View tvCouponShowView;

  private View tvAggrementView;

  private View tvPayNowView;

  private View tvShujieCallDateTypeView;

  private View rlReturnLayoutView;

  private View tvShujieMonthView;

  private View tvShujieHour3View;

  private View tvShujieHour5View;

  private View rl15MinuteView;

  private View rl30MinuteView;

  private View rl45MinuteView;

  private View rl60MinuteView;

  /**
   * Binds against the window's decor view, so the search covers the whole window hierarchy; the
   * content view has to be set before this runs, or the first required lookup throws.
   */
  public NewOrderActivity_ViewBinding(NewOrderActivity target) {
    // Delegates to the two-argument constructor, which does all the work.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills each activity field in a fixed sequence; if any lookup or cast fails, an exception stops
   * binding partway, and fields after that point stay unset.
   */
  public NewOrderActivity_ViewBinding(final NewOrderActivity target, View source) {
    this.target = target;

    // One variable is reused for every clickable view; each time it is stored in its own field
    // before being overwritten.
    View view;
    // findRequiredView throws IllegalStateException if the ID is not found under source; the
    // quoted description is used only to build that exception's message.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and throws IllegalStateException if
    // the layout declares a different widget type for this ID.
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // The anonymous listener captures the final target parameter, so the activity is reachable
    // from the view until unbind() removes the listener; DebouncingOnClickListener drops clicks
    // that come in too quickly and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same handler, so onViewClicked must tell the views apart,
        // for example by the clicked view's ID.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no reference here.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // Same pattern as the back view: look up, cast to TextView, keep the view for unbind(), attach
    // the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_shujie_call_now_type, "field 'tvShujieCallNowType' and method 'onViewClicked'");
    target.tvShujieCallNowType = Utils.castView(view, R.id.tv_shujie_call_now_type, "field 'tvShujieCallNowType'", TextView.class);
    tvShujieCallNowTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shujie_txt_type, "field 'tvShujieTxtType' and method 'onViewClicked'");
    target.tvShujieTxtType = Utils.castView(view, R.id.tv_shujie_txt_type, "field 'tvShujieTxtType'", TextView.class);
    tvShujieTxtTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
    // The ID is cast to LinearLayout, so changing this element's type in the layout breaks binding
    // even though the field name suggests another type.
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", LinearLayout.class);
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_sub and tv_add are bound as separate clickable TextViews, and both feed the same
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTimeShow = Utils.findRequiredViewAsType(source, R.id.tv_time_show, "field 'tvTimeShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUnitMinute = Utils.findRequiredViewAsType(source, R.id.tv_unit_minute, "field 'tvUnitMinute'", TextView.class);
    // Only the RecyclerView reference is stored; no adapter or layout manager is set here.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // The coupon, agreement and pay-now views below follow the same clickable pattern.
    view = Utils.findRequiredView(source, R.id.tv_coupon_show, "field 'tvCouponShow' and method 'onViewClicked'");
    target.tvCouponShow = Utils.castView(view, R.id.tv_coupon_show, "field 'tvCouponShow'", TextView.class);
    tvCouponShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aggrement, "field 'tvAggrement' and method 'onViewClicked'");
    target.tvAggrement = Utils.castView(view, R.id.tv_aggrement, "field 'tvAggrement'", TextView.class);
    tvAggrementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The total and money text views are bound for display only and get no listener.
    target.tvTotalName = Utils.findRequiredViewAsType(source, R.id.tv_total_name, "field 'tvTotalName'", TextView.class);
    target.tvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tvMoneyUnit'", TextView.class);
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onViewClicked'");
    target.tvPayNow = Utils.castView(view, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    tvPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the third clickable view whose field name starts with tvShujieCall, after the two at
    // the top of the constructor.
    view = Utils.findRequiredView(source, R.id.tv_shujie_call_date_type, "field 'tvShujieCallDateType' and method 'onViewClicked'");
    target.tvShujieCallDateType = Utils.castView(view, R.id.tv_shujie_call_date_type, "field 'tvShujieCallDateType'", TextView.class);
    tvShujieCallDateTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlSaleLayout = Utils.findRequiredViewAsType(source, R.id.rl_sale_layout, "field 'rlSaleLayout'", LinearLayout.class);
    // The field name tvTabTitle does not match the ID tv_tag_tile, so renaming either one needs a
    // matching change in the description string and the other name.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tag_tile, "field 'tvTabTitle'", TextView.class);
    target.llCouponLayout = Utils.findRequiredViewAsType(source, R.id.ll_coupon_layout, "field 'llCouponLayout'", LinearLayout.class);
    target.tvServicePromise = Utils.findRequiredViewAsType(source, R.id.tv_service_promise, "field 'tvServicePromise'", TextView.class);
    target.rlShujieCommonTime = Utils.findRequiredViewAsType(source, R.id.rl_shujie_common_time, "field 'rlShujieCommonTime'", RelativeLayout.class);
    target.rlShujiePackageTime = Utils.findRequiredViewAsType(source, R.id.rl_shujie_package_time, "field 'rlShujiePackageTime'", RelativeLayout.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    target.ivTimeMore = Utils.findRequiredViewAsType(source, R.id.iv_time_more, "field 'ivTimeMore'", ImageView.class);
    target.tvNotifyAdd = Utils.findRequiredViewAsType(source, R.id.tv_notify_add, "field 'tvNotifyAdd'", TextView.class);
    // The ID is cast to LinearLayout, and the view is kept as clickable like the ones above.
    view = Utils.findRequiredView(source, R.id.rl_return_layout, "field 'rlReturnLayout' and method 'onViewClicked'");
    target.rlReturnLayout = Utils.castView(view, R.id.rl_return_layout, "field 'rlReturnLayout'", LinearLayout.class);
    rlReturnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_time_layout, "field 'llTimeLayout'", LinearLayout.class);
    target.tvDiscountTotalName = Utils.findRequiredViewAsType(source, R.id.tv_discount_total_name, "field 'tvDiscountTotalName'", TextView.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    target.rlDiscountLayout = Utils.findRequiredViewAsType(source, R.id.rl_discount_layout, "field 'rlDiscountLayout'", RelativeLayout.class);
    // The field tvShuJieMonth is bound to ID tv_shujie_boundless_month, while the kept view is
    // stored in tvShujieMonthView; all three names differ.
    view = Utils.findRequiredView(source, R.id.tv_shujie_boundless_month, "field 'tvShuJieMonth' and method 'onViewClicked'");
    target.tvShuJieMonth = Utils.castView(view, R.id.tv_shujie_boundless_month, "field 'tvShuJieMonth'", TextView.class);
    tvShujieMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_shujie_hour_3 and tv_shujie_hour_5 are bound the same way and share the handler.
    view = Utils.findRequiredView(source, R.id.tv_shujie_hour_3, "field 'tvShujieHour3' and method 'onViewClicked'");
    target.tvShujieHour3 = Utils.castView(view, R.id.tv_shujie_hour_3, "field 'tvShujieHour3'", TextView.class);
    tvShujieHour3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shujie_hour_5, "field 'tvShujieHour5' and method 'onViewClicked'");
    target.tvShujieHour5 = Utils.castView(view, R.id.tv_shujie_hour_5, "field 'tvShujieHour5'", TextView.class);
    tvShujieHour5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBoundLessDuration = Utils.findRequiredViewAsType(source, R.id.tv_boundless_duration, "field 'tvBoundLessDuration'", TextView.class);
    target.llBoundlessLayout = Utils.findRequiredViewAsType(source, R.id.ll_boundless_layout, "field 'llBoundlessLayout'", LinearLayout.class);
    // ID scrollView must be a SoulScrollview or a subclass in the layout; a plain framework scroll
    // view with this ID fails the cast.
    target.soulScrollview = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'soulScrollview'", SoulScrollview.class);
    // The four minute rows, 15, 30, 45 and 60, are clickable RelativeLayouts; their kept fields
    // are named rl15MinuteView and so on, while the activity fields are rlMinute15 and so on.
    view = Utils.findRequiredView(source, R.id.rl_15_minute, "field 'rlMinute15' and method 'onViewClicked'");
    target.rlMinute15 = Utils.castView(view, R.id.rl_15_minute, "field 'rlMinute15'", RelativeLayout.class);
    rl15MinuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_30_minute, "field 'rlMinute30' and method 'onViewClicked'");
    target.rlMinute30 = Utils.castView(view, R.id.rl_30_minute, "field 'rlMinute30'", RelativeLayout.class);
    rl30MinuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_45_minute, "field 'rlMinute45' and method 'onViewClicked'");
    target.rlMinute45 = Utils.castView(view, R.id.rl_45_minute, "field 'rlMinute45'", RelativeLayout.class);
    rl45MinuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_60_minute, "field 'rlMinute60' and method 'onViewClicked'");
    target.rlMinute60 = Utils.castView(view, R.id.rl_60_minute, "field 'rlMinute60'", RelativeLayout.class);
    rl60MinuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The text views inside the minute rows are bound only for display; clicks reach onViewClicked
    // through the row layouts above.
    target.tv15Minute = Utils.findRequiredViewAsType(source, R.id.tv_15_minute, "field 'tv15Minute'", TextView.class);
    target.tv15MinuteUnit = Utils.findRequiredViewAsType(source, R.id.tv_15_minute_unit, "field 'tv15MinuteUnit'", TextView.class);
    target.tv30Minute = Utils.findRequiredViewAsType(source, R.id.tv_30_minute, "field 'tv30Minute'", TextView.class);
    target.tv30MinuteUnit = Utils.findRequiredViewAsType(source, R.id.tv_30_minute_unit, "field 'tv30MinuteUnit'", TextView.class);
    target.tv45Minute = Utils.findRequiredViewAsType(source, R.id.tv_45_minute, "field 'tv45Minute'", TextView.class);
    target.tv45MinuteUnit = Utils.findRequiredViewAsType(source, R.id.tv_45_minute_unit, "field 'tv45MinuteUnit'", TextView.class);
    target.tv60Minute = Utils.findRequiredViewAsType(source, R.id.tv_60_minute, "field 'tv60Minute'", TextView.class);
    target.tv60MinuteUnit = Utils.findRequiredViewAsType(source, R.id.tv_60_minute_unit, "field 'tv60MinuteUnit'", TextView.class);
    // The package rows are bound without listeners, unlike the tvShujieHour3 and tvShujieHour5
    // text views bound earlier.
    target.rlPackageWeek = Utils.findRequiredViewAsType(source, R.id.rl_package_week, "field 'rlPackageWeek'", RelativeLayout.class);
    target.rlPackageHour3 = Utils.findRequiredViewAsType(source, R.id.rl_package_hour_3, "field 'rlPackageHour3'", RelativeLayout.class);
    target.rlPackageHour5 = Utils.findRequiredViewAsType(source, R.id.rl_package_hour_5, "field 'rlPackageHour5'", RelativeLayout.class);
    // Last binding; tv_discount_9 must be a TextViewLeftTriangle in the layout.
    target.tvDiscount9 = Utils.findRequiredViewAsType(source, R.id.tv_discount_9, "field 'tvDiscount9'", TextViewLeftTriangle.class);
  }

  /**
   * Clears everything the constructor set: first the activity's fields, then the listeners on the
   * kept views, so the activity is no longer reachable through them.
   */
  @Override
  public void unbind() {
    // A local copy keeps the activity reference usable after the field is cleared on the next
    // lines.
    NewOrderActivity target = this.target;
    // A second call finds target already null and throws before touching any view, so the view
    // fields below are never read after being set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field work, so a repeated call fails even if it happens
    // while this first call is still running.
    this.target = null;

    // Each field assigned in the constructor is set to null here; a field added to the constructor
    // needs a matching line in this list.
    target.headBack = null;
    target.headTitle = null;
    target.tvShujieCallNowType = null;
    target.tvShujieTxtType = null;
    target.tvNote = null;
    target.tvName = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvSub = null;
    target.tvTimeShow = null;
    target.tvAdd = null;
    target.tvUnitMinute = null;
    target.recycleview = null;
    target.tvCouponShow = null;
    target.tvAggrement = null;
    target.tvTotalName = null;
    target.tvMoneyUnit = null;
    target.tvMoneyTotal = null;
    target.tvPayNow = null;
    target.tvShujieCallDateType = null;
    target.rlSaleLayout = null;
    target.tvTabTitle = null;
    target.llCouponLayout = null;
    target.tvServicePromise = null;
    target.rlShujieCommonTime = null;
    target.rlShujiePackageTime = null;
    target.tvSaleName = null;
    target.ivTimeMore = null;
    target.tvNotifyAdd = null;
    target.rlReturnLayout = null;
    target.llTimeLayout = null;
    target.tvDiscountTotalName = null;
    target.tvDiscountMoney = null;
    target.rlDiscountLayout = null;
    target.tvShuJieMonth = null;
    target.tvShujieHour3 = null;
    target.tvShujieHour5 = null;
    target.tvBoundLessDuration = null;
    target.llBoundlessLayout = null;
    // Once these fields are null, the activity no longer holds these views and cannot use them
    // until it binds again.
    target.soulScrollview = null;
    target.rlMinute15 = null;
    target.rlMinute30 = null;
    target.rlMinute45 = null;
    target.rlMinute60 = null;
    target.tv15Minute = null;
    target.tv15MinuteUnit = null;
    target.tv30Minute = null;
    target.tv30MinuteUnit = null;
    target.tv45Minute = null;
    target.tv45MinuteUnit = null;
    target.tv60Minute = null;
    target.tv60MinuteUnit = null;
    target.rlPackageWeek = null;
    target.rlPackageHour3 = null;
    target.rlPackageHour5 = null;
    target.tvDiscount9 = null;

    // Setting the listener to null drops the anonymous listener and its captured activity
    // reference, and clicks on the view then do nothing.
    headBackView.setOnClickListener(null);
    headBackView = null;
    // The same detach-then-null step repeats for each kept view; these are the same eighteen
    // fields assigned in the constructor.
    tvShujieCallNowTypeView.setOnClickListener(null);
    tvShujieCallNowTypeView = null;
    tvShujieTxtTypeView.setOnClickListener(null);
    tvShujieTxtTypeView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvCouponShowView.setOnClickListener(null);
    tvCouponShowView = null;
    tvAggrementView.setOnClickListener(null);
    tvAggrementView = null;
    tvPayNowView.setOnClickListener(null);
    tvPayNowView = null;
    tvShujieCallDateTypeView.setOnClickListener(null);
    tvShujieCallDateTypeView = null;
    // A view added as clickable in the constructor needs both a detach line and a null line here,
    // or its listener keeps a reference to the activity.
    rlReturnLayoutView.setOnClickListener(null);
    rlReturnLayoutView = null;
    tvShujieMonthView.setOnClickListener(null);
    tvShujieMonthView = null;
    tvShujieHour3View.setOnClickListener(null);
    tvShujieHour3View = null;
    tvShujieHour5View.setOnClickListener(null);
    tvShujieHour5View = null;
    rl15MinuteView.setOnClickListener(null);
    rl15MinuteView = null;
    rl30MinuteView.setOnClickListener(null);
    rl30MinuteView = null;
    rl45MinuteView.setOnClickListener(null);
    rl45MinuteView = null;
    // Last view to detach; after this, the binding holds no views and no target.
    rl60MinuteView.setOnClickListener(null);
    rl60MinuteView = null;
  }
}
