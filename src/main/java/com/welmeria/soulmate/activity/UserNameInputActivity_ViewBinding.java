/*
 * Connects UserNameInputActivity's annotated fields to views found under a root view, and sends
 * clicks on the back, clear and save views to its onViewClicked. The three clickable views are
 * also kept in this object, so unbind can detach their listeners after the activity's fields are
 * set to null. The activity is held until unbind runs once.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class UserNameInputActivity_ViewBinding implements Unbinder {
  private UserNameInputActivity target;

  /**
   * Kept only so unbind can remove the click listeners. The activity's own fields are nulled
   * before that step.
   */
  private View headBackView;
  private View ivClearView;
  private View headEditView;

  @UiThread
  public UserNameInputActivity_ViewBinding(UserNameInputActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserNameInputActivity_ViewBinding(final UserNameInputActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the next frame, so a
    // double tap on Save cannot send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
    target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", TextView.class);
    headEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNameInputActivity target = this.target;
    // The target is nulled first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.edInput = null;
    target.ivClear = null;
    target.headEdit = null;

    // Detaching the listeners stops the views from keeping a reference to the activity after it is
    // unbound.
    headBackView.setOnClickListener(null);
    headBackView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    headEditView.setOnClickListener(null);
    headEditView = null;
  }
}
