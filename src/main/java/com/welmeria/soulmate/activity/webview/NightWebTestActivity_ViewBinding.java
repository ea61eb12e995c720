/*
 * Binds NightWebTestActivity's annotated fields to views found under a root view, and routes taps
 * on the head_back view to onViewClicked. unbind clears those fields and the click listener. It
 * can run only once per binder.
 */
package com.welmeria.soulmate.activity.webview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class NightWebTestActivity_ViewBinding implements Unbinder {
  private NightWebTestActivity target;

  /**
   * Holds the head_back view so that unbind can remove its click listener after the target is
   * gone.
   */
  private View view2131296804;

  public NightWebTestActivity_ViewBinding(NightWebTestActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public NightWebTestActivity_ViewBinding(final NightWebTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names both the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    view2131296804 = view;
    // The debouncing listener drops a quick repeat tap, so finish is not called twice for a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", LinearLayout.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NightWebTestActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.lineLayout = null;
    target.headTitle = null;

    // Removing the listener releases its reference to the activity.
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
  }
}
