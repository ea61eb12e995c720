/*
 * Binds QuestionWebviewActivity's header, container and button fields to views found under a root
 * view. Taps on head_back, tv_question and rl_head_right all go to the one onViewClicked(View),
 * which tells them apart by id. unbind nulls the fields and removes the three listeners, and a
 * second unbind call fails.
 */
package com.welmeria.soulmate.activity.webview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class QuestionWebviewActivity_ViewBinding implements Unbinder {
  private QuestionWebviewActivity target;

  /**
   * Each of these three fields holds one clickable view, so unbind can remove its listener.
   */
  private View view2131296804;

  private View view2131298497;

  private View view2131297653;

  public QuestionWebviewActivity_ViewBinding(QuestionWebviewActivity target) {
    // Searches the activity's whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionWebviewActivity_ViewBinding(final QuestionWebviewActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids make findRequiredView throw, and the message names the field and the method that
    // require the view.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    view2131296804 = view;
    // The tapped view is passed on so that onViewClicked can switch on its id. The debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click handler, so they are only looked up and cast.
    target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", LinearLayout.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // The question button is bound and wired before rl_head_right. The order does not matter,
    // because each lookup is independent.
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onViewClicked'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    view2131298497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_right, "field 'rlHeadRight' and method 'onViewClicked'");
    target.rlHeadRight = Utils.castView(view, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
    view2131297653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionWebviewActivity target = this.target;
    // A second unbind call fails here, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.lineLayout = null;
    target.headTitle = null;
    target.tvQuestion = null;
    target.rlHeadRight = null;

    // Clearing each listener lets go of the listeners' references to the activity.
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131298497.setOnClickListener(null);
    view2131298497 = null;
    view2131297653.setOnClickListener(null);
    view2131297653 = null;
  }
}
