/*
 * Binds WebViewQingSuActivity's web view container and back button to views under a root view,
 * forwards back clicks to the activity's no-argument onViewClicked, and reverses the binding in
 * unbind.
 */
package com.welmeria.soulmate.activity.webview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class WebViewQingSuActivity_ViewBinding implements Unbinder {
  private WebViewQingSuActivity target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View headBackView;

  public WebViewQingSuActivity_ViewBinding(WebViewQingSuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewQingSuActivity_ViewBinding(final WebViewQingSuActivity target, View source) {
    this.target = target;

    View view;
    target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // Butterknife's debouncing listener ignores further clicks on bound views until the main
    // thread re-enables them after the current click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewQingSuActivity target = this.target;
    // Unbinding twice throws; the first call nulls the activity fields and removes the listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineLayout = null;
    target.headBack = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
