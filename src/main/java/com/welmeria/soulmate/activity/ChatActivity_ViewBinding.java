/*
 * Binds ChatActivity's header, status, timer and action views by ID. Clicks on eight of these
 * views all go to the activity's single onViewClicked, which tells them apart by view ID. The
 * constructor fills the activity's fields and keeps the clickable views for later. unbind clears
 * the fields and detaches the listeners, and it can run only once.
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

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the bindings as cleared.
   */
  private ChatActivity target;

  /**
   * The clickable views are stored here, apart from the activity's fields, so unbind can still
   * reach them after it has nulled those fields.
   */
  private View headBackView;

  private View llCallView;

  private View llPlaceOrderView;

  private View rlHeadRightView;

  private View llPleaseOrderView;

  private View llAdmireView;

  private View llPleaseHelpView;

  private View llSelectMsgView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Binds against the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // This throws if head_back is absent, and so does every other required lookup. Every ID bound
    // below must therefore exist in the layout.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // The ll_call view fills the llQingsuTxt field. The ID and the field name differ, so renaming
    // either one must keep this pairing.
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llQingsuTxt' and method 'onViewClicked'");
    target.llQingsuTxt = Utils.castView(view, R.id.ll_call, "field 'llQingsuTxt'", LinearLayout.class);
    llCallView = view;
    // Each clickable view gets its own debouncing listener, which passes the clicked view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_place_order, "field 'llPlaceOrder' and method 'onViewClicked'");
    target.llPlaceOrder = Utils.castView(view, R.id.ll_place_order, "field 'llPlaceOrder'", LinearLayout.class);
    llPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which looks up the view and checks its
    // type in one step. No reference to them is kept here.
    target.llOperateLayout = Utils.findRequiredViewAsType(source, R.id.ll_operate_layout, "field 'llOperateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_head_right, "field 'rlHeadRight' and method 'onViewClicked'");
    target.rlHeadRight = Utils.castView(view, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
    rlHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_title_statue, "field 'tvStatue'", TextView.class);
    target.ivStatue = Utils.findRequiredViewAsType(source, R.id.iv_title_statue, "field 'ivStatue'", ImageView.class);
    target.ivHeadRightImg = Utils.findRequiredViewAsType(source, R.id.iv_head_right_img, "field 'ivHeadRightImg'", ImageView.class);
    target.tvTimeMinute = Utils.findRequiredViewAsType(source, R.id.tv_time_minute, "field 'tvTimeMinute'", TextView.class);
    target.tvTimeSecond = Utils.findRequiredViewAsType(source, R.id.tv_time_second, "field 'tvTimeSecond'", TextView.class);
    // ll_time_layout is bound as a RelativeLayout, so the layout must declare that type, or
    // binding throws.
    target.llTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_time_layout, "field 'llTimeLayout'", RelativeLayout.class);
    target.llStatueLayout = Utils.findRequiredViewAsType(source, R.id.ll_statue, "field 'llStatueLayout'", LinearLayout.class);
    target.ivPlaceOrder = Utils.findRequiredViewAsType(source, R.id.iv_place_order, "field 'ivPlaceOrder'", ImageView.class);
    target.tvPlaceOrder = Utils.findRequiredViewAsType(source, R.id.tv_place_order, "field 'tvPlaceOrder'", TextView.class);
    target.llTimeShowLayout = Utils.findRequiredViewAsType(source, R.id.ll_time_show_layout, "field 'llTimeShowLayout'", LinearLayout.class);
    target.tvAlertEnd = Utils.findRequiredViewAsType(source, R.id.tv_alert_end, "field 'tvAlertEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_please_order, "field 'llPleaseOrder' and method 'onViewClicked'");
    target.llPleaseOrder = Utils.castView(view, R.id.ll_please_order, "field 'llPleaseOrder'", LinearLayout.class);
    llPleaseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_admire, "field 'llAdmire' and method 'onViewClicked'");
    target.llAdmire = Utils.castView(view, R.id.ll_admire, "field 'llAdmire'", LinearLayout.class);
    llAdmireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_please_help, "field 'llPleaseHelp' and method 'onViewClicked'");
    target.llPleaseHelp = Utils.castView(view, R.id.ll_please_help, "field 'llPleaseHelp'", LinearLayout.class);
    llPleaseHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the eight clickable views. Its field is stored here so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_select_msg, "field 'llSelectMsg' and method 'onViewClicked'");
    target.llSelectMsg = Utils.castView(view, R.id.ll_select_msg, "field 'llSelectMsg'", LinearLayout.class);
    llSelectMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views after they are released.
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
    target.tvSource = null;
    target.llPleaseHelp = null;
    target.llSelectMsg = null;

    // Detaching the listeners keeps a late click from calling onViewClicked on the released
    // activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
    llCallView.setOnClickListener(null);
    llCallView = null;
    llPlaceOrderView.setOnClickListener(null);
    llPlaceOrderView = null;
    rlHeadRightView.setOnClickListener(null);
    rlHeadRightView = null;
    llPleaseOrderView.setOnClickListener(null);
    llPleaseOrderView = null;
    llAdmireView.setOnClickListener(null);
    llAdmireView = null;
    llPleaseHelpView.setOnClickListener(null);
    llPleaseHelpView = null;
    llSelectMsgView.setOnClickListener(null);
    llSelectMsgView = null;
  }
}
