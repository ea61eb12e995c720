/*
 * Binds the title, list and refresh views of CounselorBoundlessActivity into its fields and routes
 * head_back clicks to onViewClicked. unbind undoes this and may only run once.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CounselorBoundlessActivity_ViewBinding implements Unbinder {
  private CounselorBoundlessActivity target;

  private View view7f090224;

  public CounselorBoundlessActivity_ViewBinding(CounselorBoundlessActivity target) {
    // Searches under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CounselorBoundlessActivity_ViewBinding(final CounselorBoundlessActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes binding throw.
    target.headTitle = Utils.castView(Utils.findRequiredView(source, R.id.head_title, "field 'headTitle'"), R.id.head_title, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.castView(Utils.findRequiredView(source, R.id.recycleview, "field 'recycleview'"), R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshlayout = Utils.castView(Utils.findRequiredView(source, R.id.refresh_layout, "field 'refreshlayout'"), R.id.refresh_layout, "field 'refreshlayout'", PtrClassicFrameLayout.class);
    // head_back has no field; it is looked up only for its click and kept in view7f090224 so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    view7f090224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CounselorBoundlessActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.recycleview = null;
    target.refreshlayout = null;

    // Detaching the listener drops the activity reference held by the anonymous class.
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
  }
}
