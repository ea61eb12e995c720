/*
 * Connects WalletMyActivity's back button, title, list and refresh layout to views found under a
 * source view, using the window's decor view when none is given. The back button is both stored in
 * headBack and wired to onViewClicked(), which takes no argument because it handles that one view.
 * Each view is looked up as required, so a missing id or a wrong type fails at binding time. The
 * deposit button is not bound here, since it lives in the list header. unbind clears the fields
 * and listener, and a second call throws.
 */
package com.welmeria.soulmate.activity.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class WalletMyActivity_ViewBinding implements Unbinder {
  private WalletMyActivity target;

  private View headBackView;

  public WalletMyActivity_ViewBinding(WalletMyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletMyActivity_ViewBinding(final WalletMyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    // Casts the view already found rather than looking it up again, so one lookup serves both the
    // field and the listener.
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    WalletMyActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.recycleview = null;
    target.refreshLayout = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
