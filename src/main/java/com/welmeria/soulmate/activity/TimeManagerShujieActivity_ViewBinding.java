/*
 * Connects the activity's four view fields to the layout and its back button to onViewClicked,
 * using the same pattern of finding, casting and adding a listener. Only head_back gets a
 * listener, so only its view is kept in a private field for unbind() to clear. The tab layout,
 * pager and title are plain field assignments, and unbind() undoes them by nulling.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welmeria.soulmate.R;

/**
 * Binds TimeManagerShujieActivity's header, tabs and pager, and sends the back button to
 * onViewClicked. unbind() undoes both once.
 */
public class TimeManagerShujieActivity_ViewBinding implements Unbinder {
  private TimeManagerShujieActivity target;

  /**
   * The only view reference held here, and unbind() uses it to remove the back listener.
   */
  private View headBackView;

  public TimeManagerShujieActivity_ViewBinding(TimeManagerShujieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimeManagerShujieActivity_ViewBinding(final TimeManagerShujieActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onViewClicked takes no argument, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // findRequiredViewAsType finds and casts in one step, so a layout whose tabLayout id is not a
    // TabLayout fails here when the activity is bound.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TimeManagerShujieActivity target = this.target;
    // A second unbind() throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
