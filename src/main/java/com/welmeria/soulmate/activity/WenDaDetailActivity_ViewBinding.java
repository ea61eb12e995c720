/*
 * Binds WenDaDetailActivity's views from its layout into the activity's fields, sends clicks on
 * four of them to one onViewClicked(View) handler, and undoes all of it in unbind(). The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set when it runs. The four clickable views are also kept in this object's own fields, because
 * unbind() clears the activity's fields first and still needs those views to detach their
 * listeners. The target field marks the bound state: unbind() nulls it, and a second call then
 * throws.
 */
package com.welmeria.soulmate.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class WenDaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value is how a repeated unbind() is detected.
   */
  private WenDaDetailActivity target;

  /**
   * These four references exist only so unbind() can remove the click listeners after the
   * activity's fields are already nulled.
   */
  private View headBackView;
  private View tvReplyVoiceView;
  private View tvReplyTxtView;
  private View tvTxtSendView;

  @UiThread
  public WenDaDetailActivity_ViewBinding(WenDaDetailActivity target) {
    // The decor view is the search root, so every id looked up below must already be in the
    // activity's content; a missing one makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenDaDetailActivity_ViewBinding(final WenDaDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception that findRequiredView throws when the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // Butter Knife's debouncing listener drops further clicks until it re-enables itself, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler, which has to tell the views apart by the id of
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call, so no extra reference is kept
    // for them.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reply_voice, "field 'tvReplyVoice' and method 'onViewClicked'");
    target.tvReplyVoice = Utils.castView(view, R.id.tv_reply_voice, "field 'tvReplyVoice'", TextView.class);
    tvReplyVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply_txt, "field 'tvReplyTxt' and method 'onViewClicked'");
    target.tvReplyTxt = Utils.castView(view, R.id.tv_reply_txt, "field 'tvReplyTxt'", TextView.class);
    tvReplyTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.statueBarUser = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBarUser'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenDaDetailActivity target = this.target;
    // A second call throws instead of doing nothing, which exposes a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.recycleview = null;
    target.tvReplyVoice = null;
    target.tvReplyTxt = null;
    target.edInputTxt = null;
    target.tvTxtSend = null;
    target.llInputTxt = null;
    target.llLayout = null;
    target.statueBarUser = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so these views no
    // longer keep it reachable.
    headBackView.setOnClickListener(null);
    headBackView = null;
    tvReplyVoiceView.setOnClickListener(null);
    tvReplyVoiceView = null;
    tvReplyTxtView.setOnClickListener(null);
    tvReplyTxtView = null;
    tvTxtSendView.setOnClickListener(null);
    tvTxtSendView = null;
  }
}
