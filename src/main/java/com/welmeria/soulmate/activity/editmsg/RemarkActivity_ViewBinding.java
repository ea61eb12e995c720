/*
 * Binds RemarkActivity's view fields to views found by id under a root view. Clicks on the text
 * back button, the age field and the head_edit save action go to the activity's onViewClicked.
 * Each of those three clicked views is also kept in a field here so unbind can detach its
 * listener. unbind then nulls every activity field and may run only once.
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

public class RemarkActivity_ViewBinding implements Unbinder {
  private RemarkActivity target;

  private View view7f090225;

  private View view7f090186;

  private View view7f090226;

  public RemarkActivity_ViewBinding(RemarkActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
    this.target = target;

    View view;
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    // A view that is both a field and a click target is fetched untyped, cast for the field, and
    // kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.head_back_txt, "field 'headBackTxt' and method 'onViewClicked'");
    target.headBackTxt = Utils.castView(view, R.id.head_back_txt, "field 'headBackTxt'", RelativeLayout.class);
    view7f090225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.edRemarkName = Utils.findRequiredViewAsType(source, R.id.ed_remark_name, "field 'edRemarkName'", EditText.class);
    // The age field is a TextView bound from the ed_remark_age id. Clicking it opens the picker
    // rather than accepting typed input.
    view = Utils.findRequiredView(source, R.id.ed_remark_age, "field 'tvRemarkAge' and method 'onViewClicked'");
    target.tvRemarkAge = Utils.castView(view, R.id.ed_remark_age, "field 'tvRemarkAge'", TextView.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edRemarkQuestion = Utils.findRequiredViewAsType(source, R.id.ed_remark_question, "field 'edRemarkQuestion'", EditText.class);
    target.edRemarkDescribe = Utils.findRequiredViewAsType(source, R.id.ed_remark_describe, "field 'edRemarkDescribe'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
    target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", TextView.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemarkActivity target = this.target;
    // A null target means unbind already ran, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headBackTxt = null;
    target.headTitle = null;
    target.edRemarkName = null;
    target.tvRemarkAge = null;
    target.edRemarkQuestion = null;
    target.edRemarkDescribe = null;
    target.tvNum = null;
    target.headEdit = null;

    // Detaching the listeners drops the references they hold to the activity.
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
  }
}
