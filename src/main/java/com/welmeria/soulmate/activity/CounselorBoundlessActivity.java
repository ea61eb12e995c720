/*
 * Shows a paged, pull-to-refresh list of counselors, fetched through Tab01Presenter with showType
 * "8". initView sets the title and creates the adapter over data. initListener then attaches the
 * refresh, load-more and item-click handlers, sets up the RecyclerView and sends the first
 * request, so it depends on initView having created the adapter. Replies arrive in resultSuccess,
 * which replaces or appends the talent list and advances page; failures stop the refresh and mark
 * load-more as failed. Tapping a row opens one of two detail screens, chosen by that row's is_plus
 * value.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.adapter.CounselorBoundlessAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.counselor.CounselorBean;
import com.welmeria.soulmate.bean.counselor.CounselorListHomeRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab01Presenter;
import com.welmeria.soulmate.view.customer.RefreshHeadView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CounselorBoundlessActivity extends BaseActivity<IView<Object>, Tab01Presenter> implements IView<Object> {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout refreshlayout;

    /**
     * Sent unchanged with every list request.
     */
    private String showType = "8";
    private String bannerImg = "";
    /**
     * Next page to request; refresh resets it to 1 and a non-empty "002" reply increments it.
     */
    private int page = 1;
    CounselorBoundlessAdapter adapter;
    private List<CounselorBean> data1 = new ArrayList<>();
    private List<CounselorBean> data = new ArrayList<>();

    /**
     * 跳转方法
     */
    public static void launch(Context context) {
        // Starts the screen from any Context with no extras.
        Intent intent = new Intent(context, CounselorBoundlessActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        headTitle.setText("疏解套餐列表");
        adapter = new CounselorBoundlessAdapter(data,context);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshlayout.setHeaderView(new RefreshHeadView(context));
        refreshlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the next non-empty reply replace data instead of appending
                // to it.
                page = 1;
                getPresenter().CounselorRequestList(0, page, showType);
            }
        });
        adapter.setEnableLoadMore(true);
        // Load-more asks for the current page value, which already points past the last loaded
        // page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().CounselorRequestList(0, page, showType);
            }
        }, recycleview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                outLog();
                // is_plus equal to 1 opens NewCounselorGoldDetailActivity and any other value
                // opens NewCounselorDetailActivity; both receive the row's user_id as a string.
                if (data.get(position).getIs_plus() == 1) {
                    NewCounselorGoldDetailActivity.launch(context, data.get(position).getUser_id() + "");
                }else{
                    NewCounselorDetailActivity.launch(context, data.get(position).getUser_id() + "");
                }
            }
        });
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        // First request, sent with page still 1.
        getPresenter().CounselorRequestList(0,page, showType);
    }

    //Presenter请求成功时
    @Override
    public void resultSuccess(int flag, Object type) {
        // Only flag 0 is handled, and type must then be the JSON String of the reply.
        if (flag == 0) {
            //咨询师列表
            CounselorListHomeRequest bean = UtilsGson.getModelfromJson((String) type, CounselorListHomeRequest.class);
            data1.clear();
            if (bean != null && bean.getCode().equals("002")) {
                data1 = bean.getData().getTalent_list();
                // For an empty list, data is cleared only on page 1; in every case refresh stops,
                // load-more ends and the method returns before showSuccess, with page unchanged.
                // Example: page 1 returned 10 rows so page is 2; page 2 returns 0 rows, so
                // loadMoreEnd is called and page stays 2.
                if (data1.size() == 0) {
                    if (page == 1) {
                        data.clear();
                        adapter.notifyDataSetChanged();
                    }
                    refreshlayout.refreshComplete();
                    adapter.loadMoreEnd();
                    return;
                } else {
                    // Pages after the first are appended; page 1 replaces the whole list.
                    if (page != 1) {
                        data.addAll(data1);
                    } else {
                        data.clear();
                        data.addAll(data1);
                    }
                    adapter.setNewData(data);
                    adapter.loadMoreComplete();
                    page++;
                }
            } else if (bean != null && bean.getCode().equals("005")) {
                adapter.loadMoreEnd();
            }
            // Reached after a non-empty "002" reply, a "005" reply, any other code and a null
            // parse.
            refreshlayout.refreshComplete();
            showSuccess();
        }
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void resultFailure(String failure) {
        // Stops the pull indicator and puts the adapter's load-more footer into its failed state;
        // data and page are kept.
        refreshlayout.refreshComplete();
        adapter.loadMoreFail();
    }

    @Override
    protected Tab01Presenter createPresenter() {
        return new Tab01Presenter();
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
