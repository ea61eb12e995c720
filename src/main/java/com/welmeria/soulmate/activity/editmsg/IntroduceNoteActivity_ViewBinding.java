/*
 * Connects IntroduceNoteActivity's back button and title to views found under a root view, with
 * the decor view as the default root. A back tap calls the activity's no-argument onViewClicked.
 * Both lookups are required, so binding fails if either id is missing. unbind may run only once.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class IntroduceNoteActivity_ViewBinding implements Unbinder {
  private IntroduceNoteActivity target;

  private View headBackView;

  public IntroduceNoteActivity_ViewBinding(IntroduceNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroduceNoteActivity_ViewBinding(final IntroduceNoteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // The debouncing listener drops repeated taps that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroduceNoteActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;

    // Clears the only listener set by this binding.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
