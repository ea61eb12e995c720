/*
 * Binds NewConversationActivity's headBack, headTitle and llOrderLayout by id, failing on any
 * missing view. Debounced back-header clicks are routed to onViewClicked. unbind sets those fields
 * to null and removes the listener, and it throws if it is called a second time.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class NewConversationActivity_ViewBinding implements Unbinder {
  private NewConversationActivity target;

  private View headBackView;

  public NewConversationActivity_ViewBinding(NewConversationActivity target) {
    // Looks up views in the window decor view, which holds the content view the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public NewConversationActivity_ViewBinding(final NewConversationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // This view is required too, so the order layout must exist in the layout even though initView
    // hides it.
    target.llOrderLayout = Utils.findRequiredViewAsType(source, R.id.ll_order_layout, "field 'llOrderLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.llOrderLayout = null;

    // Detaching the listener stops a later click from calling into the unbound activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
