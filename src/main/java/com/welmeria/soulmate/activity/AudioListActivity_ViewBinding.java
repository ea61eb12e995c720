/*
 * Binds an AudioListActivity's views to its fields and later clears them. The one-argument
 * constructor binds against the activity window's decor view. The two-argument constructor looks
 * up each required view by id with ButterKnife's Utils, which throws when a view is absent or of
 * the wrong type. It stores each view in the activity and gives the back button a debounced click
 * listener that calls onViewClicked. unbind clears the fields and that listener, and may run only
 * once.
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

public class AudioListActivity_ViewBinding implements Unbinder {
  private AudioListActivity target;

  private View headBackView;

  @UiThread
  public AudioListActivity_ViewBinding(AudioListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioListActivity_ViewBinding(final AudioListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    // The back view is kept here so unbind can detach its click listener after the activity's
    // fields are nulled.
    headBackView = view;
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
    AudioListActivity target = this.target;
    // Nulling target first makes a second unbind call fail at this check instead of touching views
    // that were already released.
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
