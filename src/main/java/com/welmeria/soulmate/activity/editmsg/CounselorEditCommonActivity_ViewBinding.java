/*
 * Connects a CounselorEditCommonActivity to its views. Six views are looked up and stored in the
 * activity's fields. The back and submit views also get debounced click listeners that call
 * onViewClicked. Those two views are kept here so unbind can remove their listeners and drop every
 * field reference; unbind may run only once.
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

public class CounselorEditCommonActivity_ViewBinding implements Unbinder {
    private CounselorEditCommonActivity target;

    private View view215b, view215f;

    public CounselorEditCommonActivity_ViewBinding(CounselorEditCommonActivity target) {
        this(target, target.getWindow()
                           .getDecorView());
    }

    /**
     * target is captured by the listeners below, which keep calling this activity until unbind
     * removes them.
     */
    public CounselorEditCommonActivity_ViewBinding(final CounselorEditCommonActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener. castView then checks that the view is
        // a RelativeLayout and fails with the description if it is not.
        view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
        target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
        view215b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
        target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", TextView.class);
        view215f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    }

    @Override
    public void unbind() {
        CounselorEditCommonActivity target = this.target;
        // Guards against a second unbind, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBack = null;
        target.headTitle = null;
        target.headEdit = null;
        target.edInput = null;
        target.tvNum = null;
        target.tvNote = null;

        view215b.setOnClickListener(null);
        view215b = null;
        view215f.setOnClickListener(null);
        view215f = null;
    }
}
