/*
 * Connects CounselorWendaDetailActivity to its layout. The constructor looks up each required view
 * under a root and casts it into the matching activity field. It hooks five views to the
 * activity's single onViewClicked handler through debouncing listeners. Each clickable view is
 * also kept in its own field so that unbind can later detach its listener. The constructor must
 * run before the activity uses those fields, and unbind, called once, sets every field back to
 * null.
 */
package com.welmeria.soulmate.activity.questionandanswer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CounselorWendaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CounselorWendaDetailActivity target;

  private View view7f090224;

  private View view7f090576;

  private View view7f0908da;

  private View view7f0908d9;

  private View view7f09093e;

  @UiThread
  public CounselorWendaDetailActivity_ViewBinding(CounselorWendaDetailActivity target) {
    // With no explicit root, the window's decor view is searched, so any id in the activity's
    // content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CounselorWendaDetailActivity_ViewBinding(final CounselorWendaDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The quoted text names the field and the method,
    // so the error message says what needed the view.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    view7f090224 = view;
    // Debouncing drops repeated taps that arrive before the current click is handled, so one tap
    // reaches onViewClicked once. All five views share this handler, so it must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_head_share, "field 'rlShare'", RelativeLayout.class);
    view7f090576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reply_voice, "field 'tvReplyVoice' and method 'onViewClicked'");
    target.tvReplyVoice = Utils.castView(view, R.id.tv_reply_voice, "field 'tvReplyVoice'", TextView.class);
    view7f0908da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInputTxt = Utils.findRequiredViewAsType(source, R.id.ll_input_txt, "field 'llInputTxt'", LinearLayout.class);
    target.llReplyLayout = Utils.findRequiredViewAsType(source, R.id.ll_reply_layout, "field 'llReplyLayout'", LinearLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", PtrClassicFrameLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.statueBarUser = Utils.findRequiredViewAsType(source, R.id.statue_bar_user, "field 'statueBarUser'", ImageView.class);
    // This view has no field in the activity; only its click is bound, so the view7f0908d9 field
    // is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.tv_reply_txt, "method 'onViewClicked'");
    view7f0908d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_txt_send, "method 'onViewClicked'");
    view7f09093e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CounselorWendaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeat unbind finds null and throws, instead of
    // nulling the fields twice.
    this.target = null;

    target.headBack = null;
    target.rlShare = null;
    target.headTitle = null;
    target.recycleview = null;
    target.tvReplyVoice = null;
    target.llInputTxt = null;
    target.llReplyLayout = null;
    target.refreshlayout = null;
    target.llLayout = null;
    target.statueBarUser = null;

    // Each listener is removed because the anonymous listener holds the activity, which would
    // otherwise stay reachable from the view.
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
    view7f090576.setOnClickListener(null);
    view7f090576 = null;
    view7f0908da.setOnClickListener(null);
    view7f0908da = null;
    view7f0908d9.setOnClickListener(null);
    view7f0908d9 = null;
    view7f09093e.setOnClickListener(null);
    view7f09093e = null;
  }
}
