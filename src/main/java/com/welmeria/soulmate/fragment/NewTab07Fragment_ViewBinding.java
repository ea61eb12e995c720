/*
 * Connects NewTab07Fragment's five bound fields to views in its inflated layout, and clears them
 * again. The constructor looks up each id in source, checks the view against the expected type and
 * assigns it to the target. unbind drops the target reference and nulls the same fields, so a
 * second call throws IllegalStateException.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welmeria.soulmate.R;

public class NewTab07Fragment_ViewBinding implements Unbinder {
  private NewTab07Fragment target;

  public NewTab07Fragment_ViewBinding(NewTab07Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type, and its
    // message names the quoted field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.statueBar = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBar'", ImageView.class);
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewTab07Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.statueBar = null;
    target.headBack = null;
    target.headTitle = null;
  }
}
