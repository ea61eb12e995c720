/*
 * Connects FilterActivity's annotated fields to views looked up under a root view, and routes
 * clicks on the back, reset and count buttons to onViewClicked through debouncing listeners.
 * unbind clears those fields, detaches the listeners and marks the binding as cleared.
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

public class FilterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees the null and throws.
   */
  private FilterActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View headBackView;

  private View tvResetFilterView;

  private View tvNumFilterView;

  public FilterActivity_ViewBinding(FilterActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source; the description string appears in that error
    // message.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // Rapid repeated clicks are filtered out before they reach onViewClicked, which then branches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_filter, "field 'tvResetFilter' and method 'onViewClicked'");
    target.tvResetFilter = Utils.castView(view, R.id.tv_reset_filter, "field 'tvResetFilter'", TextView.class);
    tvResetFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_filter, "field 'tvNumFilter' and method 'onViewClicked'");
    target.tvNumFilter = Utils.castView(view, R.id.tv_num_filter, "field 'tvNumFilter'", TextView.class);
    tvNumFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleviewParent = Utils.findRequiredViewAsType(source, R.id.recycleview_parent, "field 'recycleviewParent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.tvResetFilter = null;
    target.tvNumFilter = null;
    target.recycleviewParent = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
    tvResetFilterView.setOnClickListener(null);
    tvResetFilterView = null;
    tvNumFilterView.setOnClickListener(null);
    tvNumFilterView = null;
  }
}
