/*
 * Assigns IntroduceActivity's header fields from the decor view or a given root, and sends
 * back-area taps to its no-argument onViewClicked through a debouncing listener. unbind nulls both
 * fields, detaches that listener and marks the binding as cleared, so calling it a second time
 * throws IllegalStateException.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class IntroduceActivity_ViewBinding implements Unbinder {
  private IntroduceActivity target;

  private View headBackView;

  public IntroduceActivity_ViewBinding(IntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroduceActivity_ViewBinding(final IntroduceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // The click is forwarded without the view because the target method takes no parameters.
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
    IntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;

    // The listener is detached after the fields are cleared, using the view kept in headBackView.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
