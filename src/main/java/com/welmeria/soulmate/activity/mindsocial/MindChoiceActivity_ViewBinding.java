/*
 * Binds MindChoiceActivity's annotated fields to views under a root view and routes clicks on
 * head_edit, the cancel text, to onViewClicked. unbind nulls the fields and detaches that
 * listener.
 */
package com.welmeria.soulmate.activity.mindsocial;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class MindChoiceActivity_ViewBinding implements Unbinder {
  private MindChoiceActivity target;

  /**
   * Held so unbind can remove the listener from the head_edit view.
   */
  private View headEditView;

  @UiThread
  public MindChoiceActivity_ViewBinding(MindChoiceActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MindChoiceActivity_ViewBinding(final MindChoiceActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
    target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", TextView.class);
    headEditView = view;
    // Debounced, so quick repeated taps on cancel do not call onViewClicked in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    target.ivHeadRightImg = Utils.findRequiredViewAsType(source, R.id.iv_head_right_img, "field 'ivHeadRightImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MindChoiceActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.headEdit = null;
    target.recycleview = null;
    target.headBack = null;
    target.ivHeadRightImg = null;

    // Clearing the listener releases the anonymous class's hold on the activity.
    headEditView.setOnClickListener(null);
    headEditView = null;
  }
}
