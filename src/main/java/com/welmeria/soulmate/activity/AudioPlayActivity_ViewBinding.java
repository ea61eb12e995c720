/*
 * Binds an AudioPlayActivity's views to its fields and later clears them. The one-argument
 * constructor binds against the activity window's decor view. The two-argument constructor fetches
 * each view by id through ButterKnife's Utils, which throws if a view is missing or has the wrong
 * type. Six of the views, the back button and the five player controls, also get a debounced click
 * listener that passes the clicked view to onViewClicked, which then picks the action by view id.
 * unbind nulls every field and detaches those listeners. It must run after binding and at most
 * once.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class AudioPlayActivity_ViewBinding implements Unbinder {
  private AudioPlayActivity target;

  /**
   * Each clickable view is kept here as well as in the activity so unbind can still reach it to
   * detach the listener after the activity fields are nulled.
   */
  private View headBackView;

  private View tvPlayModelRepeatView;

  private View tvPlayLastView;

  private View tvPlayView;

  private View tvPlayNextView;

  private View tvInterestView;

  @UiThread
  public AudioPlayActivity_ViewBinding(AudioPlayActivity target) {
    // Binding against the decor view lets every id anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioPlayActivity_ViewBinding(final AudioPlayActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the handler, so a missing view reports what needed it.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // Debouncing drops a click that arrives too close after another, so a quick double tap on
    // previous or next does not move the index twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // The activity needs this view's concrete type, AppCompatSeekBar, so a view of another class
    // in the layout makes binding throw.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
    target.textViewProgress = Utils.findRequiredViewAsType(source, R.id.text_view_progress, "field 'textViewProgress'", TextView.class);
    target.textViewDuration = Utils.findRequiredViewAsType(source, R.id.text_view_duration, "field 'textViewDuration'", TextView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    // The click listeners all pass the view through; the activity switches on its id, so a new
    // control must be added here and to that switch.
    view = Utils.findRequiredView(source, R.id.tv_play_model_repeat, "field 'tvPlayModelRepeat' and method 'onViewClicked'");
    target.tvPlayModelRepeat = Utils.castView(view, R.id.tv_play_model_repeat, "field 'tvPlayModelRepeat'", ImageView.class);
    tvPlayModelRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play_last, "field 'tvPlayLast' and method 'onViewClicked'");
    target.tvPlayLast = Utils.castView(view, R.id.tv_play_last, "field 'tvPlayLast'", ImageView.class);
    tvPlayLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'onViewClicked'");
    target.tvPlay = Utils.castView(view, R.id.tv_play, "field 'tvPlay'", ImageView.class);
    tvPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play_next, "field 'tvPlayNext' and method 'onViewClicked'");
    target.tvPlayNext = Utils.castView(view, R.id.tv_play_next, "field 'tvPlayNext'", ImageView.class);
    tvPlayNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_interest, "field 'tvInterest' and method 'onViewClicked'");
    target.tvInterest = Utils.castView(view, R.id.tv_interest, "field 'tvInterest'", ImageView.class);
    tvInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cover and title views take no clicks, so they are only looked up and cast.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPlayActivity target = this.target;
    // Clearing target first makes a second unbind call fail at this check rather than touch views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.seekBar = null;
    target.textViewProgress = null;
    target.textViewDuration = null;
    target.layoutProgress = null;
    target.tvPlayModelRepeat = null;
    target.tvPlayLast = null;
    target.tvPlay = null;
    target.tvPlayNext = null;
    target.tvInterest = null;
    target.ivImg = null;
    target.tvTitle = null;

    // Removing the listeners keeps these views from holding references to the activity through
    // their click handlers after unbinding.
    headBackView.setOnClickListener(null);
    headBackView = null;
    tvPlayModelRepeatView.setOnClickListener(null);
    tvPlayModelRepeatView = null;
    tvPlayLastView.setOnClickListener(null);
    tvPlayLastView = null;
    tvPlayView.setOnClickListener(null);
    tvPlayView = null;
    tvPlayNextView.setOnClickListener(null);
    tvPlayNextView = null;
    tvInterestView.setOnClickListener(null);
    tvInterestView = null;
  }
}
