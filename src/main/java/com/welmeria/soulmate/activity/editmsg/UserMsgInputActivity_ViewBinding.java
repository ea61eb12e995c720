/*
 * Binds UserMsgInputActivity's header and input fields to the views of its layout. Taps on the
 * back and submit header views are routed through a debounced listener to onViewClicked. The two
 * clickable views are also kept here so that unbind, which succeeds at most once, can detach their
 * listeners after nulling the activity's fields.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class UserMsgInputActivity_ViewBinding implements Unbinder {
    private UserMsgInputActivity target;

    private View view7f090224;
    private View view7f090226;

    public UserMsgInputActivity_ViewBinding(UserMsgInputActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a wrong view type throws IllegalStateException naming the field, and any
     * fields bound earlier stay set.
     */
    public UserMsgInputActivity_ViewBinding(final UserMsgInputActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
        target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
        view7f090224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
        target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", TextView.class);
        view7f090226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UserMsgInputActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBack = null;
        target.headTitle = null;
        target.edInput = null;
        target.headEdit = null;

        // The listeners hold the activity, so they are removed to keep a surviving view from
        // retaining it.
        view7f090224.setOnClickListener(null);
        view7f090224 = null;
        view7f090226.setOnClickListener(null);
        view7f090226 = null;
    }
}
