/*
 * Wires DepositSuccessActivity's fields to its layout views and sends clicks on the back header
 * and the finish view to onViewClicked. The one-argument constructor looks views up in the
 * window's decor view. unbind clears all eight fields and both listeners.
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

public class DepositSuccessActivity_ViewBinding implements Unbinder {
  private DepositSuccessActivity target;

  private View headBackView;

  private View tvFinishView;

  public DepositSuccessActivity_ViewBinding(DepositSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in declaration order. Each required one throws if the id is absent or the view is
   * not the declared type, so every listed id, including the header edit and right-side views,
   * must exist in the layout.
   */
  public DepositSuccessActivity_ViewBinding(final DepositSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headEdit = Utils.findRequiredViewAsType(source, R.id.head_edit, "field 'headEdit'", TextView.class);
    target.ivHeadRightImg = Utils.findRequiredViewAsType(source, R.id.iv_head_right_img, "field 'ivHeadRightImg'", ImageView.class);
    target.rlHeadRight = Utils.findRequiredViewAsType(source, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
    target.tvZfbAccount = Utils.findRequiredViewAsType(source, R.id.tv_zfb_account, "field 'tvZfbAccount'", TextView.class);
    target.tvZfbMoney = Utils.findRequiredViewAsType(source, R.id.tv_zfb_money, "field 'tvZfbMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // The finish view's listener forwards to the same onViewClicked as the back header, and the
    // activity tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepositSuccessActivity target = this.target;
    // Throwing on a cleared target makes a second unbind fail loudly instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.headEdit = null;
    target.ivHeadRightImg = null;
    target.rlHeadRight = null;
    target.tvZfbAccount = null;
    target.tvZfbMoney = null;
    target.tvFinish = null;

    // Listeners are detached through the saved view references because the target's own fields
    // were set to null just above.
    headBackView.setOnClickListener(null);
    headBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
