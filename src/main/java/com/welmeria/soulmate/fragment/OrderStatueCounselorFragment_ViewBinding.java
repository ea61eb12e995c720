/*
 * Fills the counselor order fragment's list and refresh-layout fields from the inflated view. The
 * lookup throws an exception if an id is missing or its view has another type. unbind clears both
 * fields and the target, so a second call throws.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.customer.BetterRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OrderStatueCounselorFragment_ViewBinding implements Unbinder {
  private OrderStatueCounselorFragment target;

  public OrderStatueCounselorFragment_ViewBinding(OrderStatueCounselorFragment target,
      View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", BetterRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'refreshLayout'", PtrClassicFrameLayout.class);
  }

  /**
   * Nulls the fragment's view fields so they no longer hold the destroyed view tree.
   */
  @Override
  public void unbind() {
    OrderStatueCounselorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
  }
}
