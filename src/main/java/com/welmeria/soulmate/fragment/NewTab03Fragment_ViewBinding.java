/*
 * Connects five annotated fields of NewTab03Fragment to views in its layout and clears them again.
 * Each lookup throws if the id is missing or the view has another type. No click listeners are
 * attached, so unbind only nulls the fields, and a second unbind throws because target is already
 * cleared.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.customer.BetterRecyclerView;
import com.welmeria.soulmate.view.statueview.SimpleMultiStateView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class NewTab03Fragment_ViewBinding implements Unbinder {
  private NewTab03Fragment target;

  public NewTab03Fragment_ViewBinding(NewTab03Fragment target, View source) {
    this.target = target;

    // Header views such as the banner and shortcuts are not bound here; the fragment finds them
    // itself in its inflated header.
    target.statueBar = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBar'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", BetterRecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", PtrClassicFrameLayout.class);
    target.SimpleMultiStateView = Utils.findRequiredViewAsType(source, R.id.SimpleMultiStateView, "field 'SimpleMultiStateView'", SimpleMultiStateView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewTab03Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statueBar = null;
    target.recycleview = null;
    target.easylayout = null;
    target.SimpleMultiStateView = null;
    target.headTitle = null;
  }
}
