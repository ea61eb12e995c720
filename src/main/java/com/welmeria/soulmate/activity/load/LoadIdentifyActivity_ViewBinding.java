/*
 * Connects LoadIdentifyActivity's annotated fields to the views in its layout and routes clicks on
 * four of them to onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type. It keeps the clickable views so unbind can detach their listeners. unbind then
 * clears every field and may run only once.
 */
package com.welmeria.soulmate.activity.load;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.customer.PayPsdInputView;

public class LoadIdentifyActivity_ViewBinding implements Unbinder {
  private LoadIdentifyActivity target;

  private View headBackView;

  private View rlEscView;

  private View tvLeftSecondView;

  private View btnLoadView;

  /**
   * Looks views up from the activity's decor view, so the layout must already be set when this
   * runs.
   */
  public LoadIdentifyActivity_ViewBinding(LoadIdentifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadIdentifyActivity_ViewBinding(final LoadIdentifyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id fails here, with the quoted field and method names in the
    // error message.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    // The debouncing listener ignores a click that arrives while another is still being handled,
    // then forwards to the activity's single click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_esc, "field 'rlEsc' and method 'onViewClicked'");
    target.rlEsc = Utils.castView(view, R.id.rl_esc, "field 'rlEsc'", RelativeLayout.class);
    rlEscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click binding are only looked up and cast, and this class keeps no reference
    // to them.
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_second, "field 'tvLeftSecond' and method 'onViewClicked'");
    target.tvLeftSecond = Utils.castView(view, R.id.tv_left_second, "field 'tvLeftSecond'", TextView.class);
    tvLeftSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inputIdentify = Utils.findRequiredViewAsType(source, R.id.input_identify, "field 'inputIdentify'", PayPsdInputView.class);
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onViewClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    btnLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoadIdentifyActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.rlEsc = null;
    target.tvStatue = null;
    target.tvPhone = null;
    target.tvLeftSecond = null;
    target.inputIdentify = null;
    target.btnLoad = null;

    // Listeners are removed from the kept views so those views no longer hold the activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
    rlEscView.setOnClickListener(null);
    rlEscView = null;
    tvLeftSecondView.setOnClickListener(null);
    tvLeftSecondView = null;
    btnLoadView.setOnClickListener(null);
    btnLoadView = null;
  }
}
