/*
 * Connects NewTab02ChildFragment's list and refresh-layout fields to the matching views inside a
 * given root view, and disconnects them again on unbind.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

/**
 * Binds the community list and its pull-to-refresh layout. unbind() clears both once.
 */
public class NewTab02ChildFragment_ViewBinding implements Unbinder {
  private NewTab02ChildFragment target;

  public NewTab02ChildFragment_ViewBinding(NewTab02ChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, so the
    // layout must contain both ids.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewTab02ChildFragment target = this.target;
    // A second call throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.swipeRefresh = null;
  }
}
