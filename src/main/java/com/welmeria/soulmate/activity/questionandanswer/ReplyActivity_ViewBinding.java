/*
 * Binds ReplyActivity's fields to views in its layout and routes clicks on the head_back_txt and
 * head_edit views to onViewClicked. It holds those two views so that unbind can remove their
 * listeners. Every lookup is required, so a layout missing any of the nine ids fails at bind time.
 */
package com.welmeria.soulmate.activity.questionandanswer;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class ReplyActivity_ViewBinding implements Unbinder {
  private ReplyActivity target;

  private View view7f090225;

  private View view7f090226;

  @UiThread
  public ReplyActivity_ViewBinding(ReplyActivity target) {
    // Uses the window's decor view as the root to search when no explicit view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    View view;
    // The cancel view is both stored in headBackTxt and wired for clicks, so it goes through
    // findRequiredView plus castView rather than a single typed lookup.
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
    view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
    target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", TextView.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // headBack is bound even though initView hides it, so the lookup still throws if the id is
    // missing from the layout.
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeadBackTxt = Utils.findRequiredViewAsType(source, R.id.tv_head_back_txt, "field 'tvHeadBackTxt'", TextView.class);
    target.rlHeadRight = Utils.findRequiredViewAsType(source, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBackTxt = null;
    target.headTitle = null;
    target.headEdit = null;
    target.edInput = null;
    target.tvNum = null;
    target.headBack = null;
    target.tvTitle = null;
    target.tvHeadBackTxt = null;
    target.rlHeadRight = null;

    // Detaching both listeners drops their references to the activity.
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
  }
}
