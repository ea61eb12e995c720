/*
 * Binds the fragment's RecyclerView and pull-to-refresh layout from the inflated view in the
 * constructor and clears both fields in unbind.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class WenDaBeFirstFragment_ViewBinding implements Unbinder {
  private WenDaBeFirstFragment target;

  public WenDaBeFirstFragment_ViewBinding(WenDaBeFirstFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or of another type; the quoted field name
    // appears in that error.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'refreshLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    WenDaBeFirstFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
  }
}
