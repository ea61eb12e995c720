/*
 * Connects UserSetZxActivity to its layout for ButterKnife. The constructor looks up each required
 * view by id and writes it into the activity's field. It also attaches a debouncing listener to
 * the six clickable views, and each listener forwards to onViewClicked. Those six views are kept
 * here so that unbind can detach their listeners. unbind works only once: it clears the target,
 * the fields and the listeners.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class UserSetZxActivity_ViewBinding implements Unbinder {

    /**
     * The target becomes null in unbind; that null is the guard against a second unbind.
     */
    private UserSetZxActivity target;

    /**
     * These references exist only so unbind can remove listeners. They are held here because two
     * of the clicked views have no field in the activity.
     */
    private View headBackView;
    private View rlSetIdeaView;
    private View rlSetContacttView;
    private View btnLogOutView;
    private View rlSetPermissionView;
    private View rlSetNotificationView;

    public UserSetZxActivity_ViewBinding(UserSetZxActivity activity) {
        // The window's decor view is the search root, so ids anywhere in the window can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    public UserSetZxActivity_ViewBinding(UserSetZxActivity userSetZxActivity, View view) {
        this.target = userSetZxActivity;

        // findRequiredView throws if the id is absent; the description string names the field and
        // method for that error message.
        View headBack = Utils.findRequiredView(view, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
        // castView throws if the found view is not a RelativeLayout; an unchecked cast would
        // instead fail later.
        userSetZxActivity.headBack = Utils.castView(headBack, R.id.head_back, "field 'headBack'", RelativeLayout.class);
        this.headBackView = headBack;
        // The debouncing listener drops a click that arrives while another debounced click is
        // still being handled, then calls doClick, which forwards the view so onViewClicked can
        // switch on its id.
        headBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userSetZxActivity.onViewClicked(view);
            }
        });

        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one step.
        userSetZxActivity.headTitle = Utils.findRequiredViewAsType(view, R.id.head_title, "field 'headTitle'", TextView.class);
        userSetZxActivity.headEdit = Utils.findRequiredViewAsType(view, R.id.head_edit, "field 'headEdit'", TextView.class);
        userSetZxActivity.rlSetSafe = Utils.findRequiredViewAsType(view, R.id.rl_set_safe, "field 'rlSetSafe'", RelativeLayout.class);
        userSetZxActivity.rlSetEncourage = Utils.findRequiredViewAsType(view, R.id.rl_set_encourage, "field 'rlSetEncourage'", RelativeLayout.class);

        View rlSetIdea = Utils.findRequiredView(view, R.id.rl_set_idea, "field 'rlSetIdea' and method 'onViewClicked'");
        userSetZxActivity.rlSetIdea = Utils.castView(rlSetIdea, R.id.rl_set_idea, "field 'rlSetIdea'", RelativeLayout.class);
        this.rlSetIdeaView = rlSetIdea;
        rlSetIdea.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userSetZxActivity.onViewClicked(view);
            }
        });

        userSetZxActivity.tvPhoneNum = Utils.findRequiredViewAsType(view, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        View rlSetContactt = Utils.findRequiredView(view, R.id.rl_set_contactt, "field 'rlSetContactt' and method 'onViewClicked'");
        userSetZxActivity.rlSetContactt = Utils.castView(rlSetContactt, R.id.rl_set_contactt, "field 'rlSetContactt'", RelativeLayout.class);
        this.rlSetContacttView = rlSetContactt;
        rlSetContactt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userSetZxActivity.onViewClicked(view);
            }
        });

        View btnLogOut = Utils.findRequiredView(view, R.id.btn_log_out, "field 'btnLogOut' and method 'onViewClicked'");
        userSetZxActivity.btnLogOut = Utils.castView(btnLogOut, R.id.btn_log_out, "field 'btnLogOut'", Button.class);
        this.btnLogOutView = btnLogOut;
        btnLogOut.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userSetZxActivity.onViewClicked(view);
            }
        });

        // This view has only a method binding, so nothing is written to the activity; only the
        // listener holder is kept.
        View rlSetPermission = Utils.findRequiredView(view, R.id.rl_set_permission, "method 'onViewClicked'");
        this.rlSetPermissionView = rlSetPermission;
        rlSetPermission.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userSetZxActivity.onViewClicked(view);
            }
        });

        View rlSetNotification = Utils.findRequiredView(view, R.id.rl_set_notification, "method 'onViewClicked'");
        this.rlSetNotificationView = rlSetNotification;
        rlSetNotification.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userSetZxActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {

        UserSetZxActivity userSetZxActivity = this.target;
        // A second unbind finds the target already null and throws instead of running the cleanup
        // twice.
        if (userSetZxActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the annotated fields are cleared; the two fee labels found in initView keep their
        // references.
        userSetZxActivity.headBack = null;
        userSetZxActivity.headTitle = null;
        userSetZxActivity.headEdit = null;
        userSetZxActivity.rlSetSafe = null;
        userSetZxActivity.rlSetEncourage = null;
        userSetZxActivity.rlSetIdea = null;
        userSetZxActivity.tvPhoneNum = null;
        userSetZxActivity.rlSetContactt = null;
        userSetZxActivity.btnLogOut = null;

        // Detaching each listener drops the captured reference to the activity held by the
        // anonymous listener.
        this.headBackView.setOnClickListener(null);
        this.headBackView = null;

        this.rlSetIdeaView.setOnClickListener(null);
        this.rlSetIdeaView = null;

        this.rlSetContacttView.setOnClickListener(null);
        this.rlSetContacttView = null;

        this.btnLogOutView.setOnClickListener(null);
        this.btnLogOutView = null;

        this.rlSetPermissionView.setOnClickListener(null);
        this.rlSetPermissionView = null;

        this.rlSetNotificationView.setOnClickListener(null);
        this.rlSetNotificationView = null;
    }
}
