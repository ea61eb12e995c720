/*
 * Connects an OrderCenterActivity to the views in its layout and sends taps on head_back and
 * head_edit to the activity's onViewClicked. The constructor looks up each view by id under the
 * source view and stores it in the activity's fields. Utils fails construction if a required view
 * is missing or has the wrong type. The two clickable views are also kept here so that unbind can
 * detach their listeners. unbind may run only once, and it clears both the activity's fields and
 * these listeners.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welmeria.soulmate.R;

public class OrderCenterActivity_ViewBinding implements Unbinder {
  private OrderCenterActivity target;

  /**
   * Holds the head_back view so unbind can remove the listener attached to it in the constructor.
   */
  private View view2131296804;

  private View view2131296806;

  public OrderCenterActivity_ViewBinding(OrderCenterActivity target) {
    // Searches the activity's whole window decor view when no narrower source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCenterActivity_ViewBinding(final OrderCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    view2131296804 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous click has been
    // dispatched, then forwards the tapped view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
    target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", TextView.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivHeadRightImg = Utils.findRequiredViewAsType(source, R.id.iv_head_right_img, "field 'ivHeadRightImg'", ImageView.class);
    target.rlHeadRight = Utils.findRequiredViewAsType(source, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderCenterActivity target = this.target;
    // Clearing target before anything else marks the binding as spent, so a second call throws
    // here instead of calling setOnClickListener on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.headEdit = null;
    target.ivHeadRightImg = null;
    target.rlHeadRight = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The anonymous listeners capture target, so they must be detached to stop the views holding
    // the activity.
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
  }
}
