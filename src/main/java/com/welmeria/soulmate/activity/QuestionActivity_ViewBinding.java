/*
 * Binds QuestionActivity's annotated fields to views found under a root view and sends clicks on
 * the back header and the start button to onViewClicked. It keeps those two views so unbind can
 * later remove their listeners and null every bound field. A binding is built once for one
 * activity and unbound once.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.customer.SwitchView;

public class QuestionActivity_ViewBinding implements Unbinder {
    private QuestionActivity target;

    private View headBackView;
    private View tvQuestionStartView;

    /**
     * Uses the window's root view, so the activity's layout must already be set.
     */
    public QuestionActivity_ViewBinding(QuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the text names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
        target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
        headBackView = view;
        // The debouncing listener ignores a click that comes right after an accepted one, so a
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.edTitleInput = Utils.findRequiredViewAsType(source, R.id.ed_title_input, "field 'edTitleInput'", EditText.class);
        target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
        target.edContentInput = Utils.findRequiredViewAsType(source, R.id.ed_content_input, "field 'edContentInput'", EditText.class);
        target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
        target.switchAnonymous = Utils.findRequiredViewAsType(source, R.id.switch_anonymous, "field 'switchAnonymous'", SwitchView.class);
        target.switchVisibleCounselor = Utils.findRequiredViewAsType(source, R.id.switch_visible_counselor, "field 'switchVisibleCounselor'", SwitchView.class);
        // The start button is both a bound field and a click target, so its view is kept for
        // unbind, like head_back.
        view = Utils.findRequiredView(source, R.id.tv_question_start, "field 'tvQuestionStart' and method 'onViewClicked'");
        target.tvQuestionStart = Utils.castView(view, R.id.tv_question_start, "field 'tvQuestionStart'", TextView.class);
        tvQuestionStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        QuestionActivity target = this.target;
        // Nulling target here makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBack = null;
        target.headTitle = null;
        target.recycleview = null;
        target.edTitleInput = null;
        target.tvTitleNum = null;
        target.edContentInput = null;
        target.tvContentNum = null;
        target.switchAnonymous = null;
        target.switchVisibleCounselor = null;
        target.tvQuestionStart = null;
        target.rlBottom = null;

        // Listeners are removed so the views no longer hold the activity through the click
        // callbacks.
        headBackView.setOnClickListener(null);
        headBackView = null;
        tvQuestionStartView.setOnClickListener(null);
        tvQuestionStartView = null;
    }
}
