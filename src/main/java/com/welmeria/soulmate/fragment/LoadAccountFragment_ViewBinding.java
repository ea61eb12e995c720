/*
 * Looks up the phone and password fields and the login button by id, and sends button clicks to
 * onViewClicked through a debouncing listener, so quick repeated taps are not each handled. unbind
 * clears the fields, takes the listener off the button and throws if it is called a second time.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class LoadAccountFragment_ViewBinding implements Unbinder {
  private LoadAccountFragment target;

  /**
   * Keeps the button so unbind can take its click listener off after the fields are cleared.
   */
  private View view7f0900b9;

  public LoadAccountFragment_ViewBinding(final LoadAccountFragment target, View source) {
    this.target = target;

    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onViewClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoadAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edPwd = null;
    target.btnLoad = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the fragment.
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
