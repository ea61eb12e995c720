/*
 * Finds the required list and refresh views by id in the inflated view and stores them in the
 * fragment's fields, then sets those fields back to null when unbound.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class WenDaAlreadyFragment_ViewBinding implements Unbinder {
  private WenDaAlreadyFragment target;

  public WenDaAlreadyFragment_ViewBinding(WenDaAlreadyFragment target, View source) {
    this.target = target;

    // Fails, naming the quoted field, when the id is absent or the found view is not of the
    // expected class.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'refreshLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    WenDaAlreadyFragment target = this.target;
    // target is set to null on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
  }
}
