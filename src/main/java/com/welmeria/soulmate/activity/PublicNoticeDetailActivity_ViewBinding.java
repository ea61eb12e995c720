/*
 * Binds PublicNoticeDetailActivity's back view, header title and three notice text views, and
 * routes back clicks to onViewClicked with the clicked view. Construction finds each id under the
 * source root and throws if one is missing or has the wrong type. unbind undoes this by nulling
 * the fields and removing the listener. The back view is kept in headBackView because it is the
 * only view with a listener to detach.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class PublicNoticeDetailActivity_ViewBinding implements Unbinder {
  private PublicNoticeDetailActivity target;

  private View headBackView;

  @UiThread
  public PublicNoticeDetailActivity_ViewBinding(PublicNoticeDetailActivity target) {
    // When only the activity is given, its decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicNoticeDetailActivity_ViewBinding(final PublicNoticeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tv_ttile, "field 'tvTtile'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicNoticeDetailActivity target = this.target;
    // Binding works once: after unbind clears target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.tvTtile = null;
    target.tvTime = null;
    target.tvContent = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
