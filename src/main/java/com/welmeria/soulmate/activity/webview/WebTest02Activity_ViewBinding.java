/*
 * Binds WebTest02Activity's webview field to the view with id webview, which must be a
 * CustomWebView or binding throws. unbind clears the field, and calling it a second time throws.
 */
package com.welmeria.soulmate.activity.webview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.customer.CustomWebView;

public class WebTest02Activity_ViewBinding implements Unbinder {
  private WebTest02Activity target;

  public WebTest02Activity_ViewBinding(WebTest02Activity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebTest02Activity_ViewBinding(WebTest02Activity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CustomWebView.class);
  }

  @Override
  public void unbind() {
    WebTest02Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
