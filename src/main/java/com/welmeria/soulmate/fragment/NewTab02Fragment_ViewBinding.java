/*
 * Connects NewTab02Fragment's annotated fields to views in its layout, and sends taps on three of
 * those views to the fragment's onViewClicked. The constructor looks up each view by id in the
 * source view, casts it to the field's type and assigns it to the fragment. unbind undoes this
 * exactly once: it nulls the fragment's fields and detaches the listeners.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.customer.KeyWordLayout;

public class NewTab02Fragment_ViewBinding implements Unbinder {
  private NewTab02Fragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the two view fields below serve the
   * same purpose.
   */
  private View tvFreeQuestionView;

  private View rlSearchView;

  private View tvXinshiMoreView;

  /**
   * Each findRequired call throws if the id is absent or the view has a different type; the quoted
   * string names the field, and the method where one applies, for that error message.
   */
  public NewTab02Fragment_ViewBinding(final NewTab02Fragment target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.statueBar = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBar'", ImageView.class);
    target.ivBannerImg = Utils.findRequiredViewAsType(source, R.id.iv_banner_Img, "field 'ivBannerImg'", ImageView.class);
    // The raw view is fetched first and cast separately because it is also needed to attach the
    // listener and to store it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_free_question, "field 'tvFreeQuestion' and method 'onViewClicked'");
    target.tvFreeQuestion = Utils.castView(view, R.id.tv_free_question, "field 'tvFreeQuestion'", TextView.class);
    tvFreeQuestionView = view;
    // Butter Knife's debouncing listener ignores a tap that follows another before the main thread
    // has moved on, then passes the tapped view to onViewClicked, a handler shared by all three
    // clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.keyLayout = Utils.findRequiredViewAsType(source, R.id.key_layout, "field 'keyLayout'", KeyWordLayout.class);
    target.tvSearchInput = Utils.findRequiredViewAsType(source, R.id.tv_search_input, "field 'tvSearchInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearchLayout' and method 'onViewClicked'");
    target.rlSearchLayout = Utils.castView(view, R.id.rl_search, "field 'rlSearchLayout'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mindRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleview_mind, "field 'mindRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_xinshi_more, "field 'tvXinshiMore' and method 'onViewClicked'");
    target.tvXinshiMore = Utils.castView(view, R.id.tv_xinshi_more, "field 'tvXinshiMore'", TextView.class);
    tvXinshiMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewTab02Fragment target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.appbar = null;
    target.statueBar = null;
    target.ivBannerImg = null;
    target.tvFreeQuestion = null;
    target.toolbar = null;
    target.keyLayout = null;
    target.tvSearchInput = null;
    target.rlSearchLayout = null;
    target.mindRecycleView = null;
    target.tvXinshiMore = null;

    // Removing the listeners means these views no longer hold references back to the fragment.
    tvFreeQuestionView.setOnClickListener(null);
    tvFreeQuestionView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    tvXinshiMoreView.setOnClickListener(null);
    tvXinshiMoreView = null;
  }
}
