/*
 * Finds AudioColumnActivity's header, tab layout and view pager under the given root and sends
 * clicks on the back header to the activity's no-argument onViewClicked. Only the back header gets
 * a listener, so its view is the only one stored here. unbind nulls the four target fields,
 * removes that listener and throws if the bindings were already cleared.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welmeria.soulmate.R;

public class AudioColumnActivity_ViewBinding implements Unbinder {
  private AudioColumnActivity target;

  private View view7f090224;

  @UiThread
  public AudioColumnActivity_ViewBinding(AudioColumnActivity target) {
    // The lookups search the decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioColumnActivity_ViewBinding(final AudioColumnActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    view7f090224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioColumnActivity target = this.target;
    // Stops a second unbind before it touches cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The listener is removed through this reference because target.headBack was nulled above.
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
  }
}
