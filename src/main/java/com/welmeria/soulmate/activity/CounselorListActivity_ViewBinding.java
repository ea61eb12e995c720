/*
 * Connects CounselorListActivity's view fields to their layout ids and routes five clickable views
 * to the activity's single onViewClicked(View) handler. The one-argument constructor searches the
 * window's decor view. Required lookups throw if an id is missing or the view has the wrong type.
 * The clickable views are kept in fields so unbind can detach their listeners after clearing every
 * bound field on the activity. After unbind, the binding cannot be reused, and calling unbind
 * again throws.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.RecycleViewImg;
import com.welmeria.soulmate.view.customer.BetterRecyclerView;
import com.welmeria.soulmate.view.statueview.SimpleMultiStateView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CounselorListActivity_ViewBinding implements Unbinder {
  private CounselorListActivity target;

  /**
   * The five View fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View headBackView;

  private View selectAllCounselorView;

  private View clearView;

  private View sortDefaultView;

  private View sortFilterView;

  public CounselorListActivity_ViewBinding(CounselorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CounselorListActivity_ViewBinding(final CounselorListActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception that findRequiredView throws when the id is
    // not found in source.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call. All five listeners
    // pass the clicked view, so onViewClicked must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", BetterRecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", PtrClassicFrameLayout.class);
    // This field takes its name from the view type, and the binding keeps that name unchanged.
    target.SimpleMultiStateView = Utils.findRequiredViewAsType(source, R.id.SimpleMultiStateView, "field 'SimpleMultiStateView'", SimpleMultiStateView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all_counselor, "field 'tvSelectAllCounselor' and method 'onViewClicked'");
    target.tvSelectAllCounselor = Utils.castView(view, R.id.tv_select_all_counselor, "field 'tvSelectAllCounselor'", TextView.class);
    selectAllCounselorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.filterRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview_filter, "field 'filterRecycleView'", RecycleViewImg.class);
    view = Utils.findRequiredView(source, R.id.top_tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.top_tv_clear, "field 'tvClear'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
    target.tvSortDefault = Utils.findRequiredViewAsType(source, R.id.tv_sort_default, "field 'tvSortDefault'", TextView.class);
    target.ivSortDefaultArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_default_arrow, "field 'ivSortDefaultArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort_default, "field 'llSortDefault' and method 'onViewClicked'");
    target.llSortDefault = Utils.castView(view, R.id.ll_sort_default, "field 'llSortDefault'", LinearLayout.class);
    sortDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSortFilter = Utils.findRequiredViewAsType(source, R.id.tv_sort_filter, "field 'tvSortFilter'", TextView.class);
    target.ivSortFilterArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_filter_arrow, "field 'ivSortFilterArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort_filter, "field 'llSortFilter' and method 'onViewClicked'");
    target.llSortFilter = Utils.castView(view, R.id.ll_sort_filter, "field 'llSortFilter'", LinearLayout.class);
    sortFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_sore_layout, "field 'llSoreLayout'", LinearLayout.class);
    target.tvFilerNum = Utils.findRequiredViewAsType(source, R.id.tv_filer_num, "field 'tvFilerNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CounselorListActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.recycleview = null;
    target.refreshlayout = null;
    target.SimpleMultiStateView = null;
    target.tvSelectAllCounselor = null;
    target.filterRecycleView = null;
    target.tvClear = null;
    target.filterLayout = null;
    target.tvSortDefault = null;
    target.ivSortDefaultArrow = null;
    target.llSortDefault = null;
    target.tvSortFilter = null;
    target.ivSortFilterArrow = null;
    target.llSortFilter = null;
    target.llSoreLayout = null;
    target.tvFilerNum = null;

    // The anonymous listeners capture target. Detaching them stops the views from keeping the
    // activity reachable after unbind, and nulling the fields drops this binding's own references.
    headBackView.setOnClickListener(null);
    headBackView = null;
    selectAllCounselorView.setOnClickListener(null);
    selectAllCounselorView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    sortDefaultView.setOnClickListener(null);
    sortDefaultView = null;
    sortFilterView.setOnClickListener(null);
    sortFilterView = null;
  }
}
