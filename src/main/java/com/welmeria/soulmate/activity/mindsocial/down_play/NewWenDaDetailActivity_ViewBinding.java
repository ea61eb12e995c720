/*
 * Binds the answer-detail screen's views into fields of the activity, including its list, the text
 * input and the reply controls. Taps on the back area and on the voice, text and send controls go
 * to the activity's single onViewClicked handler. Lookups are required, so the layout must contain
 * every id with the declared type before construction. Clickable views are remembered so unbind
 * can detach their listeners; unbind also nulls all ten activity fields and refuses a second call.
 */
package com.welmeria.soulmate.activity.mindsocial.down_play;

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

public class NewWenDaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as already released.
   */
  private NewWenDaDetailActivity target;

  private View headBackClickedView;

  private View tvReplyVoiceClickedView;

  private View tvReplyTxtClickedView;

  private View tvTxtSendClickedView;

  public NewWenDaDetailActivity_ViewBinding(NewWenDaDetailActivity target) {
    // The decor view serves as the lookup root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public NewWenDaDetailActivity_ViewBinding(final NewWenDaDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back control is a RelativeLayout here, and the type given to castView must match the
    // layout's view or binding throws with this description.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackClickedView = view;
    // Debounced like the other three clickable views; all four share one handler, which receives
    // the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener, like this one and the list, input and layouts below, are
    // only nulled in unbind.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reply_voice, "field 'tvReplyVoice' and method 'onViewClicked'");
    target.tvReplyVoice = Utils.castView(view, R.id.tv_reply_voice, "field 'tvReplyVoice'", TextView.class);
    tvReplyVoiceClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply_txt, "field 'tvReplyTxt' and method 'onViewClicked'");
    target.tvReplyTxt = Utils.castView(view, R.id.tv_reply_txt, "field 'tvReplyTxt'", TextView.class);
    tvReplyTxtClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edInputTxt = Utils.findRequiredViewAsType(source, R.id.ed_input_txt, "field 'edInputTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_txt_send, "field 'tvTxtSend' and method 'onViewClicked'");
    target.tvTxtSend = Utils.castView(view, R.id.tv_txt_send, "field 'tvTxtSend'", TextView.class);
    tvTxtSendClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInputTxt = Utils.findRequiredViewAsType(source, R.id.ll_input_txt, "field 'llInputTxt'", LinearLayout.class);
    target.llReplyLayout = Utils.findRequiredViewAsType(source, R.id.ll_reply_layout, "field 'llReplyLayout'", LinearLayout.class);
    target.statueBarUser = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBarUser'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewWenDaDetailActivity target = this.target;
    // A second unbind finds the target already null and throws.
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
    target.llReplyLayout = null;
    target.statueBarUser = null;

    // Removing each listener drops its reference to the activity before the saved view fields are
    // cleared.
    headBackClickedView.setOnClickListener(null);
    headBackClickedView = null;
    tvReplyVoiceClickedView.setOnClickListener(null);
    tvReplyVoiceClickedView = null;
    tvReplyTxtClickedView.setOnClickListener(null);
    tvReplyTxtClickedView = null;
    tvTxtSendClickedView.setOnClickListener(null);
    tvTxtSendClickedView = null;
  }
}
