/*
 * Binds a question-and-answer detail screen's header, share button, RecyclerView, reply controls,
 * text input, send button, pull-to-refresh layout and status bar spacer onto a
 * NewWenDaDetailActivity. Five views, back, share, voice reply, text reply and send, get debounced
 * listeners that all call target.onViewClicked with the clicked view, so that one method tells
 * them apart by id. Each of those five is also kept in a private field so unbind can detach its
 * listener. The constructor must see every listed id with a matching type or it throws, and unbind
 * nulls the target's fields and works only once.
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

public class NewWenDaDetailActivity_ViewBinding implements Unbinder {
  private NewWenDaDetailActivity target;

  /**
   * Click-bound views are held here in addition to the target's fields so their listeners can be
   * cleared after the target fields are nulled.
   */
  private View headBackView;

  private View rlShareView;

  private View replyVoiceView;

  private View replyTxtView;

  private View txtSendView;

  /**
   * The decor view is the lookup root, so the activity's layout must be set before binding.
   */
  public NewWenDaDetailActivity_ViewBinding(NewWenDaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewWenDaDetailActivity_ViewBinding(final NewWenDaDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fetching the plain View first lets the same instance be cast into target.headBack and kept
    // in headBackView.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share button shares the single onViewClicked entry point with the other four clickable
    // views.
    view = Utils.findRequiredView(source, R.id.rl_head_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_head_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // Voice and text reply buttons are separate clickable views; the EditText and its container
    // are bound without listeners.
    view = Utils.findRequiredView(source, R.id.tv_reply_voice, "field 'tvReplyVoice' and method 'onViewClicked'");
    target.tvReplyVoice = Utils.castView(view, R.id.tv_reply_voice, "field 'tvReplyVoice'", TextView.class);
    replyVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply_txt, "field 'tvReplyTxt' and method 'onViewClicked'");
    target.tvReplyTxt = Utils.castView(view, R.id.tv_reply_txt, "field 'tvReplyTxt'", TextView.class);
    replyTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edInputTxt = Utils.findRequiredViewAsType(source, R.id.ed_input_txt, "field 'edInputTxt'", EditText.class);
    // The send button is the last click-bound view; typing in edInputTxt triggers nothing from
    // this binding.
    view = Utils.findRequiredView(source, R.id.tv_txt_send, "field 'tvTxtSend' and method 'onViewClicked'");
    target.tvTxtSend = Utils.castView(view, R.id.tv_txt_send, "field 'tvTxtSend'", TextView.class);
    txtSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInputTxt = Utils.findRequiredViewAsType(source, R.id.ll_input_txt, "field 'llInputTxt'", LinearLayout.class);
    target.llReplyLayout = Utils.findRequiredViewAsType(source, R.id.ll_reply_layout, "field 'llReplyLayout'", LinearLayout.class);
    target.ivReplyEdit = Utils.findRequiredViewAsType(source, R.id.iv_reply_edit, "field 'ivReplyEdit'", ImageView.class);
    // The pull-to-refresh container is bound by type only; any refresh handler must be attached by
    // the activity itself.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshlayout'", PtrClassicFrameLayout.class);
    target.statueBarUser = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBarUser'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewWenDaDetailActivity target = this.target;
    // Nulling target before clearing fields makes a repeated unbind fail fast rather than touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.rlShare = null;
    target.headTitle = null;
    target.recycleview = null;
    target.tvReplyVoice = null;
    target.tvReplyTxt = null;
    target.edInputTxt = null;
    target.tvTxtSend = null;
    target.llInputTxt = null;
    target.llReplyLayout = null;
    target.ivReplyEdit = null;
    target.refreshlayout = null;
    target.statueBarUser = null;

    // All five listeners are removed in the same order they were set, and each stored view is
    // dropped afterwards.
    headBackView.setOnClickListener(null);
    headBackView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    replyVoiceView.setOnClickListener(null);
    replyVoiceView = null;
    replyTxtView.setOnClickListener(null);
    replyTxtView = null;
    txtSendView.setOnClickListener(null);
    txtSendView = null;
  }
}
