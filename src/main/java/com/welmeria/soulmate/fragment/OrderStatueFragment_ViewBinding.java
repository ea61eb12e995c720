/*
 * Fills OrderStatueFragment's recycleview and refreshLayout fields from the inflated view by id
 * and type. A missing id or a wrong view type throws an exception. unbind releases both fields and
 * the target, so calling it a second time throws.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.customer.BetterRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OrderStatueFragment_ViewBinding implements Unbinder {
  private OrderStatueFragment target;

  public OrderStatueFragment_ViewBinding(OrderStatueFragment target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", BetterRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'refreshLayout'", PtrClassicFrameLayout.class);
  }

  /**
   * Clears the target first, which makes the null check above catch a repeated call.
   */
  @Override
  public void unbind() {
    OrderStatueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
  }
}
