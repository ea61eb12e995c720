/*
 * Binds the views of TestDetailActivity's layout into its fields and sends taps on three buttons
 * to its onViewClicked method. Each tap passes the tapped view, so one handler can tell the
 * buttons apart. The constructor looks up each view by id inside a source view and casts it to the
 * field's type. unbind later nulls those same fields and detaches the click listeners. The two
 * must run in that order, and unbind only once, because a second call throws.
 */
package com.welmeria.soulmate.activity.testCommon;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.HeadLayout;

public class TestDetailActivity_ViewBinding implements Unbinder {
  private TestDetailActivity target;

  /**
   * The button views are kept here, apart from the target's fields, so unbind can still remove
   * their click listeners after the target's fields are cleared.
   */
  private View btnLastView;

  private View btnNextView;

  private View btnStartView;

  @UiThread
  public TestDetailActivity_ViewBinding(TestDetailActivity target) {
    // With only an activity given, the window's decor view is the root that is searched, so every
    // id must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDetailActivity_ViewBinding(final TestDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the stated
    // type; the quoted text names the field in that error.
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeadLayout'", HeadLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNumRead = Utils.findRequiredViewAsType(source, R.id.tv_num_read, "field 'mTvNumRead'", TextView.class);
    target.mIvImgShow = Utils.findRequiredViewAsType(source, R.id.iv_img_show, "field 'mIvImgShow'", ImageView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mProgressTest = Utils.findRequiredViewAsType(source, R.id.progress_test, "field 'mProgressTest'", ProgressBar.class);
    target.mTvNumIndex = Utils.findRequiredViewAsType(source, R.id.tv_num_index, "field 'mTvNumIndex'", TextView.class);
    target.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'mTvItemTitle'", TextView.class);
    target.mListViewTest = Utils.findRequiredViewAsType(source, R.id.list_view_test, "field 'mListViewTest'", RecyclerView.class);
    // The button is first found as a plain View so the same reference can be cast into mBtnLast
    // and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_last, "field 'mBtnLast' and method 'onViewClicked'");
    target.mBtnLast = Utils.castView(view, R.id.btn_last, "field 'mBtnLast'", Button.class);
    btnLastView = view;
    // The debouncing listener ignores repeat taps until the main thread has finished with the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'onViewClicked'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start, "field 'mBtnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.counselorListview = Utils.findRequiredViewAsType(source, R.id.counselor_listview, "field 'counselorListview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local because the field is nulled before the target's views are
    // cleared through that copy.
    TestDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadLayout = null;
    target.mTvTitle = null;
    target.mTvNumRead = null;
    target.mIvImgShow = null;
    target.mTvDescribe = null;
    target.mProgressTest = null;
    target.mTvNumIndex = null;
    target.mTvItemTitle = null;
    target.mListViewTest = null;
    target.mBtnLast = null;
    target.mBtnNext = null;
    target.mTvResult = null;
    target.mBtnStart = null;
    target.counselorListview = null;

    // Listeners are removed through the stored views, not the target's button fields, because
    // those fields were just set to null.
    btnLastView.setOnClickListener(null);
    btnLastView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
