/*
 * Attaches ManagerTimeNowFragment's annotated fields to views in an inflated layout and sends
 * commit-button clicks to onViewClicked. Every lookup is required, so a layout lacking any of
 * these ids fails in the constructor. unbind nulls each field, drops the click listener and clears
 * target. A second unbind therefore throws rather than acting twice.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.customer.SwitchView;

public class ManagerTimeNowFragment_ViewBinding implements Unbinder {
  private ManagerTimeNowFragment target;

  /**
   * Held apart from the fragment's field so the listener can be removed after that field is
   * cleared.
   */
  private View tvCommitView;

  @UiThread
  public ManagerTimeNowFragment_ViewBinding(final ManagerTimeNowFragment target, View source) {
    this.target = target;

    View view;
    target.recycleviewWeek = Utils.findRequiredViewAsType(source, R.id.recycleview_week, "field 'recycleviewWeek'", RecyclerView.class);
    target.recycleviewHour = Utils.findRequiredViewAsType(source, R.id.recycleview_time, "field 'recycleviewHour'", RecyclerView.class);
    target.switchOpen = Utils.findRequiredViewAsType(source, R.id.switch_open, "field 'switchOpen'", SwitchView.class);
    target.tvTypeChat = Utils.findRequiredViewAsType(source, R.id.tv_type_chat, "field 'tvTypeChat'", TextView.class);
    target.edInputMoney = Utils.findRequiredViewAsType(source, R.id.ed_input_money, "field 'edInputMoney'", EditText.class);
    // One lookup feeds both the TextView field and the click listener; a view of another type
    // makes castView throw.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Debounced, so near-simultaneous taps lead to a single upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTypeMoney = Utils.findRequiredViewAsType(source, R.id.tv_type_money, "field 'tvTypeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerTimeNowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleviewWeek = null;
    target.recycleviewHour = null;
    target.switchOpen = null;
    target.tvTypeChat = null;
    target.edInputMoney = null;
    target.tvCommit = null;
    target.tvTypeMoney = null;

    // Detaching stops a late click from reaching a fragment whose fields are already null.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
