/*
 * Binds EductionActivity's header and education views and routes clicks on head_back, head_edit
 * and rl_education to onViewClicked through Butter Knife's debouncing listener; unbind clears the
 * fields and listeners.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class EductionActivity_ViewBinding implements Unbinder {
  private EductionActivity target;

  private View headBackClick;
  private View headEditClick;
  /**
   * rl_education is kept only for unbinding, since the activity has no field for it.
   */
  private View rlEducationClick;

  public EductionActivity_ViewBinding(EductionActivity target) {
    // The decor view root requires the activity's content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public EductionActivity_ViewBinding(EductionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
    // head_edit is both a field, styled in initView, and the submit click source.
    target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", TextView.class);
    headEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEduction = Utils.findRequiredViewAsType(source, R.id.tv_eduction, "field 'tvEduction'", TextView.class);
    // A missing rl_education id throws with this description, even though no field is bound.
    view = Utils.findRequiredView(source, R.id.rl_education, "method 'onViewClicked'");
    rlEducationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EductionActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.headEdit = null;
    // After this the activity's view fields are null, so code running after unbind must not touch
    // them.
    target.tvEduction = null;

    headBackClick.setOnClickListener(null);
    headBackClick = null;
    headEditClick.setOnClickListener(null);
    headEditClick = null;
    // Listener removal stops late clicks from reaching an unbound activity.
    rlEducationClick.setOnClickListener(null);
    rlEducationClick = null;
  }
}
