/*
 * Connects RecordEditActivity's annotated fields and click handler to the views in its layout, and
 * undoes that on unbind. The constructor finds each required view by id and assigns the typed ones
 * to the activity's fields. For the save, back and age-row views it attaches a debouncing click
 * listener that forwards to onViewClicked. Those three click views are kept in their own fields so
 * that unbind can remove their listeners. unbind clears everything and may run only once.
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

public class RecordEditActivity_ViewBinding implements Unbinder {
    private RecordEditActivity target;

    private View view2131296806;

    private View view2131296804;

    private View view2131297623;

    public RecordEditActivity_ViewBinding(RecordEditActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RecordEditActivity_ViewBinding(final RecordEditActivity target, View source) {
        this.target = target;

        View view;
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        // head_edit is both a bound field and a click source, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
        target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", TextView.class);
        view2131296806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlHeadRight = Utils.findRequiredViewAsType(source, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
        target.edRemarkName = Utils.findRequiredViewAsType(source, R.id.ed_remark_name, "field 'edRemarkName'", EditText.class);
        target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
        target.ed_remark_age = Utils.findRequiredViewAsType(source, R.id.ed_remark_age, "field 'ed_remark_age'", TextView.class);
        target.edRemarkQuestion = Utils.findRequiredViewAsType(source, R.id.ed_remark_question, "field 'edRemarkQuestion'", EditText.class);
        target.edRemarkDescribe = Utils.findRequiredViewAsType(source, R.id.ed_remark_describe, "field 'edRemarkDescribe'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        // head_back and rl_age_layout have no fields on the activity; they are held here only so
        // their listeners can be removed later.
        view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
        view2131296804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_age_layout, "method 'onViewClicked'");
        view2131297623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RecordEditActivity target = this.target;
        // A second call throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headTitle = null;
        target.headEdit = null;
        target.rlHeadRight = null;
        target.edRemarkName = null;
        target.edAddress = null;
        target.ed_remark_age = null;
        target.edRemarkQuestion = null;
        target.edRemarkDescribe = null;
        target.tvNum = null;

        // Removing the listeners drops the references they hold to the activity.
        view2131296806.setOnClickListener(null);
        view2131296806 = null;
        view2131296804.setOnClickListener(null);
        view2131296804 = null;
        view2131297623.setOnClickListener(null);
        view2131297623 = null;
    }
}
