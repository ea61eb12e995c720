/*
 * Connects a CounselorIntroduceActivity to its layout. Seven views are looked up into its fields.
 * Four of them (back, submit, the example link and the right header area) get debounced click
 * listeners that all call onViewClicked, which dispatches on view id. The four clickable views are
 * also kept here so unbind can detach their listeners. Every lookup is required, so a layout
 * without one of these ids fails during construction. unbind clears all references and throws if
 * called twice.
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

public class CounselorIntroduceActivity_ViewBinding implements Unbinder {
    private CounselorIntroduceActivity target;

    /**
     * Views holding listeners, retained only for unbind.
     */
    private View view215b, view215f, view232c, view2432;

    /**
     * Searches the whole window's decor view, so it must run after the layout has been set.
     */
    public CounselorIntroduceActivity_ViewBinding(CounselorIntroduceActivity target) {
        this(target, target.getWindow()
                           .getDecorView());
    }

    public CounselorIntroduceActivity_ViewBinding(final CounselorIntroduceActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once. castView checks its type for the field, and the same instance
        // then gets the listener.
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
        // Debouncing ignores a repeat click before the listener re-arms, so a double tap on submit
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_example, "field 'tvShowExample' and method 'onViewClicked'");
        target.tvShowExample = Utils.castView(view, R.id.tv_show_example, "field 'tvShowExample'", TextView.class);
        view232c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_head_right, "field 'rlHeadRight' and method 'onViewClicked'");
        target.rlHeadRight = Utils.castView(view, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
        view2432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CounselorIntroduceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null first, so a later unbind hits the check above.
        this.target = null;

        target.headBack = null;
        target.headTitle = null;
        target.headEdit = null;
        target.tvShowExample = null;
        target.edInput = null;
        target.tvNum = null;
        target.rlHeadRight = null;

        // Removing the listeners breaks the link from these views back to the activity through the
        // captured target.
        view215b.setOnClickListener(null);
        view215b = null;
        view215f.setOnClickListener(null);
        view215f = null;
        view232c.setOnClickListener(null);
        view232c = null;
        view2432.setOnClickListener(null);
        view2432 = null;
    }
}
