/*
 * Shows the user's balance above a paged list of income records, with pull to refresh and load
 * more. initView builds a BaseQuickAdapter over data with a header holding the balance and a
 * deposit button, then requests the first page as type 0. onResume requests the wallet detail as
 * type 1, so the balance is refetched each time the screen returns. resultSuccess branches on the
 * type: 0 replaces or appends records and advances page, and 1 shows my revenue and keeps it in
 * money for the deposit button. page is shared state: it starts at 1, refresh and retry reset it,
 * and each successful list reply increments it.
 */
package com.welmeria.soulmate.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.DepositActivity;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.wallet.TraditionalRequest;
import com.welmeria.soulmate.bean.wallet.WalletDetailRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.WalletPresenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.view.customer.RefreshHeadView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */
public class WalletMyActivity extends BaseActivity<IView<String>, WalletPresenter> implements IView<String> {


    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;

    BaseQuickAdapter adapter;
    View topView;
    private TextView tvMoney;
    private TextView tvDeposit;

    /**
     * data1 holds the latest page received; data is the list the adapter shows and grows as pages
     * are appended.
     */
    private List<TraditionalRequest.ListBean> data1 = new ArrayList<>();
    private List<TraditionalRequest.ListBean> data = new ArrayList<>();
    private int page = 1;
    /**
     * Starts as "0.00", so a deposit tap before the detail reply arrives passes that value.
     */
    private  String money="0.00";

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public void initView() {
        headTitle.setText("我的钱包");
        adapter = new BaseQuickAdapter<TraditionalRequest.ListBean, BaseViewHolder>(R.layout.item_tradition_record, data) {
            @Override
            protected void convert(BaseViewHolder helper, TraditionalRequest.ListBean item) {
                // Rows with order info show the buyer's avatar, a type and name title and a coupon
                // label; rows without show only the record's type title.
                if (item.getOrder_info() != null) {
                    //购买内容
                    TraditionalRequest.ListBean.OrderInfoBean orderInfoBean = item.getOrder_info();

                    ImgUtils.showImgHead(context, item.getOrder_info().getConsume_avatar(), (CircleImageView) helper.getView(R.id.iv_head_img));

                    if (!TextUtils.isEmpty(orderInfoBean.getUsername())) {
                        helper.setText(R.id.item_name, orderInfoBean.getType_title() + "-" + orderInfoBean.getUsername());
                    } else {
                        helper.setText(R.id.item_name, orderInfoBean.getType_title());
                    }
                    // The coupon label is hidden when the amount is empty or exactly "0.00"; an
                    // amount of "5.00" shows "(5.00优惠券)".
                    if (TextUtils.isEmpty(orderInfoBean.getCoupon_money()) || "0.00".equals(orderInfoBean.getCoupon_money())) {
                        helper.setVisible(R.id.item_coupon, false);
                    } else {

                        helper.setVisible(R.id.item_coupon, true);
                        //优惠券:优惠金额
                        helper.setText(R.id.item_coupon, "(" + orderInfoBean.getCoupon_money() + "优惠券)");
                    }
                } else {
                    helper.setVisible(R.id.item_coupon, false);
                    helper.setText(R.id.item_name, item.getType_title());
                }
                // The status marker is shown only for status "002".
                helper.setVisible(R.id.item_statue, "002".equals(item.getStatus()));

                // type_mark is placed directly before amount with no separator between them.
                helper.setText(R.id.item_price, item.getType_mark() + item.getAmount());
                helper.setText(R.id.item_time, item.getUpdated_time());

            }
        };
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        // Added as the adapter's header, so it scrolls with the list but is not one of the data
        // rows.
        topView = LayoutInflater.from(context).inflate(R.layout.top_wallet_layout, null);
        tvMoney = topView.findViewById(R.id.tv_pay_money);
        tvDeposit = topView.findViewById(R.id.tv_deposit);
        adapter.setHeaderView(topView);
        recycleview.setAdapter(adapter);
        getPresenter().getTraditionList(0, page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        parameter=  getPresenter().getWalletDetail(1);

    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setHeaderView(new RefreshHeadView(context));
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the next reply clear the list instead of appending to it.
                page = 1;
                getPresenter().getTraditionList(0, page);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses page as already advanced by the last successful reply, so this fetches the
                // next page.
                getPresenter().getTraditionList(0, page);
            }
        });
        tvDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outLog();
                DepositActivity.launch(context,money);
            }
        });
    }

    @Override
    public void resultSuccess(int type, String result) {
        showSuccess();
        if (type == 0) {
            TraditionalRequest bean = UtilsGson.getModelfromJson(result, TraditionalRequest.class);
            if (bean != null && bean.getCode().equals("002")) {
                data1 = bean.getList();
                // Page 1 means a fresh load or refresh, so old rows are dropped; any later page is
                // appended.
                if (page != 1) {
                    data.addAll(data1);
                } else {
                    data.clear();
                    data.addAll(data1);
                }

                // Advanced only on a "002" reply, so a failed load leaves page unchanged and the
                // same page is asked for again.
                page++;
            }
            // Runs whatever the code was, so the refresh spinner always stops.
            refreshLayout.refreshComplete();
            adapter.setNewData(data);
            // A page of exactly 10 rows is taken as full, so more may follow; 10 rows call
            // loadMoreComplete, while 7 rows call loadMoreEnd and stop further loading.
            if (data1.size() == 10) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }

        } else if (type == 1) {
            WalletDetailRequest bean = UtilsGson.getModelfromJson(result, WalletDetailRequest.class);
            if (bean != null && bean.getCode().equals("002")) {

                // Shows my revenue in the header and keeps it for the deposit button.
                tvMoney.setText(bean.getData().getMy_revenue());
                money = bean.getData().getMy_revenue();
            }

        }
    }


    @Override
    public void requestLoading() {

    }

    @Override
    public void resultFailure(String error) {
        showFaild();
    }


    @Override
    public void onRetry() {
        // Reloads both the balance and the list from its first page.
        getPresenter().getWalletDetail(1);
        page = 1;
        getPresenter().getTraditionList(0, page);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wallet_my;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Only the back button is bound here; the deposit button sits in the header view and gets its
     * listener in initListener.
     */
    @OnClick(R.id.head_back)
    public void onViewClicked() {
        outLogFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
