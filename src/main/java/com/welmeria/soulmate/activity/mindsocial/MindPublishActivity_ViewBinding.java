/*
 * Binds the publish screen's header, counter, type selector, anonymity switch and the content and
 * title inputs onto a MindPublishActivity through ButterKnife's Utils lookups against one root
 * view. Three of them, the back text area, the edit button and the type layout, also get debounced
 * click listeners that all forward to the same target.onViewClicked with the clicked view. The
 * constructor fills the target's fields and listeners, and unbind undoes both exactly once.
 * Lookups throw IllegalStateException when a required id is absent or has the wrong type, so the
 * layout must contain every id listed here.
 */
package com.welmeria.soulmate.activity.mindsocial;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.customer.SwitchView;

public class MindPublishActivity_ViewBinding implements Unbinder {
  private MindPublishActivity target;

  /**
   * Each of the three click-bound views is kept in its own field so that unbind can remove the
   * listener after the target's own field has been nulled.
   */
  private View headBackTxtView;

  private View headEditView;

  private View llMindLayoutView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public MindPublishActivity_ViewBinding(MindPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MindPublishActivity_ViewBinding(final MindPublishActivity target, View source) {
    this.target = target;

    View view;
    target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    target.tvHeadBackTxt = Utils.findRequiredViewAsType(source, R.id.tv_head_back_txt, "field 'tvHeadBackTxt'", TextView.class);
    // Clickable views are fetched untyped first, so the same View can both be stored for listener
    // removal and be cast into the target field; the description string only feeds the exception
    // message.
    view = Utils.findRequiredView(source, R.id.head_back_txt, "field 'headBackTxt' and method 'onViewClicked'");
    target.headBackTxt = Utils.castView(view, R.id.head_back_txt, "field 'headBackTxt'", RelativeLayout.class);
    headBackTxtView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before its pending
    // re-enable runs, which prevents double submission from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_edit, "field 'headEdit' and method 'onViewClicked'");
    target.headEdit = Utils.castView(view, R.id.head_edit, "field 'headEdit'", TextView.class);
    headEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHeadRight = Utils.findRequiredViewAsType(source, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
    target.tvNumShow = Utils.findRequiredViewAsType(source, R.id.tv_num_show, "field 'tvNumShow'", TextView.class);
    target.tvMindType = Utils.findRequiredViewAsType(source, R.id.tv_mind_type, "field 'tvMindType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mind_layout, "field 'llMindLayout' and method 'onViewClicked'");
    target.llMindLayout = Utils.castView(view, R.id.ll_mind_layout, "field 'llMindLayout'", LinearLayout.class);
    llMindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchAnonymous = Utils.findRequiredViewAsType(source, R.id.switch_anonymous, "field 'switchAnonymous'", SwitchView.class);
    target.edInputContent = Utils.findRequiredViewAsType(source, R.id.ed_input_content, "field 'edInputContent'", EditText.class);
    target.edInputTitle = Utils.findRequiredViewAsType(source, R.id.ed_input_title, "field 'edInputTitle'", EditText.class);
  }

  @Override
  public void unbind() {
    MindPublishActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of dereferencing
    // already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.tvHeadBackTxt = null;
    target.headBackTxt = null;
    target.headTitle = null;
    target.headEdit = null;
    target.rlHeadRight = null;
    target.tvNumShow = null;
    target.tvMindType = null;
    target.llMindLayout = null;
    target.switchAnonymous = null;
    target.edInputContent = null;
    target.edInputTitle = null;

    // Listeners are detached so the views no longer hold the anonymous classes that capture
    // target.
    headBackTxtView.setOnClickListener(null);
    headBackTxtView = null;
    headEditView.setOnClickListener(null);
    headEditView = null;
    llMindLayoutView.setOnClickListener(null);
    llMindLayoutView = null;
  }
}
