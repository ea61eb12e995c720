/*
 * Looks up nineteen views of ConversationActivity by id, assigns them to its fields and attaches
 * debounced click listeners to six of them. Each listener forwards the clicked view to
 * onViewClicked(View). The six clicked views are also kept in private fields so unbind can detach
 * their listeners. unbind clears the target, nulls every bound field and removes each listener,
 * and throws if called a second time.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  /**
   * Views that get click listeners, each kept so unbind can clear it: head_back, ll_call,
   * ll_place_order, rl_head_right, ll_please_order and ll_admire, in field order.
   */
  private View view7f090224;

  private View view7f090378;

  private View view7f0903b0;

  private View view7f090575;

  private View view7f0903b5;

  private View view7f090371;

  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type makes binding throw, so the
    // layout must contain all nineteen ids with matching types.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    view7f090224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view p0, so the handler receives
        // which view was pressed as its argument.
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.castView(Utils.findRequiredView(source, R.id.head_title, "field 'headTitle'"), R.id.head_title, "field 'headTitle'", TextView.class);
    // The ll_call view is stored in the field llQingsuTxt.
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llQingsuTxt' and method 'onViewClicked'");
    target.llQingsuTxt = Utils.castView(view, R.id.ll_call, "field 'llQingsuTxt'", LinearLayout.class);
    view7f090378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_place_order, "field 'llPlaceOrder' and method 'onViewClicked'");
    target.llPlaceOrder = Utils.castView(view, R.id.ll_place_order, "field 'llPlaceOrder'", LinearLayout.class);
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here on without a setOnClickListener call are field assignments only.
    target.llOperateLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_operate_layout, "field 'llOperateLayout'"), R.id.ll_operate_layout, "field 'llOperateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_head_right, "field 'rlHeadRight' and method 'onViewClicked'");
    target.rlHeadRight = Utils.castView(view, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
    view7f090575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatue = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_statue, "field 'tvStatue'"), R.id.tv_title_statue, "field 'tvStatue'", TextView.class);
    target.ivStatue = Utils.castView(Utils.findRequiredView(source, R.id.iv_title_statue, "field 'ivStatue'"), R.id.iv_title_statue, "field 'ivStatue'", ImageView.class);
    target.ivHeadRightImg = Utils.castView(Utils.findRequiredView(source, R.id.iv_head_right_img, "field 'ivHeadRightImg'"), R.id.iv_head_right_img, "field 'ivHeadRightImg'", ImageView.class);
    target.tvTimeMinute = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_minute, "field 'tvTimeMinute'"), R.id.tv_time_minute, "field 'tvTimeMinute'", TextView.class);
    target.tvTimeSecond = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_second, "field 'tvTimeSecond'"), R.id.tv_time_second, "field 'tvTimeSecond'", TextView.class);
    // ll_time_layout is cast to RelativeLayout, so the layout must declare it as one, or castView
    // throws.
    target.llTimeLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_time_layout, "field 'llTimeLayout'"), R.id.ll_time_layout, "field 'llTimeLayout'", RelativeLayout.class);
    // The ll_statue view goes into llStatueLayout.
    target.llStatueLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_statue, "field 'llStatueLayout'"), R.id.ll_statue, "field 'llStatueLayout'", LinearLayout.class);
    target.ivPlaceOrder = Utils.castView(Utils.findRequiredView(source, R.id.iv_place_order, "field 'ivPlaceOrder'"), R.id.iv_place_order, "field 'ivPlaceOrder'", ImageView.class);
    target.tvPlaceOrder = Utils.castView(Utils.findRequiredView(source, R.id.tv_place_order, "field 'tvPlaceOrder'"), R.id.tv_place_order, "field 'tvPlaceOrder'", TextView.class);
    target.llTimeShowLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_time_show_layout, "field 'llTimeShowLayout'"), R.id.ll_time_show_layout, "field 'llTimeShowLayout'", LinearLayout.class);
    target.tvAlertEnd = Utils.castView(Utils.findRequiredView(source, R.id.tv_alert_end, "field 'tvAlertEnd'"), R.id.tv_alert_end, "field 'tvAlertEnd'", TextView.class);
    // ll_please_order is bound to llPleaseOrder and is the fifth clicked view.
    view = Utils.findRequiredView(source, R.id.ll_please_order, "field 'llPleaseOrder' and method 'onViewClicked'");
    target.llPleaseOrder = Utils.castView(view, R.id.ll_please_order, "field 'llPleaseOrder'", LinearLayout.class);
    view7f0903b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_admire is the last clicked view and is kept in view7f090371.
    view = Utils.findRequiredView(source, R.id.ll_admire, "field 'llAdmire' and method 'onViewClicked'");
    target.llAdmire = Utils.castView(view, R.id.ll_admire, "field 'llAdmire'", LinearLayout.class);
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // target is set to null before anything else, so a repeated unbind fails here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views after unbinding.
    target.headBack = null;
    target.headTitle = null;
    target.llQingsuTxt = null;
    target.llPlaceOrder = null;
    target.llOperateLayout = null;
    target.rlHeadRight = null;
    target.tvStatue = null;
    target.ivStatue = null;
    target.ivHeadRightImg = null;
    target.tvTimeMinute = null;
    target.tvTimeSecond = null;
    target.llTimeLayout = null;
    target.llStatueLayout = null;
    target.ivPlaceOrder = null;
    target.tvPlaceOrder = null;
    target.llTimeShowLayout = null;
    target.tvAlertEnd = null;
    target.llPleaseOrder = null;
    target.llAdmire = null;

    // Each anonymous listener holds the activity, so detaching it from all six views drops those
    // references.
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
    view7f090575.setOnClickListener(null);
    view7f090575 = null;
    view7f0903b5.setOnClickListener(null);
    view7f0903b5 = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
  }
}
