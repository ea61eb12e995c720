/*
 * Looks up four views by id in the fragment's layout, stores them in the fragment's fields and
 * sends debounced clicks on tv_quick_question to onViewClicked. unbind undoes both steps: it nulls
 * the fields and removes the listener.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TabAdjustFragment_ViewBinding implements Unbinder {
  private TabAdjustFragment target;

  /**
   * Kept here so unbind can remove the click listener after the fragment's own field has been
   * nulled.
   */
  private View tvRuickQuestionView;

  public TabAdjustFragment_ViewBinding(final TabAdjustFragment target, View source) {
    this.target = target;

    target.statueBar = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBar'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrClassicFrameLayout.class);
    View view;
    // findRequiredView throws when the id is missing; the description names both the field and the
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_quick_question, "field 'tvRuickQuestion' and method 'onViewClicked'");
    target.tvRuickQuestion = Utils.castView(view, R.id.tv_quick_question, "field 'tvRuickQuestion'", TextView.class);
    tvRuickQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TabAdjustFragment target = this.target;
    // A second unbind throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statueBar = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.tvRuickQuestion = null;

    tvRuickQuestionView.setOnClickListener(null);
    tvRuickQuestionView = null;
  }
}
