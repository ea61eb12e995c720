/*
 * Looks up NewTab04Fragment's status bar image and report text by id in the inflated layout and
 * assigns them to its fields. unbind clears both fields.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class NewTab04Fragment_ViewBinding implements Unbinder {
  private NewTab04Fragment target;

  public NewTab04Fragment_ViewBinding(NewTab04Fragment target, View source) {
    this.target = target;

    target.statueBarUser = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBarUser'", ImageView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
  }

  @Override
  public void unbind() {
    NewTab04Fragment target = this.target;
    // The target is set to null on the first unbind, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statueBarUser = null;
    target.tvReport = null;
  }
}
