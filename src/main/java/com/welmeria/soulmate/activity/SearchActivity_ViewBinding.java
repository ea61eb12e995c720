/*
 * Connects the search screen to its layout. The constructor resolves every id under the source
 * view into the activity's typed fields; for each clickable one it also installs a debounced
 * listener and keeps the view in a field of its own. All listeners forward to the single
 * onViewClicked, which must tell the views apart by id. unbind clears the activity's fields first,
 * then detaches and forgets each stored view in the order they were bound.
 */
package com.welmeria.soulmate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.view.customer.BetterRecyclerView;
import com.welmeria.soulmate.view.customer.SoulScrollview;
import com.welmeria.soulmate.view.statueview.SimpleMultiStateView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds SearchActivity's views and sends its eight click targets to onViewClicked. unbind() undoes
 * both once.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private SearchActivity target;

  /**
   * These stored views are read only by unbind, which still needs the clickable views after the
   * activity's fields are nulled.
   */
  private View tvSearchStartView;

  private View headBackView;

  private View rlMoreCounselorView;

  private View rlMoreWendaView;

  private View rlMoreFmView;

  private View rlMoreTestView;

  private View tvClearView;

  private View searchClearView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks views up from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains these ids, which allows binding against a view other than
   * the decor view.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // The input field gets no listener here, so any text handling belongs to the activity.
    target.edInputSearch = Utils.findRequiredViewAsType(source, R.id.ed_input_search, "field 'edInputSearch'", EditText.class);
    View view;
    // The search button is both stored on the activity and wired to onViewClicked; a missing id
    // throws with a message naming both.
    view = Utils.findRequiredView(source, R.id.tv_search_start, "field 'tvSearchStart' and method 'onViewClicked'");
    target.tvSearchStart = Utils.castView(view, R.id.tv_search_start, "field 'tvSearchStart'", TextView.class);
    tvSearchStartView = view;
    // The debounced listener swallows taps that arrive before it re-enables, so quick repeated
    // taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back is wired the same way and shares onViewClicked, so what back does is decided in that
    // method.
    view = Utils.findRequiredView(source, R.id.head_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.head_back, "field 'headBack'", RelativeLayout.class);
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each plain lookup throws at bind time if its id is absent or its view has another class, so
    // the layout and the field types must change together.
    target.recycleviewKey = Utils.findRequiredViewAsType(source, R.id.recycleview_key, "field 'recycleviewKey'", RecyclerView.class);
    target.recycleviewHistory = Utils.findRequiredViewAsType(source, R.id.recycleview_history, "field 'recycleviewHistory'", RecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", RelativeLayout.class);
    target.searchResultSimple = Utils.findRequiredViewAsType(source, R.id.search_result_simple, "field 'searchResultSimple'", SoulScrollview.class);
    target.recycleviewCounselor = Utils.findRequiredViewAsType(source, R.id.recycleview_counselor, "field 'recycleviewCounselor'", RecyclerView.class);
    target.recycleviewFm = Utils.findRequiredViewAsType(source, R.id.recycleview_fm, "field 'recycleviewFm'", RecyclerView.class);
    target.recycleviewWenda = Utils.findRequiredViewAsType(source, R.id.recycleview_wenda, "field 'recycleviewWenda'", RecyclerView.class);
    target.llWendaCounselor = Utils.findRequiredViewAsType(source, R.id.ll_wenda_counselor, "field 'llWendaCounselor'", LinearLayout.class);
    target.recycleviewTest = Utils.findRequiredViewAsType(source, R.id.recycleview_test, "field 'recycleviewTest'", RecyclerView.class);
    // The four rl_more_* rows each get their own listener, but all forward to the same handler and
    // are told apart only by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.rl_more_counselor, "field 'rlMoreCounselor' and method 'onViewClicked'");
    target.rlMoreCounselor = Utils.castView(view, R.id.rl_more_counselor, "field 'rlMoreCounselor'", RelativeLayout.class);
    rlMoreCounselorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_wenda, "field 'rlMoreWenda' and method 'onViewClicked'");
    target.rlMoreWenda = Utils.castView(view, R.id.rl_more_wenda, "field 'rlMoreWenda'", RelativeLayout.class);
    rlMoreWendaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_fm, "field 'rlMoreFm' and method 'onViewClicked'");
    target.rlMoreFm = Utils.castView(view, R.id.rl_more_fm, "field 'rlMoreFm'", RelativeLayout.class);
    rlMoreFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_test, "field 'rlMoreTest' and method 'onViewClicked'");
    target.rlMoreTest = Utils.castView(view, R.id.rl_more_test, "field 'rlMoreTest'", RelativeLayout.class);
    rlMoreTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", BetterRecyclerView.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", PtrClassicFrameLayout.class);
    // tv_clear and the search_clear image below are separate targets; onViewClicked receives each
    // as its own view.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.SimpleMultiStateView = Utils.findRequiredViewAsType(source, R.id.SimpleMultiStateView, "field 'SimpleMultiStateView'", SimpleMultiStateView.class);
    target.llFmLayout = Utils.findRequiredViewAsType(source, R.id.ll_fm_layout, "field 'llFmLayout'", LinearLayout.class);
    target.llWendaLayout = Utils.findRequiredViewAsType(source, R.id.ll_wenda_layout, "field 'llWendaLayout'", LinearLayout.class);
    target.llTestLayout = Utils.findRequiredViewAsType(source, R.id.ll_test_layout, "field 'llTestLayout'", LinearLayout.class);
    target.searchMsg = Utils.findRequiredViewAsType(source, R.id.search_msg, "field 'searchMsg'", SoulScrollview.class);
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'onViewClicked'");
    target.searchClear = Utils.castView(view, R.id.search_clear, "field 'searchClear'", ImageView.class);
    searchClearView = view;
    // This is the last listener installed; unbind detaches in the same order and ends with this
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Throws on a second call, so callers must unbind exactly once after binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field sweep, so the check above rejects any later call even if a step
    // below throws.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity must not touch these views
    // after unbind.
    target.edInputSearch = null;
    target.tvSearchStart = null;
    target.headBack = null;
    target.recycleviewKey = null;
    target.recycleviewHistory = null;
    target.llParent = null;
    target.searchResultSimple = null;
    target.recycleviewCounselor = null;
    target.recycleviewFm = null;
    target.recycleviewWenda = null;
    target.llWendaCounselor = null;
    target.recycleviewTest = null;
    target.rlMoreCounselor = null;
    target.rlMoreWenda = null;
    target.rlMoreFm = null;
    target.rlMoreTest = null;
    target.recycleview = null;
    target.easylayout = null;
    target.tvClear = null;
    target.SimpleMultiStateView = null;
    target.llFmLayout = null;
    target.llWendaLayout = null;
    target.llTestLayout = null;
    target.searchMsg = null;
    target.searchClear = null;

    // Listeners are detached because each anonymous listener captures the activity; the stored
    // views are then dropped, so this binding holds no views either.
    tvSearchStartView.setOnClickListener(null);
    tvSearchStartView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    rlMoreCounselorView.setOnClickListener(null);
    rlMoreCounselorView = null;
    rlMoreWendaView.setOnClickListener(null);
    rlMoreWendaView = null;
    rlMoreFmView.setOnClickListener(null);
    rlMoreFmView = null;
    rlMoreTestView.setOnClickListener(null);
    rlMoreTestView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    searchClearView.setOnClickListener(null);
    searchClearView = null;
  }
}
