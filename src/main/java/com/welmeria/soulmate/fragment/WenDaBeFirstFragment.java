/*
 * Shows a paged, pull-to-refresh list of questions from WenDaPresenter and opens a detail screen
 * when an item is tapped. Every fetch goes through getWenDaList with the shared page counter, and
 * the presenter answers through resultSuccess or resultFailure. resultSuccess either replaces or
 * extends the data list that the adapter displays. Refresh, retry and event code 15 reset page to
 * 1 before fetching, so the next response replaces the list, while load-more keeps the current
 * page, so its response is appended. initListener dereferences the adapter created in initView, so
 * it relies on initView having run first.
 */
package com.welmeria.soulmate.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.questionandanswer.CounselorWendaDetailActivity;
import com.welmeria.soulmate.adapter.WenDaListAdapter;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.bean.wenda.WenDaRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.WenDaPresenter;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.view.customer.RefreshHeadView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class WenDaBeFirstFragment extends BaseFragment<IView<String>, WenDaPresenter> implements IView<String> {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    Unbinder unbinder;

    @BindView(R.id.easylayout)
    PtrClassicFrameLayout refreshLayout;
    /**
     * Next page to request: starts at 1 and is advanced only after a response with code "002".
     */
    private int page = 1;
    WenDaListAdapter adapter;
    /**
     * Passed unchanged on every request.
     */
    private String categoryType = "3";

    /**
     * data1 holds the items of the latest response, while data is the accumulated list the adapter
     * shows, so adapter positions index data directly.
     */
    private List<WenDaRequest.ListBean> data1 = new ArrayList<>();
    private List<WenDaRequest.ListBean> data = new ArrayList<>();
    private View emptyView;


    @Override
    public void initView(View view) {
        // First fetch for page 1; its result arrives later through resultSuccess, after the
        // adapter below exists.
        getPresenter().getWenDaList(0, "", page, categoryType);
        stateView.setEmptyResource(R.layout.view_empty_wenda);
        // A separate inflated view becomes the adapter's empty view when a "005" response leaves
        // the list empty; stateView gets only the layout resource.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_wenda, null);
        TextView tv1 = (TextView) emptyView.findViewById(R.id.tv_msg);
        tv1.setText("问题被抢完了，等会再...");
        // The adapter is built around the same data instance that resultSuccess fills.
        adapter = new WenDaListAdapter(R.layout.item_wenda_tobe_answered, data, context, true);

        refreshLayout.setHeaderView(new RefreshHeadView(context));
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes resultSuccess clear and replace the list instead of
                // appending.
                page = 1;
                getPresenter().getWenDaList(0, "", page, categoryType);
            }
        });
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();

        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Keeps page as it is: it was incremented after the last "002" response, so this
                // asks for the following page and the result is appended.
                getPresenter().getWenDaList(0, "", page, categoryType);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (UtilsIntent.isLoad(context)) {
                    // Opens the detail screen only when UtilsIntent.isLoad returns true, passing
                    // the question id of the tapped item from data.
                    CounselorWendaDetailActivity.launch(context, data.get(position).getQuestionId());
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tab01;
    }

    @Override
    protected WenDaPresenter createPresenter() {
        return new WenDaPresenter();
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int type, String result) {
        if (type == 0) {
            showSuccess();
            WenDaRequest wenDaRequest = UtilsGson.getModelfromJson(result, WenDaRequest.class);
            // Clearing first means that when parsing returns null or the code is neither "002" nor
            // "005", data1 stays empty and the size check below ends load-more.
            data1.clear();
            if (wenDaRequest != null && wenDaRequest.getCode().equals("002")) {
                data1 = wenDaRequest.getList();
                if (page != 1) {
                    data.addAll(data1);
                } else {
                    data.clear();
                    data.addAll(data1);
                }
                adapter.loadMoreComplete();
                // Example: page 1 returns 10 items, so data is replaced with them and page becomes
                // 2; with exactly 10 items, loadMoreComplete keeps load-more open, and a next
                // response of 4 items is appended to make 14 and ends it.
                page++;
            } else if (wenDaRequest != null && wenDaRequest.getCode().equals("005")) {
                // Fills data the same way as "002" but leaves page unchanged and ends load-more;
                // the empty view is set only when the combined list has no items.
                data1 = wenDaRequest.getList();
                if (page != 1) {
                    data.addAll(data1);
                } else {
                    data.clear();
                    data.addAll(data1);
                }
                if (data.size() == 0) {
                    adapter.setEmptyView(emptyView);
                }
                adapter.loadMoreEnd();
            }
            refreshLayout.refreshComplete();
            adapter.setNewData(data);
            // The last word on load-more: a page of exactly 10 items leaves it open, any other
            // size ends it, whatever was called above.
            if (data1.size() == 10) {
                adapter.loadMoreComplete();

            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void resultFailure(String msg) {

        // page is left as it is; onRetry restarts from page 1.
        showFaild();
    }

    @Override
    public void onRetry() {
        page = 1;
        getPresenter().getWenDaList(0, "", page, categoryType);
    }

    @Override
    public void onEventMainThread(Event eventbus) {
        // Only event code 15 triggers a reload from page 1; other events are ignored.
        if (eventbus.getCode() == 15) {
            page = 1;
            getPresenter().getWenDaList(0, "", page, categoryType);
        }
    }
}
