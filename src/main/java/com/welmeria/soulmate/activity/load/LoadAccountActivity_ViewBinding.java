/*
 * Ties LoadAccountActivity's ten annotated fields to views in its layout and routes clicks on
 * seven of them to onViewClicked. The constructor finds each required view by id and casts it to
 * the field's type. It also keeps each clickable view so that unbind can remove its listener. The
 * forgot-password text and the two input fields are bound without listeners. unbind may run only
 * once: it nulls every bound field and detaches the listeners, and a second call throws.
 */
package com.welmeria.soulmate.activity.load;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class LoadAccountActivity_ViewBinding implements Unbinder {
  private LoadAccountActivity target;

  /**
   * Kept only so that unbind can detach the click listeners; they are not used for anything else.
   */
  private View rlEscClick;
  private View rlWeixinLoadClick;
  private View rlQqLoadClick;
  private View headBackClick;
  private View ivPhoneClearClick;
  private View ivPwdClearClick;
  private View btnLoadClick;

  public LoadAccountActivity_ViewBinding(LoadAccountActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoadAccountActivity_ViewBinding(final LoadAccountActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, with this description naming the field and method, so
    // the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.rl_esc, "field 'rlEsc' and method 'onViewClicked'");
    target.rlEsc = Utils.castView(view, R.id.rl_esc, "field 'rlEsc'", RelativeLayout.class);
    rlEscClick = view;
    // The debouncing listener ignores repeat clicks until it is re-enabled on the main thread,
    // which keeps a double tap from starting two logins or two authorisations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin_load, "field 'rlWeixinLoad' and method 'onViewClicked'");
    target.rlWeixinLoad = Utils.castView(view, R.id.rl_weixin_load, "field 'rlWeixinLoad'", LinearLayout.class);
    rlWeixinLoadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq_load, "field 'rlQqLoad' and method 'onViewClicked'");
    target.rlQqLoad = Utils.castView(view, R.id.rl_qq_load, "field 'rlQqLoad'", LinearLayout.class);
    rlQqLoadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields get only a typed lookup here; their text handling is added in the activity's
    // initListener.
    target.edInputPhone = Utils.findRequiredViewAsType(source, R.id.ed_input_phone, "field 'edInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'ivPhoneClear' and method 'onViewClicked'");
    target.ivPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'ivPhoneClear'", RelativeLayout.class);
    ivPhoneClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edInputPwd = Utils.findRequiredViewAsType(source, R.id.ed_input_pwd, "field 'edInputPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_clear, "field 'ivPwdClear' and method 'onViewClicked'");
    target.ivPwdClear = Utils.castView(view, R.id.iv_pwd_clear, "field 'ivPwdClear'", RelativeLayout.class);
    ivPwdClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onViewClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    btnLoadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPwdForget is bound but gets no click listener, so taps on it never reach onViewClicked.
    target.tvPwdForget = Utils.findRequiredViewAsType(source, R.id.tv_pwd_forget, "field 'tvPwdForget'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadAccountActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching its views after unbinding; code that
    // touches them later would see null.
    target.rlEsc = null;
    target.rlWeixinLoad = null;
    target.rlQqLoad = null;
    target.headBack = null;
    target.edInputPhone = null;
    target.ivPhoneClear = null;
    target.edInputPwd = null;
    target.ivPwdClear = null;
    target.btnLoad = null;
    target.tvPwdForget = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous classes that refer to the activity.
    rlEscClick.setOnClickListener(null);
    rlEscClick = null;
    rlWeixinLoadClick.setOnClickListener(null);
    rlWeixinLoadClick = null;
    rlQqLoadClick.setOnClickListener(null);
    rlQqLoadClick = null;
    headBackClick.setOnClickListener(null);
    headBackClick = null;
    ivPhoneClearClick.setOnClickListener(null);
    ivPhoneClearClick = null;
    ivPwdClearClick.setOnClickListener(null);
    ivPwdClearClick = null;
    btnLoadClick.setOnClickListener(null);
    btnLoadClick = null;
  }
}
