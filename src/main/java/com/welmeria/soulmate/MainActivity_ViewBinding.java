/*
 * Binds the views of MainActivity's layout to the activity's fields and routes clicks on the
 * cancel and confirm text views to the activity. The constructor looks up each required view by id
 * in the source view, casts it, and stores it on the target. It also gives both text views
 * debouncing click listeners that call target.onViewClicked. unbind reverses this: it clears every
 * bound field, then removes the two listeners. Each binding object may be unbound only once.
 */
package com.welmeria.soulmate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvEscView;

  private View tvOkView;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no source view given, the lookups search the window's decor view, which holds the whole
    // content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.radioHome = Utils.findRequiredViewAsType(source, R.id.radio_home, "field 'radioHome'", RadioButton.class);
    target.radioTiao = Utils.findRequiredViewAsType(source, R.id.radio_tiao, "field 'radioTiao'", RadioButton.class);
    target.radioTalk = Utils.findRequiredViewAsType(source, R.id.radio_talk, "field 'radioTalk'", RadioButton.class);
    target.radioHelp = Utils.findRequiredViewAsType(source, R.id.radio_help, "field 'radioHelp'", RadioButton.class);
    target.radioMy = Utils.findRequiredViewAsType(source, R.id.radio_my, "field 'radioMy'", RadioButton.class);
    target.tabsRg = Utils.findRequiredViewAsType(source, R.id.tabs_rg, "field 'tabsRg'", RadioGroup.class);
    target.rlRadio = Utils.findRequiredViewAsType(source, R.id.rl_radio, "field 'rlRadio'", RelativeLayout.class);
    View view;
    // The view is looked up once and kept in tvEscView, because unbind needs the raw view to
    // detach the listener after target.tvEsc has been nulled. ButterKnife's required lookup throws
    // if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_esc, "field 'tvEsc' and method 'onViewClicked'");
    target.tvEsc = Utils.castView(view, R.id.tv_esc, "field 'tvEsc'", TextView.class);
    tvEscView = view;
    // A debouncing listener drops a second click that comes in the same frame, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The null target marks a binding that is already cleared, so a second unbind throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.radioHome = null;
    target.radioTiao = null;
    target.radioTalk = null;
    target.radioHelp = null;
    target.radioMy = null;
    target.tabsRg = null;
    target.rlRadio = null;
    target.tvEsc = null;
    target.tvOk = null;
    target.tvMsgNum = null;

    // Removing the listeners drops the anonymous classes that hold the activity as target, so the
    // views no longer reference it.
    tvEscView.setOnClickListener(null);
    tvEscView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
