/*
 * Connects OldLoadActivity's annotated fields to the views in its layout and routes clicks on the
 * two tab labels and the back button to onViewClicked. The constructor looks up and casts every
 * view by id. It keeps the three clickable ones so unbind can remove their listeners before
 * clearing all fields. unbind may run only once.
 */
package com.welmeria.soulmate.activity.load;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class OldLoadActivity_ViewBinding implements Unbinder {
  private OldLoadActivity target;

  private View tvRegisteView;

  private View tvLoadView;

  private View headBackView;

  /**
   * Uses the activity's decor view as the lookup root, so the content view must already be set.
   */
  public OldLoadActivity_ViewBinding(OldLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OldLoadActivity_ViewBinding(final OldLoadActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id fails at once, naming the field and click method in the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_registe, "field 'tvRegiste' and method 'onViewClicked'");
    target.tvRegiste = Utils.castView(view, R.id.tv_registe, "field 'tvRegiste'", TextView.class);
    tvRegisteView = view;
    // The debouncing listener ignores a click that arrives while another is still being handled
    // before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load, "field 'tvLoad' and method 'onViewClicked'");
    target.tvLoad = Utils.castView(view, R.id.tv_load, "field 'tvLoad'", TextView.class);
    tvLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The indicator line, pager and header views have no click binding, so they are only looked up
    // and cast.
    target.line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'line'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headEdit = Utils.findRequiredViewAsType(source, R.id.head_edit, "field 'headEdit'", TextView.class);
    target.ivHeadRightImg = Utils.findRequiredViewAsType(source, R.id.iv_head_right_img, "field 'ivHeadRightImg'", ImageView.class);
    target.rlHeadRight = Utils.findRequiredViewAsType(source, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OldLoadActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegiste = null;
    target.tvLoad = null;
    target.line = null;
    target.viewPager = null;
    target.headBack = null;
    target.headTitle = null;
    target.headEdit = null;
    target.ivHeadRightImg = null;
    target.rlHeadRight = null;

    // Removes the listeners from the kept views so they stop referencing the activity after
    // unbinding.
    tvRegisteView.setOnClickListener(null);
    tvRegisteView = null;
    tvLoadView.setOnClickListener(null);
    tvLoadView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
