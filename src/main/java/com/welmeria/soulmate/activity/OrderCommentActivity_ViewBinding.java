/*
 * Connects an OrderCommentActivity to the views in its layout and routes taps on six views to the
 * activity's onViewClicked. The constructor looks up each view by id under the source view and
 * assigns 23 activity fields. Utils fails construction if a required view is missing or has the
 * wrong type. Each clickable view is also kept in its own field here so that unbind can detach the
 * listener. One of them, ll_hide_name, has no matching field on the activity. unbind may run only
 * once; it nulls all 23 fields and then clears the six listeners.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.customer.DiscussTagLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  private OrderCommentActivity target;

  /**
   * Each of these holds one clickable view: head_back, btn_commmit, the three level rows, and
   * ll_hide_name. They are kept only so that unbind can reach those views again.
   */
  private View view2131296804;

  private View view2131296435;

  private View view2131297204;

  private View view2131297206;

  private View view2131297207;

  private View view2131297172;

  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    // Searches the activity's whole window decor view when no narrower source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCommentActivity_ViewBinding(final OrderCommentActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing id points to the
    // binding that needs it.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    view2131296804 = view;
    // Filters a tap that arrives before the previous click has been dispatched, then forwards the
    // view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    // Unlike head_back, head_edit is bound here only as a field, so taps on it do not reach
    // onViewClicked.
    target.headEdit = Utils.findRequiredViewAsType(source, R.id.head_edit, "field 'headEdit'", TextView.class);
    target.ivHeadRightImg = Utils.findRequiredViewAsType(source, R.id.iv_head_right_img, "field 'ivHeadRightImg'", ImageView.class);
    target.rlHeadRight = Utils.findRequiredViewAsType(source, R.id.rl_head_right, "field 'rlHeadRight'", RelativeLayout.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.edInput = Utils.findRequiredViewAsType(source, R.id.ed_input, "field 'edInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commmit, "field 'btnCommmit' and method 'onViewClicked'");
    target.btnCommmit = Utils.castView(view, R.id.btn_commmit, "field 'btnCommmit'", Button.class);
    view2131296435 = view;
    // The submit button shares the same handler; onViewClicked checks the input and sends the
    // comment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPleaseDegree = Utils.findRequiredViewAsType(source, R.id.tv_please_degree, "field 'tvPleaseDegree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_please_no, "field 'llPleaseNo' and method 'onViewClicked'");
    target.llPleaseNo = Utils.castView(view, R.id.ll_please_no, "field 'llPleaseNo'", LinearLayout.class);
    view2131297204 = view;
    // The three level rows all call the same method; the activity tells them apart by view id and
    // maps them to levels 1, 2 and 3.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_please_yes, "field 'llPleaseYes' and method 'onViewClicked'");
    target.llPleaseYes = Utils.castView(view, R.id.ll_please_yes, "field 'llPleaseYes'", LinearLayout.class);
    view2131297206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_please_yes_more, "field 'llPleaseYesMore' and method 'onViewClicked'");
    target.llPleaseYesMore = Utils.castView(view, R.id.ll_please_yes_more, "field 'llPleaseYesMore'", LinearLayout.class);
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", DiscussTagLayout.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    target.ivPleaseNo = Utils.findRequiredViewAsType(source, R.id.iv_please_no, "field 'ivPleaseNo'", ImageView.class);
    target.tvPleaseNo = Utils.findRequiredViewAsType(source, R.id.tv_please_no, "field 'tvPleaseNo'", TextView.class);
    target.ivPleaseYes = Utils.findRequiredViewAsType(source, R.id.iv_please_yes, "field 'ivPleaseYes'", ImageView.class);
    target.tvPleaseYes = Utils.findRequiredViewAsType(source, R.id.tv_please_yes, "field 'tvPleaseYes'", TextView.class);
    target.ivPleaseYesMore = Utils.findRequiredViewAsType(source, R.id.iv_please_yes_more, "field 'ivPleaseYesMore'", ImageView.class);
    target.tvPleaseYesMore = Utils.findRequiredViewAsType(source, R.id.tv_please_yes_more, "field 'tvPleaseYesMore'", TextView.class);
    target.ivHideName = Utils.findRequiredViewAsType(source, R.id.iv_hide_name, "field 'ivHideName'", ImageView.class);
    // This view is looked up only to attach a listener, so only the view field below needs
    // clearing later.
    view = Utils.findRequiredView(source, R.id.ll_hide_name, "method 'onViewClicked'");
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCommentActivity target = this.target;
    // Clearing target first makes a second call throw, instead of failing later on the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds any of its views, so activity code that touches
    // them after unbind gets a NullPointerException.
    target.headBack = null;
    target.headTitle = null;
    target.headEdit = null;
    target.ivHeadRightImg = null;
    target.rlHeadRight = null;
    target.ivHeadImg = null;
    target.tvName = null;
    target.tvRole = null;
    target.edInput = null;
    target.btnCommmit = null;
    target.tvPleaseDegree = null;
    target.llPleaseNo = null;
    target.llPleaseYes = null;
    target.llPleaseYesMore = null;
    target.tagLayout = null;
    target.tvInputNum = null;
    target.ivPleaseNo = null;
    target.tvPleaseNo = null;
    target.ivPleaseYes = null;
    target.tvPleaseYes = null;
    target.ivPleaseYesMore = null;
    target.tvPleaseYesMore = null;
    target.ivHideName = null;

    // The listeners hold the final target parameter, so detaching them stops the views from
    // keeping the activity alive.
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
  }
}
