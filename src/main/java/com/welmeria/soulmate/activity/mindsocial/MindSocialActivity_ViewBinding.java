/*
 * Binds the topic screen's header views, tab strip, app bar, pager, toolbar and status bar spacer
 * onto a MindSocialActivity using ButterKnife's required-view lookups. The back button and the
 * question button also get debounced listeners that forward the clicked view to
 * target.onViewClicked, which switches on the id. unbind nulls every field and detaches both
 * listeners, and may be called only once.
 */
package com.welmeria.soulmate.activity.mindsocial;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welmeria.soulmate.R;

public class MindSocialActivity_ViewBinding implements Unbinder {
  private MindSocialActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in target.headBack.
   */
  private View headBackView;

  private View questionView;

  /**
   * Searches from the decor view, so setContentView must have run before this constructor.
   */
  public MindSocialActivity_ViewBinding(MindSocialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MindSocialActivity_ViewBinding(final MindSocialActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Required lookups throw when the id is absent or of another type, so the layout must keep
    // every id bound here.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statueBar = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBar'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Its id, R.id.tv_free_question, is the case in MindSocialActivity.onViewClicked that runs the
    // publish permission checks.
    view = Utils.findRequiredView(source, R.id.tv_free_question, "field 'tvQuestion' and method 'onViewClicked'");
    target.tvQuestion = Utils.castView(view, R.id.tv_free_question, "field 'tvQuestion'", TextView.class);
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MindSocialActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvReadNum = null;
    target.tvIntroduce = null;
    target.rlTopLayout = null;
    target.tab = null;
    target.appbar = null;
    target.viewPager = null;
    target.headBack = null;
    target.statueBar = null;
    target.toolbar = null;
    target.tvQuestion = null;

    // Detaching listeners drops the anonymous classes' reference to the finished activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
    questionView.setOnClickListener(null);
    questionView = null;
  }
}
