/*
 * Binds LoadRegisteFragment's four views from the inflated layout and wires the code link and the
 * login button to its onViewClicked through ButterKnife's debouncing click listeners. The
 * constructor does all the setup, and unbind reverses it once: it clears the fragment's view
 * fields and the two listeners, and throws if called again.
 */
package com.welmeria.soulmate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class LoadRegisteFragment_ViewBinding implements Unbinder {
  private LoadRegisteFragment target;

  private View tvIdentifyView;
  private View btnLoadView;

  public LoadRegisteFragment_ViewBinding(final LoadRegisteFragment target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edIdentify = Utils.findRequiredViewAsType(source, R.id.ed_identify, "field 'edIdentify'", EditText.class);
    // The two clickable views are kept in fields so unbind can detach their listeners; both
    // forward to the same onViewClicked, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_identify, "field 'tvIdentify' and method 'onViewClicked'");
    target.tvIdentify = Utils.castView(view, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
    tvIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onViewClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    btnLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoadRegisteFragment target = this.target;
    // A null target means unbind already ran, so a second call fails with IllegalStateException
    // rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhone = null;
    target.edIdentify = null;
    target.tvIdentify = null;
    target.btnLoad = null;

    tvIdentifyView.setOnClickListener(null);
    tvIdentifyView = null;
    btnLoadView.setOnClickListener(null);
    btnLoadView = null;
  }
}
