/*
 * Binds the views of CounselorMainActivity's layout into its fields with ButterKnife and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one accepts any root view. Binding must run after the layout is inflated, because
 * every lookup is required.
 */
package com.welmeria.soulmate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CounselorMainActivity_ViewBinding implements Unbinder {
  private CounselorMainActivity target;

  public CounselorMainActivity_ViewBinding(CounselorMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CounselorMainActivity_ViewBinding(CounselorMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.radioWenda = Utils.findRequiredViewAsType(source, R.id.radio_wenda, "field 'radioWenda'", RadioButton.class);
    target.radioZixun = Utils.findRequiredViewAsType(source, R.id.radio_zixun, "field 'radioZixun'", RadioButton.class);
    target.radioMy = Utils.findRequiredViewAsType(source, R.id.radio_my, "field 'radioMy'", RadioButton.class);
    target.tabsRg = Utils.findRequiredViewAsType(source, R.id.tabs_rg, "field 'tabsRg'", RadioGroup.class);
    target.rlRadio = Utils.findRequiredViewAsType(source, R.id.rl_radio, "field 'rlRadio'", RelativeLayout.class);
    target.radioMsg = Utils.findRequiredViewAsType(source, R.id.radio_msg, "field 'radioMsg'", RadioButton.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CounselorMainActivity target = this.target;
    // Nulling target first makes a second unbind fail here instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the Activity's references to the bound views.
    target.fl = null;
    target.radioWenda = null;
    target.radioZixun = null;
    target.radioMy = null;
    target.tabsRg = null;
    target.rlRadio = null;
    target.radioMsg = null;
    target.tvMsgNum = null;
  }
}
