/*
 * Connects HelpHourActivity's header, value field and container fields to views found under a root
 * view. It sends back, submit and value-field taps to onViewClicked, which picks its branch from
 * the view id. The one-argument constructor uses the window's decor view as that root. Every
 * lookup is required, so a layout missing any of these ids fails when binding runs. The right
 * header image and its container are bound but get no listener here. unbind nulls all seven
 * activity fields and removes the three click listeners. It may run only once.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class HelpHourActivity_ViewBinding implements Unbinder {
  private HelpHourActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View headBackView;
  private View headEditView;
  private View edInputView;

  public HelpHourActivity_ViewBinding(HelpHourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpHourActivity_ViewBinding(final HelpHourActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // The debouncing listener drops clicks that arrive too soon after one it has already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
    target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", TextView.class);
    headEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadRightImg = Utils.findRequiredViewAsType(source, R.id.iv_head_right_img, "field 'ivHeadRightImg'", ImageView.class);
    target.rlHeadRight = Utils.findRequiredViewAsType(source, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ed_input, "field 'edInput' and method 'onViewClicked'");
    target.edInput = Utils.castView(view, R.id.ed_input, "field 'edInput'", TextView.class);
    edInputView = view;
    // Each tap on the value field goes to onViewClicked, which opens the picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHonour = Utils.findRequiredViewAsType(source, R.id.ll_honour, "field 'llHonour'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HelpHourActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.headEdit = null;
    target.ivHeadRightImg = null;
    target.rlHeadRight = null;
    target.edInput = null;
    target.llHonour = null;

    // Removing the listeners stops them from calling the activity after it has been unbound.
    headBackView.setOnClickListener(null);
    headBackView = null;
    headEditView.setOnClickListener(null);
    headEditView = null;
    edInputView.setOnClickListener(null);
    edInputView = null;
  }
}
