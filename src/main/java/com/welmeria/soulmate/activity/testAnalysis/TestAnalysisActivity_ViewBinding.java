/*
 * Fills the activity's annotated view fields from a root view and connects the start button to
 * onViewClicked through a debouncing click listener. unbind must be called once, after binding; it
 * clears every field set here and detaches the listener.
 */
package com.welmeria.soulmate.activity.testAnalysis;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.HeadLayout;

public class TestAnalysisActivity_ViewBinding implements Unbinder {
  private TestAnalysisActivity target;

  private View mBtnStartView;

  @UiThread
  public TestAnalysisActivity_ViewBinding(TestAnalysisActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestAnalysisActivity_ViewBinding(final TestAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws an error that names
    // the field.
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id
        .head_layout, "field 'mHeadLayout'", HeadLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id
        .list_view_test, "field 'mListView'", RecyclerView.class);
    target.mLlWebview = Utils.findRequiredViewAsType(source, R.id
        .ll_webview, "field 'mLlWebview'", LinearLayout.class);
    // The start button is looked up once and serves both the field and the click method. It is
    // kept in mBtnStartView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' " +
        "and method 'onViewClicked'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start, "field " +
        "'mBtnStart'", Button.class);
    mBtnStartView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not open the
    // payment dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mIvImgShow = Utils.findRequiredViewAsType(source, R.id
        .iv_img_show, "field 'mIvImgShow'", ImageView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id
        .tv_result, "field 'mTvResult'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id
        .tv_describe, "field 'mTvDescribe'", TextView.class);
    target.counselorListview = Utils.findRequiredViewAsType(source, R.id
        .counselor_listview, "field 'counselorListview'", RecyclerView
        .class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestAnalysisActivity target = this.target;
    // target is cleared first, so a second call to unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadLayout = null;
    target.mListView = null;
    target.mLlWebview = null;
    target.mBtnStart = null;
    target.mIvImgShow = null;
    target.mTvResult = null;
    target.mTvDescribe = null;
    target.counselorListview = null;

    mBtnStartView.setOnClickListener(null);
    mBtnStartView = null;
  }
}
