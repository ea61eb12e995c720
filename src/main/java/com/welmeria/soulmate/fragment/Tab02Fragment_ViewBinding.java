/*
 * Fills Tab02Fragment's status-bar spacer and container fields from the inflated view. A missing
 * id or a wrong view type throws an exception. unbind nulls both fields and the target, so a
 * second call throws.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class Tab02Fragment_ViewBinding implements Unbinder {
  private Tab02Fragment target;

  public Tab02Fragment_ViewBinding(Tab02Fragment target, View source) {
    this.target = target;

    target.statueBar = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBar'", ImageView.class);
    target.linerLayout = Utils.findRequiredViewAsType(source, R.id.liner_layout, "field 'linerLayout'", LinearLayout.class);
  }

  /**
   * The web view is not held here, so unbinding leaves it for onDetach to destroy.
   */
  @Override
  public void unbind() {
    Tab02Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statueBar = null;
    target.linerLayout = null;
  }
}
