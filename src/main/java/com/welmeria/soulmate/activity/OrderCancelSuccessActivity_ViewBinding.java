/*
 * Attaches OrderCancelSuccessActivity's six bound views by id and sends clicks on the back header
 * to its no-argument onViewClicked. Only head_back gets a listener, which is kept in headBackView
 * so unbind can detach it. unbind clears all six fields and that listener once, and throws if run
 * again.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class OrderCancelSuccessActivity_ViewBinding implements Unbinder {
  private OrderCancelSuccessActivity target;

  private View headBackView;

  public OrderCancelSuccessActivity_ViewBinding(OrderCancelSuccessActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCancelSuccessActivity_ViewBinding(final OrderCancelSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headEdit = Utils.findRequiredViewAsType(source, R.id.head_edit, "field 'headEdit'", TextView.class);
    target.ivHeadRightImg = Utils.findRequiredViewAsType(source, R.id.iv_head_right_img, "field 'ivHeadRightImg'", ImageView.class);
    // rl_head_right is bound as a plain field here, with no click handler.
    target.rlHeadRight = Utils.findRequiredViewAsType(source, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
    target.ivStatueSuccess = Utils.findRequiredViewAsType(source, R.id.iv_statue_success, "field 'ivStatueSuccess'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderCancelSuccessActivity target = this.target;
    // A second unbind call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.headEdit = null;
    target.ivHeadRightImg = null;
    target.rlHeadRight = null;
    target.ivStatueSuccess = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
