/*
 * Binds TestListActivity's title text, list and pull-to-refresh layout by id. Taps on the back
 * control go to its argument-less onViewClicked. unbind, allowed once, nulls those fields and
 * removes the listener from the stored back view.
 */
package com.welmeria.soulmate.activity.testHome;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TestListActivity_ViewBinding implements Unbinder {
  private TestListActivity target;

  /**
   * Only this binding holds the back control, since the activity has no field for it; unbind needs
   * it to detach the listener.
   */
  private View headBackView;

  @UiThread
  public TestListActivity_ViewBinding(TestListActivity target) {
    // When only the activity is given, the search for every id starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestListActivity_ViewBinding(final TestListActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", PtrClassicFrameLayout.class);
    // A missing back control makes this lookup throw, with the quoted text naming the method it
    // was meant for.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestListActivity target = this.target;
    // The null check stops a second unbind before it touches fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mRecycleview = null;
    target.mRefreshLayout = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
