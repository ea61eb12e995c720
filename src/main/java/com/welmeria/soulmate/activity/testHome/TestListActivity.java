/*
 * Lists the tests of one category and pages through them with pull-to-refresh and load-more.
 * launch passes the category number and title as extras; initView reads them, shows the loading
 * state and requests page 1. page names the next page to fetch. A reply with code "1" replaces the
 * items when page is 1, appends them otherwise, and then advances page. Code "0" stops load-more,
 * and a failure marks the load as failed. Tapping an item opens the detail screen or the analysis
 * screen, chosen by its type.
 */
package com.welmeria.soulmate.activity.testHome;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.testAnalysis.TestAnalysisActivity;
import com.welmeria.soulmate.activity.testCommon.TestDetailActivity;
import com.welmeria.soulmate.adapter.TestMenuAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.test.TestMenuItem;
import com.welmeria.soulmate.bean.test.TestMenuRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.WebViewPresenter;
import com.welmeria.soulmate.view.customer.RefreshHeadView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class TestListActivity extends BaseActivity<IView<Object>, WebViewPresenter> implements IView<Object> {
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout mRefreshLayout;
    private TestMenuAdapter adapter;
    /**
     * Next page to request: it starts at 1, is reset to 1 by pull-to-refresh and rises by one
     * after each page that arrives with code "1".
     */
    private int page = 1;
    /**
     * Holds only the items of the latest reply; they are copied into data, the list the adapter
     * shows and item taps read.
     */
    private List<TestMenuItem> data1 = new ArrayList<>();
    private List<TestMenuItem> data = new ArrayList<>();
    private String title;
    private int showType;
    @BindView(R.id.head_title)
    TextView mHeadTitle;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_test_list;
    }

    public static void launch(Context context, int type, String name) {
        Intent intent = new Intent(context, TestListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public void initView() {
        showLoading();
        // A missing type extra gives 0, which is then sent as the category filter "0".
        showType = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("name");
        mHeadTitle.setText(title);
        adapter = new TestMenuAdapter(data, context);
        mRecycleview.setLayoutManager(new LinearLayoutManager(context));
        mRecycleview.setAdapter(adapter);
        // The category number is sent as text, so category 5 goes out as "5".
        getPresenter().getTestList(1, "0", showType + "", page);
    }


    @Override
    public void initListener() {
        super.initListener();
        RefreshHeadView refreshHeadView = new RefreshHeadView(context);
        mRefreshLayout.setHeaderView(refreshHeadView);
        mRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page first makes resultSuccess clear the old items instead of
                // appending to them.
                page = 1;
                getPresenter().getTestList(1, "0", showType + "", page);
            }

        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks for the current page, which resultSuccess has already moved one
                // past the last page shown.
                getPresenter().getTestList(1, "0", showType + "", page);
            }
        }, mRecycleview);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TestMenuItem menuItem = data.get(position);
                String testId = menuItem.getTestid();
                double money = Double.valueOf(menuItem.getMoney());
                if (menuItem.getType() == 2) {
                    TestDetailActivity.launch(context, testId, money);
                } else {
                    TestAnalysisActivity.launch(context, testId, money);
                }
            }
        });
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int requestCode, Object result) {
        showSuccess();
        // Replies with any other request code only clear the loading state.
        if (requestCode == 1) {
            showSuccess();
            TestMenuRequest homeMenuRequest = UtilsGson.getModelfromJsonToast((String) result, TestMenuRequest.class);
            // A null model or any code other than "1" or "0" leaves the list and page unchanged;
            // only the refresh indicator is stopped below.
            if (homeMenuRequest != null && ("1").equals(homeMenuRequest.getCode())) {
                data1 = homeMenuRequest.getList();

                // Example: the first reply comes with page 1, so the list is cleared and filled
                // and page becomes 2; a load-more then fetches page 2, appends it and sets page to
                // 3.
                if (page != 1) {
                    data.addAll(data1);
                } else {
                    data.clear();
                    data.addAll(data1);
                }
                adapter.setNewData(data);
                adapter.loadMoreComplete();
                page++;
            } else if (homeMenuRequest != null && ("0").equals(homeMenuRequest.getCode())) {
                // Code "0" is taken as no more pages: the adapter stops offering load-more and
                // page is not advanced.
                adapter.loadMoreEnd();
            }
            // This runs for every code-1 reply, so a pull-to-refresh stops spinning even when the
            // reply is rejected.
            mRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void resultFailure(String errStr) {
        showSuccess();
        // A failure leaves page unchanged, so the next load-more asks for the same page again.
        adapter.loadMoreFail();
        mRefreshLayout.refreshComplete();
        Toast.makeText(context, errStr, Toast.LENGTH_SHORT).show();
    }


    @OnClick(R.id.head_back)
    public void onViewClicked() {
        finish();
    }
}
