/*
 * Binds the publish-type screen's views from a root view into fields of the activity using
 * ButterKnife helpers, and routes taps on seven of them to the activity's single onViewClicked
 * handler through debouncing listeners. Every lookup is required, so the layout must already
 * contain each id with the declared type before construction. The four title text views are bound
 * without listeners. Each clickable view is also kept in a field of this binder so unbind can
 * detach its listener. unbind clears those fields and the activity's view fields, after which the
 * binder cannot be unbound again.
 */
package com.welmeria.soulmate.activity.mindsocial;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class PublishTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null check there relies on this to reject a second call.
   */
  private PublishTypeActivity target;

  /**
   * Held only so unbind can remove the click listener again; the other ClickedView fields below
   * follow the same pattern for their own views.
   */
  private View tvBackClickedView;

  private View rlTopLayoutClickedView;

  private View rlXinshiLayoutClickedView;

  private View rlHelpLayoutClickedView;

  private View rlStoryLayoutClickedView;

  private View rlDiscussLayoutClickedView;

  private View rlBottomLayoutClickedView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, otherwise the required lookups fail.
   */
  public PublishTypeActivity_ViewBinding(PublishTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishTypeActivity_ViewBinding(final PublishTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent under the root, and castView does the same when the found view is not the declared
    // type.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickedView = view;
    // The debouncing listener ignores further taps until a posted re-enable runs, so a fast double
    // tap reaches onViewClicked once; the clicked view is passed through so the shared handler can
    // tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top_layout, "field 'rlTopLayout' and method 'onViewClicked'");
    target.rlTopLayout = Utils.castView(view, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
    rlTopLayoutClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title text views are bound for the activity to use but get no listener and no ClickedView
    // field, so unbind only nulls them.
    target.tvTitleXinshi = Utils.findRequiredViewAsType(source, R.id.tv_title_xinshi, "field 'tvTitleXinshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xinshi_layout, "field 'rlXinshiLayout' and method 'onViewClicked'");
    target.rlXinshiLayout = Utils.castView(view, R.id.rl_xinshi_layout, "field 'rlXinshiLayout'", RelativeLayout.class);
    rlXinshiLayoutClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleHelp = Utils.findRequiredViewAsType(source, R.id.tv_title_help, "field 'tvTitleHelp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_help_layout, "field 'rlHelpLayout' and method 'onViewClicked'");
    target.rlHelpLayout = Utils.castView(view, R.id.rl_help_layout, "field 'rlHelpLayout'", RelativeLayout.class);
    rlHelpLayoutClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleStory = Utils.findRequiredViewAsType(source, R.id.tv_title_story, "field 'tvTitleStory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_story_layout, "field 'rlStoryLayout' and method 'onViewClicked'");
    target.rlStoryLayout = Utils.castView(view, R.id.rl_story_layout, "field 'rlStoryLayout'", RelativeLayout.class);
    rlStoryLayoutClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_title_discuss, "field 'tvTitleDiscuss'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_discuss_layout, "field 'rlDiscussLayout' and method 'onViewClicked'");
    target.rlDiscussLayout = Utils.castView(view, R.id.rl_discuss_layout, "field 'rlDiscussLayout'", RelativeLayout.class);
    rlDiscussLayoutClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_layout, "field 'rlBottomLayout' and method 'onViewClicked'");
    target.rlBottomLayout = Utils.castView(view, R.id.rl_bottom_layout, "field 'rlBottomLayout'", RelativeLayout.class);
    rlBottomLayoutClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared before anything else, so a repeated call throws instead of
    // touching already cleared fields.
    PublishTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlTopLayout = null;
    target.tvTitleXinshi = null;
    target.rlXinshiLayout = null;
    target.tvTitleHelp = null;
    target.rlHelpLayout = null;
    target.tvTitleStory = null;
    target.rlStoryLayout = null;
    target.tvTitleDiscuss = null;
    target.rlDiscussLayout = null;
    target.rlBottomLayout = null;

    // Detaching the listeners drops the anonymous objects that hold a reference to the activity;
    // the saved views are then nulled so the binder keeps none of them.
    tvBackClickedView.setOnClickListener(null);
    tvBackClickedView = null;
    rlTopLayoutClickedView.setOnClickListener(null);
    rlTopLayoutClickedView = null;
    rlXinshiLayoutClickedView.setOnClickListener(null);
    rlXinshiLayoutClickedView = null;
    rlHelpLayoutClickedView.setOnClickListener(null);
    rlHelpLayoutClickedView = null;
    rlStoryLayoutClickedView.setOnClickListener(null);
    rlStoryLayoutClickedView = null;
    rlDiscussLayoutClickedView.setOnClickListener(null);
    rlDiscussLayoutClickedView = null;
    rlBottomLayoutClickedView.setOnClickListener(null);
    rlBottomLayoutClickedView = null;
  }
}
