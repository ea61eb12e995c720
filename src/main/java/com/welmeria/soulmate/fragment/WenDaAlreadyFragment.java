/*
 * Pages through questions of category "5" with pull-down refresh, load-more and tap-to-open
 * detail, and also reloads from page 1 when an event with code 15 arrives. initView sends the
 * first request and wires the adapter to data. Every reload path calls the presenter with the
 * current page. resultSuccess merges the page into data and uses the page size to decide whether
 * paging continues.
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

public class WenDaAlreadyFragment extends BaseFragment<IView<String>, WenDaPresenter> implements IView<String> {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.easylayout)
    PtrClassicFrameLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Next page to request; advanced only by a "002" result and reset to 1 by refresh, retry and
     * the code-15 event.
     */
    private int page = 1;
    /**
     * Category sent on every request, "5" in this fragment.
     */
    private String categoryType = "5";
    WenDaListAdapter adapter;
    /**
     * The latest response's items, cleared on each result so a response that cannot be used leaves
     * it empty.
     */
    private List<WenDaRequest.ListBean> data1 = new ArrayList<>();
    /**
     * Backs both the display and the adapter; click positions index into it.
     */
    private List<WenDaRequest.ListBean> data = new ArrayList<>();

    private View emptyView;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tab01;
    }

    @Override
    protected WenDaPresenter createPresenter() {
        return new WenDaPresenter();
    }

    @Override
    public void initView(View view) {
        // The leading 0 marks the request so resultSuccess handles it.
        getPresenter().getWenDaList(0, "", page, categoryType);
        stateView.setEmptyResource(R.layout.view_empty_wenda);
        // Kept for later use: the adapter gets it only when a "005" result leaves data empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_wenda, null);
        TextView textView = emptyView.findViewById(R.id.tv_msg);
        textView.setText("还没有被已回答的问题");

        adapter = new WenDaListAdapter(R.layout.item_wenda_tobe_answered, data, context);

        refreshLayout.setHeaderView(new RefreshHeadView(context));
        // Refresh resets page, so the next success replaces data rather than appending to it.
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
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
        // 加载更多
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().getWenDaList(0, "", page, categoryType);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen only when UtilsIntent.isLoad passes, using the question
                // id of the tapped row.
                if(UtilsIntent.isLoad(context)){
                    CounselorWendaDetailActivity.launch(context,data.get(position).getQuestionId());
                }
            }
        });
    }


    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int ratesType, String result) {
        if (ratesType == 0) {
            showSuccess();
            WenDaRequest response = UtilsGson.getModelfromJson(result, WenDaRequest.class);
            // Because data1 is emptied first, a null or unrecognised response ends load-more at
            // the size check below.
            data1.clear();
            if (response != null && response.getCode().equals("002")) {
                data1 = response.getList();
                // E.g. page 1 returning 10 items replaces data with those 10 and moves page to 2;
                // page 2 returning 3 appends to make 13 rows, moves page to 3 and ends load-more.
                if (page != 1) {
                    data.addAll(data1);
                } else {
                    data.clear();
                    data.addAll(data1);
                }
                adapter.loadMoreComplete();
                page += 1;
            } else if (response != null && response.getCode().equals("005")) {
                data1 = response.getList();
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
            // Exactly 10 items keep load-more open and any other count ends it, overriding the
            // earlier loadMoreComplete.
            if (data1.size() == 10) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onEventMainThread(Event bean) {
        // Only code 15 triggers a reload here; other events are ignored.
        if (bean.getCode() == 15) {
            page = 1;
            getPresenter().getWenDaList(0, "", page, categoryType);
        }
    }

    @Override
    public void resultFailure(String errorMsg) {
        showFaild();
        refreshLayout.refreshComplete();
        // page was not advanced on failure, so load-more retries the same page.
        adapter.loadMoreFail();
    }

    @Override
    public void onRetry() {
        page = 1;
        getPresenter().getWenDaList(0, "", page, categoryType);
    }

}
