/*
 * Binds WebViewOrderActivity's status bar spacer and web view container to views under a root view
 * and clears them in unbind; no click handlers are attached.
 */
package com.welmeria.soulmate.activity.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class WebViewOrderActivity_ViewBinding implements Unbinder {
  private WebViewOrderActivity target;

  public WebViewOrderActivity_ViewBinding(WebViewOrderActivity target) {
    // The decor view is the search root, so both ids must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewOrderActivity_ViewBinding(WebViewOrderActivity target, View source) {
    this.target = target;

    target.statueBarUser = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBarUser'", ImageView.class);
    target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewOrderActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statueBarUser = null;
    target.lineLayout = null;
  }
}
