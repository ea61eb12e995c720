/*
 * Connects the activity's annotated fields to views found by id in the given root, or in the
 * window's decor view when no root is passed, and routes head_back clicks through a debouncing
 * listener to onViewClicked. unbind nulls those fields and detaches the click listener. target is
 * cleared first, so a second unbind throws IllegalStateException.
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
import com.welmeria.soulmate.view.statueview.SimpleMultiStateView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CounselorWendaLlistActivity_ViewBinding implements Unbinder {
  private CounselorWendaLlistActivity target;

  private View headBackView;

  public CounselorWendaLlistActivity_ViewBinding(CounselorWendaLlistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CounselorWendaLlistActivity_ViewBinding(final CounselorWendaLlistActivity target,
      View source) {
    this.target = target;

    View view;
    // head_back is looked up once and kept in headBackView, because unbind must remove the click
    // listener from that same view.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each required lookup fails with an error naming the field if the id is absent or the view
    // has another type.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrClassicFrameLayout.class);
    target.SimpleMultiStateView = Utils.findRequiredViewAsType(source, R.id.SimpleMultiStateView, "field 'SimpleMultiStateView'", SimpleMultiStateView.class);
  }

  @Override
  public void unbind() {
    CounselorWendaLlistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.SimpleMultiStateView = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
