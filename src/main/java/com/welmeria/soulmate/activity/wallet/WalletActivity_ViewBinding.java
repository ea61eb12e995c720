/*
 * Connects WalletActivity's annotated fields and its click handler to views found under a source
 * view. The one-argument constructor uses the window's decor view as that source. Each view is
 * looked up as required, so a missing id or a view of the wrong type fails during binding rather
 * than later. Both clickable ids call the same onViewClicked with the clicked view, which lets the
 * activity's switch tell them apart. unbind clears the fields and listeners, and a second call
 * throws.
 */
package com.welmeria.soulmate.activity.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welmeria.soulmate.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's fields are cleared.
   */
  private View headBackView;

  private View depositView;

  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.tvMoneyMe = Utils.findRequiredViewAsType(source, R.id.tv_money_me, "field 'tvMoneyMe'", TextView.class);
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    target.tvMoneyTerrace = Utils.findRequiredViewAsType(source, R.id.tv_money_terrace, "field 'tvMoneyTerrace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    // DebouncingOnClickListener ignores a click that arrives straight after another, so a quick
    // double tap opens one deposit screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit, "method 'onViewClicked'");
    depositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of touching
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.headTitle = null;
    target.tvMoneyMe = null;
    target.tvMoneyTotal = null;
    target.tvMoneyTerrace = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
    depositView.setOnClickListener(null);
    depositView = null;
  }
}
