/*
 * Connects TrainActivity's annotated fields and its click handler to views in a given source view,
 * by default the window's decor view. The constructor looks up each required view by id, casts it,
 * stores it in the target's field, and sends head_back and head_edit clicks to onViewClicked.
 * unbind undoes all of this once, clearing the fields and click listeners.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class TrainActivity_ViewBinding implements Unbinder {
  private TrainActivity target;

  private View headBackView;

  private View headEditView;

  public TrainActivity_ViewBinding(TrainActivity target) {
    // The decor view must already hold the activity's content, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TrainActivity_ViewBinding(final TrainActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method. It appears in the exception thrown when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // The debouncing listener ignores a repeat click that arrives in quick succession. This keeps
    // a double tap on submit from sending twice.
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
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainActivity target = this.target;
    // A second call throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.headEdit = null;
    target.recycleview = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    headBackView.setOnClickListener(null);
    headBackView = null;
    headEditView.setOnClickListener(null);
    headEditView = null;
  }
}
