/*
 * Connects the fields and click handling of UserMsgEditActivity to the views of its layout, and
 * later disconnects them. The constructor looks up each view by resource id, casts it to the
 * field's declared type and stores it on the activity. Eleven of these views also get a debounced
 * click listener that forwards to the activity's single onViewClicked method, so that method must
 * tell them apart by view id. Each clickable view is also kept in a field of this class so unbind
 * can later detach its listener, and unbind may succeed only once per instance.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserMsgEditActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private UserMsgEditActivity target;

    /**
     * One field per clickable view, each holding the exact view whose listener unbind must clear.
     * The activity's own fields cannot serve this purpose, because unbind nulls them first.
     */
    private View view7f090224;
    private View view7f0902ed;
    private View view7f0903e7;
    private View view7f0903e9;
    private View view7f0903d9;
    private View view7f0903eb;
    private View view7f0903e0;
    private View view7f0903dc;
    private View view7f0903e3;
    private View view7f0903e5;
    private View view7f0903f0;

    /**
     * Binds against the window's decor view, so the whole content tree is searched. Call it only
     * after the activity has set its content view, or the required lookups below fail.
     */
    public UserMsgEditActivity_ViewBinding(UserMsgEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws IllegalStateException as soon as an id is absent from source or its view is not of
     * the field's type, and the quoted description names the field in that message. Fields bound
     * before the failing one stay set, and no listener is attached to any later view.
     */
    public UserMsgEditActivity_ViewBinding(final UserMsgEditActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView is used where the view also needs a listener,
        // because the untyped reference is what gets stored in the tracking field and wired to the
        // click handler.
        view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
        target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
        view7f090224 = view;
        // The debouncing listener ignores a click that arrives before the previous debounced click
        // has finished being handled. A fast double tap on this or any other bound view therefore
        // runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // clickedView is passed through unchanged, so the activity receives the same view
                // that is stored in the matching field here.
                target.onViewClicked(clickedView);
            }
        });
        // Display-only views like this one get no listener and therefore no tracking field in this
        // class.
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg' and method 'onViewClicked'");
        target.ivHeadImg = Utils.castView(view, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
        view7f0902ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_name, "field 'llUserName' and method 'onViewClicked'");
        target.llUserName = Utils.castView(view, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
        view7f0903e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_phone, "field 'llUserPhone' and method 'onViewClicked'");
        target.llUserPhone = Utils.castView(view, R.id.ll_user_phone, "field 'llUserPhone'", LinearLayout.class);
        view7f0903e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_age, "field 'llUserAge' and method 'onViewClicked'");
        target.llUserAge = Utils.castView(view, R.id.ll_user_age, "field 'llUserAge'", LinearLayout.class);
        view7f0903d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_sex, "field 'llUserSex' and method 'onViewClicked'");
        target.llUserSex = Utils.castView(view, R.id.ll_user_sex, "field 'llUserSex'", LinearLayout.class);
        view7f0903eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvUserEducation = Utils.findRequiredViewAsType(source, R.id.tv_user_education, "field 'tvUserEducation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_education, "field 'llUserEducation' and method 'onViewClicked'");
        target.llUserEducation = Utils.castView(view, R.id.ll_user_education, "field 'llUserEducation'", LinearLayout.class);
        view7f0903e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvUserBelive = Utils.findRequiredViewAsType(source, R.id.tv_user_belive, "field 'tvUserBelive'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_belive, "field 'llUserBelive' and method 'onViewClicked'");
        target.llUserBelive = Utils.castView(view, R.id.ll_user_belive, "field 'llUserBelive'", LinearLayout.class);
        view7f0903dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvUserMarriage = Utils.findRequiredViewAsType(source, R.id.tv_user_marriage, "field 'tvUserMarriage'", TextView.class);
        // Field names must match the activity exactly as written. This one is llUserMarrige,
        // unlike tvUserMarriage bound just above.
        view = Utils.findRequiredView(source, R.id.ll_user_marrige, "field 'llUserMarrige' and method 'onViewClicked'");
        target.llUserMarrige = Utils.castView(view, R.id.ll_user_marrige, "field 'llUserMarrige'", LinearLayout.class);
        view7f0903e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_motto, "field 'llUserMotto' and method 'onViewClicked'");
        target.llUserMotto = Utils.castView(view, R.id.ll_user_motto, "field 'llUserMotto'", LinearLayout.class);
        view7f0903e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvUserWork = Utils.findRequiredViewAsType(source, R.id.tv_user_work, "field 'tvUserWork'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_work, "field 'llUserWork' and method 'onViewClicked'");
        target.llUserWork = Utils.castView(view, R.id.ll_user_work, "field 'llUserWork'", LinearLayout.class);
        view7f0903f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The last two lookups are plain text views with no click handling.
        target.tvMotto = Utils.findRequiredViewAsType(source, R.id.tv_motto, "field 'tvMotto'", TextView.class);
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared before any other work, so a
        // repeated call sees null and throws instead of touching the views again.
        UserMsgEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity drop its references to the view tree even if
        // the activity object outlives its window.
        target.headBack = null;
        target.headTitle = null;
        target.ivHeadImg = null;
        target.tvUserName = null;
        target.llUserName = null;
        target.tvUserPhone = null;
        target.llUserPhone = null;
        target.tvUserAge = null;
        target.llUserAge = null;
        target.tvUserSex = null;
        target.llUserSex = null;
        target.tvUserEducation = null;
        target.llUserEducation = null;
        target.tvUserBelive = null;
        target.llUserBelive = null;
        target.tvUserMarriage = null;
        target.llUserMarrige = null;
        target.llUserMotto = null;
        target.tvUserWork = null;
        target.llUserWork = null;
        target.tvMotto = null;
        target.tvNameTitle = null;

        // Each listener captures the activity, so clearing it keeps a surviving view from holding
        // the activity. The tracking field is then nulled as well.
        view7f090224.setOnClickListener(null);
        view7f090224 = null;
        view7f0902ed.setOnClickListener(null);
        view7f0902ed = null;
        view7f0903e7.setOnClickListener(null);
        view7f0903e7 = null;
        view7f0903e9.setOnClickListener(null);
        view7f0903e9 = null;
        view7f0903d9.setOnClickListener(null);
        view7f0903d9 = null;
        view7f0903eb.setOnClickListener(null);
        view7f0903eb = null;
        view7f0903e0.setOnClickListener(null);
        view7f0903e0 = null;
        view7f0903dc.setOnClickListener(null);
        view7f0903dc = null;
        view7f0903e3.setOnClickListener(null);
        view7f0903e3 = null;
        view7f0903e5.setOnClickListener(null);
        view7f0903e5 = null;
        view7f0903f0.setOnClickListener(null);
        view7f0903f0 = null;
    }
}
