/*
 * Binds IntentTestActivity's button field with ButterKnife and sends its clicks to onViewClicked.
 * unbind undoes both.
 */
package com.welmeria.soulmate;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IntentTestActivity_ViewBinding implements Unbinder {
  private IntentTestActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the Activity's field is
   * cleared.
   */
  private View retrunView;

  public IntentTestActivity_ViewBinding(IntentTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntentTestActivity_ViewBinding(final IntentTestActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks the id. The text names both the field and the handler
    // in that error.
    view = Utils.findRequiredView(source, R.id.retrun, "field 'retrun' and method 'onViewClicked'");
    target.retrun = Utils.castView(view, R.id.retrun, "field 'retrun'", Button.class);
    retrunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IntentTestActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retrun = null;

    retrunView.setOnClickListener(null);
    retrunView = null;
  }
}
