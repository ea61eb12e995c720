/*
 * Connects EssayDetailActivity's bound fields and its click handler to the views in its layout.
 * The constructor looks up each required view, casts it into the matching field, and sends clicks
 * on the send text and the back button to onViewClicked through debouncing listeners. unbind
 * undoes this once by clearing the fields and detaching both listeners; a second call throws.
 */
package com.welmeria.soulmate.activity.essay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class EssayDetailActivity_ViewBinding implements Unbinder {
  private EssayDetailActivity target;

  private View tvTxtSendView;
  private View headBackView;

  /**
   * With no explicit source view, lookups search the window's decor view, so the activity's layout
   * must already be in place.
   */
  public EssayDetailActivity_ViewBinding(EssayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EssayDetailActivity_ViewBinding(final EssayDetailActivity target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.ivReplyEdit = Utils.findRequiredViewAsType(source, R.id.iv_reply_edit, "field 'ivReplyEdit'", ImageView.class);
    target.edInputTxt = Utils.findRequiredViewAsType(source, R.id.ed_input_txt, "field 'edInputTxt'", EditText.class);
    View view;
    // The send view is found once and serves both as the tvTxtSend field and as a click source; it
    // is also kept in tvTxtSendView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_txt_send, "field 'tvTxtSend' and method 'onViewClicked'");
    target.tvTxtSend = Utils.castView(view, R.id.tv_txt_send, "field 'tvTxtSend'", TextView.class);
    tvTxtSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field; its view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EssayDetailActivity target = this.target;
    // target is cleared by the first unbind, so a second call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.recycleview = null;
    target.ivReplyEdit = null;
    target.edInputTxt = null;
    target.tvTxtSend = null;

    tvTxtSendView.setOnClickListener(null);
    tvTxtSendView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
