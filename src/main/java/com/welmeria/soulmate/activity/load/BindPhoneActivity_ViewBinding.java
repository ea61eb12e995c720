/*
 * Ties BindPhoneActivity's annotated fields to views in its layout and routes clicks on its four
 * clickable views to onViewClicked. The constructor looks up each required view by id and casts it
 * to the field's type. For each clickable view it also keeps the view, so that unbind can remove
 * its listener later. unbind may run only once: it nulls the activity's fields and detaches the
 * listeners, and a second call throws.
 */
package com.welmeria.soulmate.activity.load;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * These hold the views only so that unbind can remove their listeners; the activity's own fields
   * are cleared separately.
   */
  private View headBackClick;
  private View rlEscClick;
  private View ivPhoneClearClick;
  private View btnNextClick;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error if the id is missing from the layout, so each of
    // these views must exist.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackClick = view;
    // Butter Knife's debouncing listener ignores a further click until it is re-enabled on the
    // main thread, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_esc, "field 'rlEsc' and method 'onViewClicked'");
    target.rlEsc = Utils.castView(view, R.id.rl_esc, "field 'rlEsc'", RelativeLayout.class);
    rlEscClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler need only a typed lookup and keep no listener reference.
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input_phone, "field 'edInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'ivPhoneClear' and method 'onViewClicked'");
    target.ivPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'ivPhoneClear'", RelativeLayout.class);
    ivPhoneClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A null target marks the bindings as already cleared, so a repeated unbind fails here with a
    // clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.rlEsc = null;
    target.tvStatue = null;
    target.edInput = null;
    target.ivPhoneClear = null;
    target.btnNext = null;

    // Removing the listeners drops the anonymous classes that refer back to the activity.
    headBackClick.setOnClickListener(null);
    headBackClick = null;
    rlEscClick.setOnClickListener(null);
    rlEscClick = null;
    ivPhoneClearClick.setOnClickListener(null);
    ivPhoneClearClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
  }
}
