/*
 * Connects UserSetActivity's annotated fields to views in its layout and sends clicks on twelve
 * views to its onViewClicked through debouncing listeners. Views that are both fields and click
 * targets are cast and assigned to the activity, then also kept here. The rows for permission,
 * notification settings, account destroy and the two rule links have no activity field, so this
 * object is the only holder of their reference. unbind nulls the activity fields, detaches all
 * twelve listeners, and can run only once.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class UserSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses that null check to detect a repeated
   * call.
   */
  private UserSetActivity target;

  /**
   * One reference per clickable view, so unbind can clear each listener even where the activity
   * has no matching field.
   */
  private View headBackView;
  private View rlSetSafeView;
  private View rlSetEncourageView;
  private View rlSetIdeaView;
  private View rlSetVersionView;
  private View rlSetContacttView;
  private View btnLogOutView;
  private View rlSetPermissionView;
  private View rlSetNotificationView;
  private View rlDestroyAccView;
  private View tvRuleView;
  private View tvSecretView;

  @UiThread
  public UserSetActivity_ViewBinding(UserSetActivity target) {
    // Searches from the window's decor view, so every id below must be present in the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSetActivity_ViewBinding(final UserSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing. The message string names the field and method
    // it was meant for, which identifies the failing binding.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // The debouncing listener ignores repeat clicks before the next frame, so a fast double tap
    // cannot, for example, run logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with a field but no click handler are found and type-checked in one step, and no
    // reference is kept here.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headEdit = Utils.findRequiredViewAsType(source, R.id.head_edit, "field 'headEdit'", TextView.class);
    // rlSetSafe gets both a field and a click listener because its id is in the activity's
    // @OnClick list.
    view = Utils.findRequiredView(source, R.id.rl_set_safe, "field 'rlSetSafe' and method 'onViewClicked'");
    target.rlSetSafe = Utils.castView(view, R.id.rl_set_safe, "field 'rlSetSafe'", RelativeLayout.class);
    rlSetSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_encourage, "field 'rlSetEncourage' and method 'onViewClicked'");
    target.rlSetEncourage = Utils.castView(view, R.id.rl_set_encourage, "field 'rlSetEncourage'", RelativeLayout.class);
    rlSetEncourageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_idea, "field 'rlSetIdea' and method 'onViewClicked'");
    target.rlSetIdea = Utils.castView(view, R.id.rl_set_idea, "field 'rlSetIdea'", RelativeLayout.class);
    rlSetIdeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views such as the version label are bound for the activity to fill in initView.
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_version, "field 'rlSetVersion' and method 'onViewClicked'");
    target.rlSetVersion = Utils.castView(view, R.id.rl_set_version, "field 'rlSetVersion'", RelativeLayout.class);
    rlSetVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_contactt, "field 'rlSetContactt' and method 'onViewClicked'");
    target.rlSetContactt = Utils.castView(view, R.id.rl_set_contactt, "field 'rlSetContactt'", RelativeLayout.class);
    rlSetContacttView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_log_out, "field 'btnLogOut' and method 'onViewClicked'");
    target.btnLogOut = Utils.castView(view, R.id.btn_log_out, "field 'btnLogOut'", Button.class);
    btnLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch is bound without a click listener here. The activity attaches its own
    // checked-change listener in initListener.
    target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'switchNotification'", SwitchCompat.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // From here on, ids are bound for clicks only. The message names just the method, and the
    // activity receives no field.
    view = Utils.findRequiredView(source, R.id.rl_set_permission, "method 'onViewClicked'");
    rlSetPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_notification, "method 'onViewClicked'");
    rlSetNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_destroy_acc, "method 'onViewClicked'");
    rlDestroyAccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rule and privacy links are bound last, but the activity tells them apart by view id, so
    // binding order does not affect dispatch.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret, "method 'onViewClicked'");
    tvSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSetActivity target = this.target;
    // The target is cleared before anything else, so a second call fails fast instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the thirteen activity fields are nulled here. Views that exist only as click targets
    // are handled in the listener block below.
    target.headBack = null;
    target.headTitle = null;
    target.headEdit = null;
    target.rlSetSafe = null;
    target.rlSetEncourage = null;
    target.rlSetIdea = null;
    target.tvAppVersion = null;
    target.rlSetVersion = null;
    target.tvPhoneNum = null;
    target.rlSetContactt = null;
    target.btnLogOut = null;
    target.switchNotification = null;
    target.tvNotice = null;

    // Every click target, including those with no activity field, has its listener removed, so no
    // view still points at the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
    rlSetSafeView.setOnClickListener(null);
    rlSetSafeView = null;
    rlSetEncourageView.setOnClickListener(null);
    rlSetEncourageView = null;
    rlSetIdeaView.setOnClickListener(null);
    rlSetIdeaView = null;
    rlSetVersionView.setOnClickListener(null);
    rlSetVersionView = null;
    rlSetContacttView.setOnClickListener(null);
    rlSetContacttView = null;
    btnLogOutView.setOnClickListener(null);
    btnLogOutView = null;
    rlSetPermissionView.setOnClickListener(null);
    rlSetPermissionView = null;
    rlSetNotificationView.setOnClickListener(null);
    rlSetNotificationView = null;
    rlDestroyAccView.setOnClickListener(null);
    rlDestroyAccView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    tvSecretView.setOnClickListener(null);
    tvSecretView = null;
  }
}
