/*
 * Binds CounselorMsgEditActivity's annotated fields to views in its layout and routes clicks on
 * ten views to onViewClicked, all in the constructor; unbind reverses both. Each clickable view is
 * also kept in a private field so its listener can be removed later. Butter Knife's Utils helpers
 * fail with an exception naming the field or method when an id is missing or a view has the wrong
 * type, so the layout and the annotations must stay in step.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class CounselorMsgEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which also serves as the already-unbound marker.
   */
  private CounselorMsgEditActivity target;

  /**
   * Clickable views held only to clear their listeners in unbind, including btn_preview, which has
   * no field in the activity.
   */
  private View headBackClick;
  private View rlGoodFieldClick;
  private View llHonourClick;
  private View llGoodCureClick;
  private View llHelpHourClick;
  private View llEducationClick;
  private View llTrainingClick;
  private View llIntroduceClick;
  private View llIntroduceAudioClick;
  private View btnPreviewClick;

  public CounselorMsgEditActivity_ViewBinding(CounselorMsgEditActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CounselorMsgEditActivity_ViewBinding(CounselorMsgEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if head_back is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws if the layout declares
    // another type.
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackClick = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding to onViewClicked, so a fast double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and need no stored reference.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_good_field, "field 'rlGoodField' and method 'onViewClicked'");
    target.rlGoodField = Utils.castView(view, R.id.rl_good_field, "field 'rlGoodField'", RelativeLayout.class);
    rlGoodFieldClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_honour, "field 'llHonour' and method 'onViewClicked'");
    target.llHonour = Utils.castView(view, R.id.ll_honour, "field 'llHonour'", LinearLayout.class);
    llHonourClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_cure, "field 'llGoodCure' and method 'onViewClicked'");
    target.llGoodCure = Utils.castView(view, R.id.ll_good_cure, "field 'llGoodCure'", LinearLayout.class);
    llGoodCureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_hour, "field 'llHelpHour' and method 'onViewClicked'");
    target.llHelpHour = Utils.castView(view, R.id.ll_help_hour, "field 'llHelpHour'", LinearLayout.class);
    llHelpHourClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_education, "field 'llEducation' and method 'onViewClicked'");
    target.llEducation = Utils.castView(view, R.id.ll_education, "field 'llEducation'", LinearLayout.class);
    llEducationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_training, "field 'llTraining' and method 'onViewClicked'");
    target.llTraining = Utils.castView(view, R.id.ll_training, "field 'llTraining'", LinearLayout.class);
    llTrainingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_introduce, "field 'llIntroduce' and method 'onViewClicked'");
    target.llIntroduce = Utils.castView(view, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    llIntroduceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvGoodField and tvUpdateLabel are display-only targets written by resultSuccess.
    target.tvGoodField = Utils.findRequiredViewAsType(source, R.id.tv_good_field, "field 'tvGoodField'", TextView.class);
    target.tvUpdateLabel = Utils.findRequiredViewAsType(source, R.id.tv_update_msg_label, "field 'tvUpdateLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_introduce_audio, "field 'llIntroduceAudio' and method 'onViewClicked'");
    target.llIntroduceAudio = Utils.castView(view, R.id.ll_introduce_audio, "field 'llIntroduceAudio'", LinearLayout.class);
    llIntroduceAudioClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_preview is required for its click handler only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_preview, "method 'onViewClicked'");
    btnPreviewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CounselorMsgEditActivity target = this.target;
    // A second unbind call fails here instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the layout's views after unbinding.
    target.headBack = null;
    target.headTitle = null;
    target.rlGoodField = null;
    target.llHonour = null;
    target.llGoodCure = null;
    target.llHelpHour = null;
    target.llEducation = null;
    target.llTraining = null;
    target.llIntroduce = null;
    target.tvGoodField = null;
    target.tvUpdateLabel = null;
    target.llIntroduceAudio = null;

    // Removing each listener stops views from calling back into the activity, and nulling the
    // holder releases the view.
    headBackClick.setOnClickListener(null);
    headBackClick = null;
    rlGoodFieldClick.setOnClickListener(null);
    rlGoodFieldClick = null;
    llHonourClick.setOnClickListener(null);
    llHonourClick = null;
    llGoodCureClick.setOnClickListener(null);
    llGoodCureClick = null;
    llHelpHourClick.setOnClickListener(null);
    llHelpHourClick = null;
    llEducationClick.setOnClickListener(null);
    llEducationClick = null;
    llTrainingClick.setOnClickListener(null);
    llTrainingClick = null;
    llIntroduceClick.setOnClickListener(null);
    llIntroduceClick = null;
    llIntroduceAudioClick.setOnClickListener(null);
    llIntroduceAudioClick = null;
    // btn_preview's listener is cleared like the others even though the activity never held it as
    // a field.
    btnPreviewClick.setOnClickListener(null);
    btnPreviewClick = null;
  }
}
