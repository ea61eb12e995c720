/*
 * Binds the activity's views by id and wires the back button to onViewClicked through a debouncing
 * click listener, then undoes both in unbind. The one-argument constructor binds against the
 * window's decor view, so it has to run after the content view is set. unbind clears the target
 * first, so a second call throws IllegalStateException.
 */
package com.welmeria.soulmate.activity.boundless;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.statueview.SimpleMultiStateView;

public class CategoryAllActivity_ViewBinding implements Unbinder {
  private CategoryAllActivity target;

  private View headBackView;

  public CategoryAllActivity_ViewBinding(CategoryAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryAllActivity_ViewBinding(final CategoryAllActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type fails here instead of leaving the
    // field null.
    target.statueBarUser = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBarUser'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.SimpleMultiStateView = Utils.findRequiredViewAsType(source, R.id.SimpleMultiStateView, "field 'SimpleMultiStateView'", SimpleMultiStateView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statueBarUser = null;
    target.recycleview = null;
    target.SimpleMultiStateView = null;
    target.headTitle = null;

    // Keeping the head_back view lets its listener be detached after the target's fields are
    // cleared.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
