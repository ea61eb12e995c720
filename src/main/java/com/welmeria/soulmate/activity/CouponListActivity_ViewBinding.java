/*
 * Fills the coupon-list activity's bound fields from views found by id, using the window's decor
 * view when no root is given, and sends head_back clicks through a debouncing listener to
 * onViewClicked. unbind clears each field and the listener, and a repeated call throws because
 * target is set to null first.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CouponListActivity_ViewBinding implements Unbinder {
  private CouponListActivity target;

  private View headBackView;

  public CouponListActivity_ViewBinding(CouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    // The head_back view is kept here so that unbind can detach its click listener after the
    // activity's fields are cleared.
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    CouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.recycleview = null;
    target.refreshLayout = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
