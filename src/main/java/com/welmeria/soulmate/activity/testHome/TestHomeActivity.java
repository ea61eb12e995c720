/*
 * Shows the test home screen: a header with four category tiles and a more-essays row sits above a
 * list of tests fetched through the presenter. initView builds the header and adapter and sends
 * the first request. initListener wires the tiles, pull-to-refresh and item taps, and it needs
 * initView to have run first because it uses the header views built there. The reply arrives in
 * resultSuccess, which parses it into menu items, hands them to the adapter and ends any refresh
 * in progress. A tapped item opens either the detail screen or the analysis screen, chosen by its
 * type.
 */
package com.welmeria.soulmate.activity.testHome;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.essay.EssayListActivity;
import com.welmeria.soulmate.activity.testAnalysis.TestAnalysisActivity;
import com.welmeria.soulmate.activity.testCommon.TestDetailActivity;
import com.welmeria.soulmate.adapter.TestMenuAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.test.TestMenuItem;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.WebViewPresenter;
import com.welmeria.soulmate.view.customer.RefreshHeadView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class TestHomeActivity extends BaseActivity<IView<Object>, WebViewPresenter> implements IView<String> {
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    private TestMenuAdapter mainAdapter;
    /**
     * Holds the items last parsed; resultSuccess replaces it with a new list, and item taps read
     * from whichever list it holds at that moment.
     */
    private List<TestMenuItem> data = new ArrayList<>();
    View headView;
    LinearLayout llEmotionLayout;
    LinearLayout llCharacterLayout;
    LinearLayout llJObLayout;
    LinearLayout llMindLayout;
    RelativeLayout rlMore;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public void initView() {
        // The header is inflated without a parent and handed to the adapter, so it scrolls as part
        // of the list above the test items.
        headView = LayoutInflater.from(context).inflate(R.layout.top_night_test_layout, null);
        llEmotionLayout = headView.findViewById(R.id.ll_emotion_layout);
        llCharacterLayout = headView.findViewById(R.id.ll_character_layout);
        llJObLayout = headView.findViewById(R.id.ll_job_layout);
        llMindLayout = headView.findViewById(R.id.ll_mind_layout);
        rlMore = headView.findViewById(R.id.rl_essay_more);
        mHeadTitle.setText("心理测试");
        mainAdapter = new TestMenuAdapter(data, context);
        mainAdapter.setHeaderView(headView);
        mRecycleview.setLayoutManager(new LinearLayoutManager(context));
        mRecycleview.setAdapter(mainAdapter);
        // The list is requested here once and again on each pull-to-refresh; resultSuccess only
        // reads replies with request code 1.
        getPresenter().getTestListHot(1, 1);
    }

    @Override
    public void initListener() {
        super.initListener();

        llEmotionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tile opens the list screen with a category number and a title; in tile
                // order the numbers are 1, 2, 5 and 4, and TestListActivity sends that number as
                // its type filter.
                TestListActivity.launch(context, 1, "情感测试");
            }
        });

        llCharacterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TestListActivity.launch(context, 2, "性格测试");
            }
        });
        llJObLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TestListActivity.launch(context, 5, "职场测试");
            }
        });

        llMindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TestListActivity.launch(context, 4, "心理测试");
            }
        });
        rlMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EssayListActivity.launch(context);
            }
        });
        // Load-more is switched off because this screen never asks for a further page.
        mainAdapter.setEnableLoadMore(false);
        RefreshHeadView refreshHeadView = new RefreshHeadView(context);
        refreshLayout.setHeaderView(refreshHeadView);
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh repeats the initial request. The spinner is stopped when resultSuccess
                // handles the reply.
                getPresenter().getTestListHot(1, 1);
            }
        });
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TestMenuItem menuItem = data.get(position);
                String testId = menuItem.getTestid();
                double money = Double.valueOf(menuItem.getMoney());
                // Type 2 opens TestDetailActivity and any other type opens TestAnalysisActivity;
                // both receive the item's id and its money value as a double.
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
    public void resultSuccess(int requestCode, String result) {
        // The loading state is cleared for every reply, but only request code 1 is parsed.
        showSuccess();
        if (requestCode == 1) {
            try {
                // If parsing or the cast throws, the exception is printed, the list keeps its old
                // items and the refresh is still completed.
                data = UtilsGson.jsonToArrayList(result, TestMenuItem.class);
                ArrayList<TestMenuItem> result1 = (ArrayList<TestMenuItem>) data;
                // setNewData points the adapter at the same list now held in data, so the rows
                // shown and the list read by item taps stay the same.
                mainAdapter.setNewData(result1);
                refreshLayout.refreshComplete();
            } catch (Exception e) {
                e.printStackTrace();
                refreshLayout.refreshComplete();
            }
        }
    }

    @Override
    public void resultFailure(String errStr) {

    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        finish();
    }
}
