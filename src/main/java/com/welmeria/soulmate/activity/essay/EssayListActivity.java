/*
 * Shows a paged, pull-to-refresh list of articles and opens EssayDetailActivity for the tapped
 * one. An optional "id" extra picks the adapter: EssayAdapter when it is present and
 * EssayMainAdapter when it is absent. All list requests use tag 0 and ask for 20 items per page.
 * resultSuccess is the single place that merges pages into data, advances page and stops the
 * refresh and load-more spinners.
 */
package com.welmeria.soulmate.activity.essay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.adapter.EssayAdapter;
import com.welmeria.soulmate.adapter.EssayMainAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.essay.EssayListBean;
import com.welmeria.soulmate.bean.essay.EssayListRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.EssayPresenter;
import com.welmeria.soulmate.view.customer.RefreshHeadView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class EssayListActivity extends BaseActivity<IView<String>, EssayPresenter> implements IView<String> {
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout refreshlayout;
    /**
     * Null when the activity is launched without the id extra; TextUtils.isEmpty treats null and
     * "" alike, so both cases pick EssayMainAdapter.
     */
    private String userId = "";
    private List<EssayListBean> data1 = new ArrayList<>();
    private List<EssayListBean> data = new ArrayList<>();
    /**
     * Next page to request; refresh and retry reset it to 1, and resultSuccess advances it only
     * after a non-empty page.
     */
    private int page = 1;
    BaseQuickAdapter adapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, EssayListActivity.class);
        context.startActivity(intent);
    }

    public static void launch(Context context,String id) {
        Intent intent = new Intent(context, EssayListActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_essay_list;
    }

    @Override
    protected EssayPresenter createPresenter() {
        return new EssayPresenter();
    }


    @Override
    public void initView() {
        headTitle.setText("心理那些事儿");
        userId = getIntent().getStringExtra("id");


        if (!TextUtils.isEmpty(userId)){
            adapter = new EssayAdapter(data,context);
        }else {
            adapter = new EssayMainAdapter(data,context);
        }
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        refreshlayout.setHeaderView(new RefreshHeadView(context));
        // This first request, refresh, load-more and retry all pass userId.
        getPresenter().getEssayList(0, userId, page, "20");
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull to refresh starts again from page 1, and the page-1 reply then replaces
                // the whole list.
                page = 1;
                getPresenter().getEssayList(0, userId, page, "20");
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().getEssayList(0, userId, page, "20");
            }
        }, recycleview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into data, and the article id is
                // sent as a string.
                EssayDetailActivity.launch(context,"" + data.get(position).getArt_id());
            }
        });
    }

    @Override
    public void onRetry() {
        // Retry shows the loading view again and restarts from page 1 after a failure.
        showLoading();
        page = 1;
        getPresenter().getEssayList(0, userId, page, "20");

    }

    @Override
    public void requestLoading() {
    }

    @Override
    public void resultSuccess(int needId, String result) {
        switch (needId) {
            case 0://获取文章列表
                EssayListRequest essayListRequest = UtilsGson.getModelfromJson(result, EssayListRequest.class);
                data1.clear();
                // Only response code "002" is read as data; code "005" just ends load-more, and a
                // null parse or any other code only stops the spinners.
                if (essayListRequest != null && essayListRequest.getCode().equals("002")) {
                    data1 = essayListRequest.getData().getInfo().getData();
                    if (data1.size() == 0) {
                        // An empty first page clears the list and redraws it, so a refresh that
                        // returns nothing leaves the screen empty rather than showing old
                        // articles.
                        if (page == 1) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        refreshlayout.refreshComplete();
                        adapter.loadMoreEnd();
                        showSuccess();
                        return;
                    }
                    // Page 1 replaces the list and later pages append to it; for example, after
                    // two 20-item pages, page is 3 and data holds 40 articles.
                    if (page == 1) {
                        data.clear();
                    }
                    data.addAll(data1);
                    adapter.setNewData(data);
                    adapter.loadMoreComplete();
                    page++;
                } else if (essayListRequest != null && essayListRequest.getCode().equals("005")) {
                    adapter.loadMoreEnd();
                }
                refreshlayout.refreshComplete();
                showSuccess();
                break;
        }
    }

    @Override
    public void resultFailure(String error) {
        // Any failed request switches to the failure state, from which onRetry reloads page 1.
        showFaild();
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        outLogFinish();
    }
}
