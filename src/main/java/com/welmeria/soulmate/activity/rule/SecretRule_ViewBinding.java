/*
 * Connects SecretRule's two TextView fields and its back-button handler to views found under a
 * source view, and undoes all of that in unbind. Binding must happen before the activity touches
 * headTitle or content, and unbind may run only once.
 */
package com.welmeria.soulmate.activity.rule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class SecretRule_ViewBinding implements Unbinder {
    private SecretRule target;

    private View headBack;

    public SecretRule_ViewBinding(SecretRule target) {
        // With no source given, lookups start at the activity window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SecretRule_ViewBinding(final SecretRule target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not a TextView, and names the field in the
        // message.
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
        // Kept only so unbind can remove the listener; the debouncing listener drops taps that
        // come too fast after one another.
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
        SecretRule target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.content = null;

        headBack.setOnClickListener(null);
        headBack = null;
    }
}
