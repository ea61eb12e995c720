/*
 * Looks up the wallet list's RecyclerView and SwipeRefreshLayout in the given root view and stores
 * them on the fragment's fields. On unbind it nulls them, so the fragment keeps no views after its
 * layout is gone.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

/**
 * Binds the wallet record list and its pull-to-refresh layout. unbind() clears both once.
 */
public class WalletChildFragment_ViewBinding implements Unbinder {
  private WalletChildFragment target;

  public WalletChildFragment_ViewBinding(WalletChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or the view has another type, so a
    // layout without these ids fails here at bind time instead of at first use.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WalletChildFragment target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.swipeRefresh = null;
  }
}
