/*
 * Binds FriendReplyDetailActivity's @BindView fields to views found under a root view and routes
 * clicks on the back header and the send button to onViewClicked. The constructor does every
 * lookup once. unbind later clears those fields and detaches both click listeners, and it can be
 * called only once.
 */
package com.welmeria.soulmate.activity.mindsocial;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FriendReplyDetailActivity_ViewBinding implements Unbinder {
  private FriendReplyDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View headBackView;

  private View tvTxtSendView;

  /**
   * Uses the window's decor view as the root, so every id must be found within the activity's own
   * view tree.
   */
  public FriendReplyDetailActivity_ViewBinding(FriendReplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendReplyDetailActivity_ViewBinding(final FriendReplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, rather than leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one on
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.ivReplyEdit = Utils.findRequiredViewAsType(source, R.id.iv_reply_edit, "field 'ivReplyEdit'", ImageView.class);
    target.edInputTxt = Utils.findRequiredViewAsType(source, R.id.ed_input_txt, "field 'edInputTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_txt_send, "field 'tvTxtSend' and method 'onViewClicked'");
    target.tvTxtSend = Utils.castView(view, R.id.tv_txt_send, "field 'tvTxtSend'", TextView.class);
    tvTxtSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInputTxt = Utils.findRequiredViewAsType(source, R.id.ll_input_txt, "field 'llInputTxt'", LinearLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    FriendReplyDetailActivity target = this.target;
    // A second unbind throws, because the first one sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.recycleview = null;
    target.ivReplyEdit = null;
    target.edInputTxt = null;
    target.tvTxtSend = null;
    target.llInputTxt = null;
    target.refreshlayout = null;

    // Removing the listeners drops their references to the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
    tvTxtSendView.setOnClickListener(null);
    tvTxtSendView = null;
  }
}
