/*
 * Binds EssayListActivity's title, list and refresh-layout fields to their views, and sends
 * back-button clicks through a debouncing listener to onViewClicked, which takes no argument here.
 * unbind clears those three fields and the back listener, and it can run only once.
 */
package com.welmeria.soulmate.activity.essay;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class EssayListActivity_ViewBinding implements Unbinder {
  private EssayListActivity target;

  private View headBackView;

  public EssayListActivity_ViewBinding(EssayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EssayListActivity_ViewBinding(final EssayListActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshlayout'", PtrClassicFrameLayout.class);
    View view;
    // The back button has no field; its view is kept only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EssayListActivity target = this.target;
    // The first unbind clears target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.recycleview = null;
    target.refreshlayout = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
