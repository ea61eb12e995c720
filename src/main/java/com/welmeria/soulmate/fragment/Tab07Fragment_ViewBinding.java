/*
 * Looks up statue_bar_user and liner_layout in the given root view and stores them, typed, in the
 * fragment's fields; unbind clears those fields and drops the target.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class Tab07Fragment_ViewBinding implements Unbinder {
  private Tab07Fragment target;

  public Tab07Fragment_ViewBinding(Tab07Fragment target, View source) {
    this.target = target;

    target.statueBar = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBar'", ImageView.class);
    target.linerLayout = Utils.findRequiredViewAsType(source, R.id.liner_layout, "field 'linerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Tab07Fragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statueBar = null;
    target.linerLayout = null;
  }
}
