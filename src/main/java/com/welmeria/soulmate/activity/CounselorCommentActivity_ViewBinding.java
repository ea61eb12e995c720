/*
 * Binds CounselorCommentActivity's @BindView fields by view id and routes head_back clicks to
 * onViewClicked through a DebouncingOnClickListener. The one-argument constructor uses the
 * window's decor view as the root for the lookups. The findRequired calls fail at bind time when
 * an id is missing or the view has another type. unbind clears the four fields and removes the
 * click listener.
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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CounselorCommentActivity_ViewBinding implements Unbinder {
  private CounselorCommentActivity target;

  /**
   * Kept so that unbind can remove the click listener from head_back.
   */
  private View view1396;

  public CounselorCommentActivity_ViewBinding(CounselorCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CounselorCommentActivity_ViewBinding(final CounselorCommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    view1396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    CounselorCommentActivity target = this.target;
    // A second unbind throws. target is nulled before the fields are cleared, so any later call
    // sees the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.recycleview = null;
    target.refreshLayout = null;

    view1396.setOnClickListener(null);
    view1396 = null;
  }
}
