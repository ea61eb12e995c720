/*
 * Links WebSoulTestProgressActivity's fields to views under a root view and sends head_back clicks
 * to its onViewClicked. unbind clears the fields and the listener. Creation must come before
 * unbind, and unbind may run only once.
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

public class WebSoulTestProgressActivity_ViewBinding implements Unbinder {
  private WebSoulTestProgressActivity target;

  private View headBackView;

  public WebSoulTestProgressActivity_ViewBinding(WebSoulTestProgressActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WebSoulTestProgressActivity_ViewBinding(final WebSoulTestProgressActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view helpers throw if the id is missing or has the wrong type, so a layout
    // without these views fails here.
    target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // Repeated clicks that arrive in quick succession are dropped, so one tap does not trigger
    // onViewClicked twice.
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
    WebSoulTestProgressActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineLayout = null;
    target.headBack = null;
    target.headTitle = null;

    // Removing the listener stops the view from keeping the activity reachable.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
