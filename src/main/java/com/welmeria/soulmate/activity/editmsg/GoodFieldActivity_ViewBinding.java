/*
 * Connects GoodFieldActivity's header and grid fields to views found under a root view, and sends
 * back and submit taps to onViewClicked. The one-argument constructor uses the window's decor view
 * as that root. Each lookup is required, so a layout without one of these ids fails as soon as
 * binding runs. unbind nulls the activity's fields and removes both click listeners, and may run
 * only once.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class GoodFieldActivity_ViewBinding implements Unbinder {
  private GoodFieldActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View headBackView;
  private View headEditView;

  public GoodFieldActivity_ViewBinding(GoodFieldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodFieldActivity_ViewBinding(final GoodFieldActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // The debouncing listener drops clicks that arrive too soon after one it has already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
    target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", TextView.class);
    headEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodFieldActivity target = this.target;
    // A second unbind throws instead of failing on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.headEdit = null;
    target.recycleview = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
    headEditView.setOnClickListener(null);
    headEditView = null;
  }
}
