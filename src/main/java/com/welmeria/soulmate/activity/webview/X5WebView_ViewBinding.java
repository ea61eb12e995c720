/*
 * Fills X5WebView's header back button, title and lineLayout fields from its layout and routes
 * back-button clicks to the activity's no-argument onViewClicked(). unbind() clears those fields
 * and the listener, and throws if it is called a second time.
 */
package com.welmeria.soulmate.activity.webview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class X5WebView_ViewBinding implements Unbinder {
  private X5WebView target;

  private View headBackView;

  @UiThread
  public X5WebView_ViewBinding(X5WebView target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public X5WebView_ViewBinding(final X5WebView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because this handler takes no arguments.
        target.onViewClicked();
      }
    });
    // X5WebView.initView() adds its web view to this field, so the field is still null there
    // unless this binding ran first.
    target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", LinearLayout.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    X5WebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.lineLayout = null;
    target.headTitle = null;

    // Detaching the listener stops the back button from keeping the activity reachable.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
