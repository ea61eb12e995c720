/*
 * Shows a paged, pull-to-refresh list of system notices and opens one in
 * PublicNoticeDetailActivity on tap. initView builds a BaseQuickAdapter over the data list and
 * requests page 1. Pull-to-refresh resets page to 1, and load-more requests the current page; both
 * use request code 0. resultSuccess merges each reply into data and advances page, while
 * resultFailure and error codes end the refresh and mark load-more failed. The page field is
 * shared by the request listeners and the reply handler, so after each non-empty successful reply
 * it names the next page to fetch.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.msg.PublicNoticeItem;
import com.welmeria.soulmate.bean.msg.PublicNoticeRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.MsgPresenter;
import com.welmeria.soulmate.util.UtilsDate;
import com.welmeria.soulmate.view.customer.RefreshHeadView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PublicNoticeActivity extends BaseActivity<IView<String>, MsgPresenter>implements IView<String> {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    /**
     * Holds only the latest reply's notice list; data is the list the adapter shows, and it builds
     * up across pages.
     */
    private List<PublicNoticeItem> data1 = new ArrayList<>();
    private List<PublicNoticeItem> data = new ArrayList<>();
    BaseQuickAdapter<PublicNoticeItem, BaseViewHolder> adapter;
    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh, and goes up by one after
     * each non-empty successful page.
     */
    private volatile int page = 1;
    View emptyView;

    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, PublicNoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        headTitle.setText("系统消息");
        // Request code 0 is the only case resultSuccess handles.
        parameter = getPresenter().getPublicNoticeMsg(0, 1);
        adapter = new BaseQuickAdapter<PublicNoticeItem, BaseViewHolder>(R.layout.item_msg_layout, data) {
            @Override
            protected void convert(BaseViewHolder helper, PublicNoticeItem item) {
                // show_time passes through Long.valueOf before formatting, so a value that is not
                // a whole number throws while the row is bound.
                helper.setText(R.id.item_date, UtilsDate.getDateSecondPhp(Long.valueOf(item.getShow_time())));
                helper.setText(R.id.item_title,item.getTitle());
                helper.setText(R.id.item_content,item.getContent());
            }
        };
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        // Inflated without a parent; the adapter shows it while data is empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_comment, null);
        TextView tvMsg =emptyView.findViewById(R.id.tv_msg);
        tvMsg.setText("你还没有系统信息！");
        adapter.setEmptyView(emptyView);
        showLoading();
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setHeaderView(new RefreshHeadView(context));
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page before the request makes the reply handler clear data instead of
                // appending to it.
                page = 1;
                getPresenter().getPublicNoticeMsg(0, page);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passes the current page, which resultSuccess has already advanced. For example,
                // after page 1 loads, page is 2 and this asks for page 2.
                getPresenter().getPublicNoticeMsg(0, page);
            }
        }, recycleview);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data, the list the adapter displays, so the tapped row's item
                // is passed on.
                PublicNoticeDetailActivity.launch(context,data.get(position));
            }
        });
    }

    @Override
    public void resultSuccess(int code, String result) {
        switch (code) {
            case 0://获取系统消息列表

                PublicNoticeRequest publicNoticeRequest = UtilsGson.getModelfromJson(result, PublicNoticeRequest.class);
                // Clears the previous reply's list before data1 points at the new one; data keeps
                // its rows because addAll copied the elements into it.
                data1.clear();
                if (publicNoticeRequest != null && publicNoticeRequest.getCode().equals("002")) {
                    data1 = publicNoticeRequest.getData().getSystem_notice_list();

                    // An empty page ends load-more, and on a refresh it also empties the shown
                    // list. This path returns before showSuccess.
                    if (data1.size() == 0) { // 没有更多消息时
                        if (page == 1) {//当刷新的时候page 变成了1，这个时候要把数据清空
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        refreshLayout.refreshComplete();
                        adapter.loadMoreEnd();

                        return;
                    }
                    // Example: page 1 returns 10 items, so data holds 10 and page becomes 2. A
                    // load-more reply with 10 more makes data 20 and page 3. A refresh then resets
                    // page to 1 and replaces data with the new first page.
                    if (page == 1) {//当刷新的时候page 变成了1，这个时候要把数据清空
                        data.clear();
                    }
                    data.addAll(data1);
                    // setNewData receives the same list object the adapter was built with.
                    adapter.setNewData(data);
                    adapter.loadMoreComplete();
                    page++;
                } else {
                    if (publicNoticeRequest != null && publicNoticeRequest.getCode().equals("005")) {
                        // "005" ends load-more. Other codes mark load-more as failed.
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreFail();
                    }
                }

                refreshLayout.refreshComplete();
                showSuccess();
                break;
        }
    }


    @Override
    public void resultFailure(String e) {
        refreshLayout.refreshComplete();
        adapter.loadMoreFail();
        showFaild();
    }


    @OnClick(R.id.head_back)
    public void onViewClicked() {
        outLogFinish();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void requestLoading() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }
}
