/*
 * Binds WebViewNoTitleActivity's header views and layout container to views under a root view,
 * routes clicks on the back and right buttons to the activity's onViewClicked(View), and reverses
 * all of it in unbind. Each lookup is required, so a layout that lacks any of the five ids fails
 * at bind time rather than later with a null field.
 */
package com.welmeria.soulmate.activity.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class WebViewNoTitleActivity_ViewBinding implements Unbinder {
  private WebViewNoTitleActivity target;

  /**
   * Kept so unbind can remove the listeners from the exact views they were set on.
   */
  private View headBackView;

  private View rlHeadRightView;

  public WebViewNoTitleActivity_ViewBinding(WebViewNoTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewNoTitleActivity_ViewBinding(final WebViewNoTitleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", LinearLayout.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.ivHeadRightImg = Utils.findRequiredViewAsType(source, R.id.iv_head_right_img, "field 'ivHeadRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_head_right, "field 'rlHeadRight' and method 'onViewClicked'");
    target.rlHeadRight = Utils.castView(view, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
    rlHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewNoTitleActivity target = this.target;
    // A repeated unbind throws here, so the activity fields are cleared only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.lineLayout = null;
    target.headTitle = null;
    target.ivHeadRightImg = null;
    target.rlHeadRight = null;

    // The listeners are removed so the views stop referencing the activity through the anonymous
    // handlers.
    headBackView.setOnClickListener(null);
    headBackView = null;
    rlHeadRightView.setOnClickListener(null);
    rlHeadRightView = null;
  }
}
