/*
 * Looks up the four annotated views of UserMsgShowActivity under a root view, stores them in its
 * fields, and routes clicks on the back view to onViewClicked. unbind clears those fields and the
 * click listener again, and a second call throws.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class UserMsgShowActivity_ViewBinding implements Unbinder {
  private UserMsgShowActivity target;

  /**
   * The back view is kept so unbind can remove its click listener.
   */
  private View view7f090224;

  @UiThread
  public UserMsgShowActivity_ViewBinding(UserMsgShowActivity target) {
    // Uses the window's decor view as the root. The required lookups throw when a view is missing,
    // so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMsgShowActivity_ViewBinding(final UserMsgShowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    view7f090224 = view;
    // DebouncingOnClickListener ignores clicks that follow another too closely, so one fast double
    // tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrClassicFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMsgShowActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view7f090224.setOnClickListener(null);
    view7f090224 = null;
  }
}
