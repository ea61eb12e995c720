/*
 * Connects OrderReturnMoneyActivity's five fields to views in its layout, sends back-button clicks
 * to its onViewClicked(), and undoes both in unbind. Every lookup is required, so a missing id or
 * a view of the wrong type throws while this object is being built. The content view must
 * therefore be set before it is built, and unbind may run only once.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class OrderReturnMoneyActivity_ViewBinding implements Unbinder {
  private OrderReturnMoneyActivity target;

  private View view7f0901dc;

  @UiThread
  public OrderReturnMoneyActivity_ViewBinding(OrderReturnMoneyActivity target) {
    // Binds against the window's decor view, so each id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReturnMoneyActivity_ViewBinding(final OrderReturnMoneyActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    // The back view is kept so unbind can detach its listener after the activity's fields are
    // cleared.
    view7f0901dc = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.ivHeadRightImg = Utils.findRequiredViewAsType(source, R.id.iv_head_right_img, "field 'ivHeadRightImg'", ImageView.class);
    target.rlHeadRight = Utils.findRequiredViewAsType(source, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views are touched makes a second unbind fail on the null check
    // above.
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.ivHeadRightImg = null;
    target.rlHeadRight = null;
    target.frameLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
  }
}
