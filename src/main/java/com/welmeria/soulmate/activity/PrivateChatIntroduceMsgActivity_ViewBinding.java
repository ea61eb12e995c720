/*
 * Connects the views of PrivateChatIntroduceMsgActivity's layout to its fields and sends clicks on
 * the back, save and copy views to its onViewClicked. The constructor finds each view by id under
 * a source view, casts it to the field type and attaches a debouncing click listener. unbind later
 * nulls those fields and removes the listeners. The three listener views are kept here so that
 * unbind can detach them.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;

public class PrivateChatIntroduceMsgActivity_ViewBinding implements Unbinder {
  private PrivateChatIntroduceMsgActivity target;

  private View headBackView;

  private View btnSaveView;

  private View btnCopyView;

  @UiThread
  public PrivateChatIntroduceMsgActivity_ViewBinding(PrivateChatIntroduceMsgActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateChatIntroduceMsgActivity_ViewBinding(final PrivateChatIntroduceMsgActivity target,
      View source) {
    this.target = target;

    // Utils.findRequiredView throws IllegalStateException with the given description when an id is
    // absent, so a layout missing any of these ids fails here.
    View view;
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // Debouncing drops a click that arrives before the main thread has run the re-enable posted
    // after the previous debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChatNote = Utils.findRequiredViewAsType(source, R.id.tv_chat_note, "field 'tvChatNote'", TextView.class);
    // btn_copy has a click method in the activity but no field, so only its view is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'");
    btnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateChatIntroduceMsgActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.headTitle = null;
    target.edInput = null;
    target.btnSave = null;
    target.tvChatNote = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
  }
}
