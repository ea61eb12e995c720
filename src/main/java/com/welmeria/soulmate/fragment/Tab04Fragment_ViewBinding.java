/*
 * Fills the five @BindView fields of Tab04Fragment from the fragment's inflated view and nulls
 * them again on unbind. The constructor looks up each id in the source view and checks its type,
 * failing with the quoted field name if a view is missing or of another type.
 */
package com.welmeria.soulmate.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class Tab04Fragment_ViewBinding implements Unbinder {
  private Tab04Fragment target;

  @UiThread
  public Tab04Fragment_ViewBinding(Tab04Fragment target, View source) {
    // The target is kept so unbind can reach its fields later.
    this.target = target;

    target.statueBarUser = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBarUser'", ImageView.class);
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab04Fragment target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statueBarUser = null;
    target.headBack = null;
    target.headTitle = null;
    target.recycleview = null;
    target.refreshLayout = null;
  }
}
