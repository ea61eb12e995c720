/*
 * Wires SortActivity to its layout when constructed and removes that wiring in unbind(). Each view
 * is looked up by id, and the description string is the text used in the failure raised when that
 * id is missing from the layout. The clickable views are also kept in private fields so that
 * unbind() can reach them again after it has nulled the activity's own fields. After unbind() the
 * target is null, and a second call throws.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

/**
 * Binds SortActivity's header and sends the back button and the five sort rows to onViewClicked.
 * unbind() undoes both once.
 */
public class SortActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), and that null is what makes a second unbind() throw.
   */
  private SortActivity target;

  /**
   * Kept apart from target.headBack because unbind() clears that activity field first and then
   * needs this reference to remove the listener.
   */
  private View headBackView;

  private View tvSortAllView;

  private View tvSortPriceUpView;

  private View tvSortPriceDownView;

  private View tvSortOrderView;

  private View tvSortStarView;

  /**
   * Uses the window's decor view as the root; it contains the whole content layout, so every id
   * below can be found from it.
   */
  public SortActivity_ViewBinding(SortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SortActivity_ViewBinding(final SortActivity target, View source) {
    this.target = target;

    View view;
    // head_back is both a field and a click target, so it is looked up once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // DebouncingOnClickListener passes the first click to doClick and ignores further clicks until
    // the main thread has run a posted re-enable, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // The sort rows have no field on the activity, so only the listener and the private reference
    // are set here.
    view = Utils.findRequiredView(source, R.id.tv_sort_all, "method 'onViewClicked'");
    tvSortAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_price_up, "method 'onViewClicked'");
    tvSortPriceUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_price_down, "method 'onViewClicked'");
    tvSortPriceDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_order, "method 'onViewClicked'");
    tvSortOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_star, "method 'onViewClicked'");
    tvSortStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SortActivity target = this.target;
    // The target is copied into a local and the field is nulled before any clearing, so the guard
    // trips on every call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // captured final parameter.
    headBackView.setOnClickListener(null);
    headBackView = null;
    tvSortAllView.setOnClickListener(null);
    tvSortAllView = null;
    tvSortPriceUpView.setOnClickListener(null);
    tvSortPriceUpView = null;
    tvSortPriceDownView.setOnClickListener(null);
    tvSortPriceDownView = null;
    tvSortOrderView.setOnClickListener(null);
    tvSortOrderView = null;
    tvSortStarView.setOnClickListener(null);
    tvSortStarView = null;
  }
}
