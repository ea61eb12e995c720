/*
 * Connects UserRule's title and content TextViews and its back-button handler to views under a
 * source view, and clears them again in unbind. Binding must come before those fields are used,
 * and a second unbind throws.
 */
package com.welmeria.soulmate.activity.rule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class UserRule_ViewBinding implements Unbinder {
    private UserRule target;

    private View headBack;

    public UserRule_ViewBinding(UserRule target) {
        // The one-argument form searches the activity window's decor view, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    public UserRule_ViewBinding(final UserRule target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field when the id is missing or the view is not a
        // TextView.
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
        // Stored so unbind can detach the click listener; repeated quick taps are debounced before
        // onViewClicked runs.
        headBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UserRule target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.content = null;

        headBack.setOnClickListener(null);
        headBack = null;
    }
}
