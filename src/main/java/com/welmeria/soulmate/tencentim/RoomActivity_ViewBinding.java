/*
 * Connects RoomActivity's fields to the views of its layout and back. The constructor looks up
 * eleven views by id and gives the five call controls one shared debouncing click listener that
 * calls onViewClicked. unbind reverses this by nulling every field, detaching the listeners and
 * dropping the target, and it may run only once.
 */
package com.welmeria.soulmate.tencentim;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds RoomActivity's call views by id and routes the call, speaker, mic, answer and reject
 * clicks to onViewClicked.
 */
public class RoomActivity_ViewBinding implements Unbinder {
  private RoomActivity target;

  /**
   * Kept so that unbind can clear exactly the listeners this binding set.
   */
  private View[] clickViews;

  public RoomActivity_ViewBinding(RoomActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RoomActivity_ViewBinding(final RoomActivity target, View source) {
    this.target = target;

    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click view reaches this same method, which must tell the buttons apart by the view
        // it is passed.
        target.onViewClicked(p0);
      }
    };
    // findRequiredViewAsType throws when the id is missing or the view has another type; the text
    // names the field in that error.
    target.ivCallUp = Utils.findRequiredViewAsType(source, R.id.iv_call_up, "field 'ivCallUp' and method 'onViewClicked'", ImageView.class);
    target.ivHangAnswer = Utils.findRequiredViewAsType(source, R.id.iv_hang_answer, "field 'ivHangAnswer' and method 'onViewClicked'", ImageView.class);
    target.ivHangReject = Utils.findRequiredViewAsType(source, R.id.iv_hang_reject, "field 'ivHangReject' and method 'onViewClicked'", ImageView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
    target.ivHeadImgAnimation = Utils.findRequiredViewAsType(source, R.id.iv_head_img_animation, "field 'ivHeadImgAnimation'", ImageView.class);
    target.ivMic = Utils.findRequiredViewAsType(source, R.id.iv_mic, "field 'ivMic' and method 'onViewClicked'", ImageView.class);
    target.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.iv_speaker, "field 'ivSpeaker' and method 'onViewClicked'", ImageView.class);
    target.llConnectBeforeLayoyt = Utils.findRequiredViewAsType(source, R.id.ll_connect_before_layout, "field 'llConnectBeforeLayoyt'", LinearLayout.class);
    target.llConnectLayout = Utils.findRequiredViewAsType(source, R.id.ll_connect_layout, "field 'llConnectLayout'", LinearLayout.class);
    target.tvCallStatue = Utils.findRequiredViewAsType(source, R.id.tv_call_statue, "field 'tvCallStatue'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one.
    clickViews = new View[]{target.ivCallUp, target.ivSpeaker, target.ivMic, target.ivHangAnswer, target.ivHangReject};
    // Runs after all lookups have succeeded, so the click views are never null here.
    for (View view : clickViews) {
      view.setOnClickListener(click);
    }
  }

  @Override
  public void unbind() {
    RoomActivity target = this.target;
    // Unbinding twice throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset, the five click views included.
    target.ivCallUp = null;
    target.ivHangAnswer = null;
    target.ivHangReject = null;
    target.ivHeadImg = null;
    target.ivHeadImgAnimation = null;
    target.ivMic = null;
    target.ivSpeaker = null;
    target.llConnectBeforeLayoyt = null;
    target.llConnectLayout = null;
    target.tvCallStatue = null;
    target.tvUserName = null;

    // Detached so the views no longer keep the activity reachable.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Nulling the array too leaves this binding holding no views.
    clickViews = null;
  }
}
