/*
 * Binds PublicNoticeActivity's back view, title, list and refresh layout fields from its layout,
 * and sends back clicks to the activity's no-argument onViewClicked. The decor-view constructor
 * hands off to the one that takes a source root. Every lookup is required and throws if its id is
 * missing. unbind nulls the four fields, removes the single click listener, and throws if called
 * again.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PublicNoticeActivity_ViewBinding implements Unbinder {
  private PublicNoticeActivity target;

  private View headBackView;

  @UiThread
  public PublicNoticeActivity_ViewBinding(PublicNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicNoticeActivity_ViewBinding(final PublicNoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable posted after the previous debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.recycleview = null;
    target.refreshLayout = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
