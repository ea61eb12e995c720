/*
 * Shows a paged, pull-to-refresh list of wallet transaction records for one record type chosen at
 * creation. initView reads that type, sends the first page request and builds the adapter over
 * data. Swipe refresh and onRetry restart from page 1, while load-more asks for the current page.
 * Results come back through resultSuccess, which replaces or appends to data and advances page, so
 * after each non-empty success page names the next page to fetch.
 */
package com.welmeria.soulmate.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.bean.wallet.TraditionalRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.WalletPresenter;
import com.welmeria.soulmate.util.ImgUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WalletChildFragment extends BaseFragment<IView<String>, WalletPresenter> implements IView<String> {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Raw-typed adapter over data; it is created in initView, so it stays null when the fragment
     * has no arguments.
     */
    BaseQuickAdapter adapter;
    /**
     * Next page number to request; starts at 1 and is reset to 1 by refresh and retry.
     */
    private int page = 1;
    /**
     * Holds only the latest response's list; its items are copied into data, which is the list the
     * adapter displays.
     */
    private List<TraditionalRequest.ListBean> data1 = new ArrayList<>();
    private List<TraditionalRequest.ListBean> data = new ArrayList<>();

    TextView tvEmpty;
    View emptyView;

    /**
     * Record type sent with every list request; the default of 1 is overwritten from the "type"
     * argument in initView.
     */
    private int requestType = 1;


    /**
     * Stores type in the arguments under "type", which initView reads back; creating the fragment
     * through this method is what lets it load, since initView and initListener both stop when
     * arguments are missing.
     */
    public static WalletChildFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        WalletChildFragment walletFragment = new WalletChildFragment();
        walletFragment.setArguments(bundle);
        return walletFragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_swiprefresh;
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter();
    }


    @Override
    public void initView(View view) {
        // Without arguments nothing is set up, including the adapter; initListener makes the same
        // check so it never touches the null adapter.
        if (getArguments() == null) {
            return;
        }
        requestType = getArguments().getInt("type");
        // The leading 0 tags the request, and resultSuccess only handles results tagged 0.
        getPresenter().getTraditionList(0, page, requestType);

        // Inflated once with no parent and kept, so the same view can be given to the adapter
        // whenever page 1 comes back empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_wenda, null);
        tvEmpty = emptyView.findViewById(R.id.tv_msg);
        tvEmpty.setText("您还没有疏解记录");


        swipeRefresh.setColorSchemeResources(R.color.colorBlue);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, so the next success clears data before adding the
                // new items.
                page = 1;
                getPresenter().getTraditionList(0, page, requestType);
            }
        });

        adapter = new BaseQuickAdapter<TraditionalRequest.ListBean, BaseViewHolder>(R.layout.item_tradition_record, data) {
            @Override
            protected void convert(BaseViewHolder helper, TraditionalRequest.ListBean item) {
                // Without order info the row falls back to the plain type title and hides the
                // coupon label.
                if (item.getOrder_info() != null) {
                    TraditionalRequest.ListBean.OrderInfoBean order_info = item.getOrder_info();
                    ImgUtils.showImgHead(context, item.getOrder_info().getConsume_avatar(), (CircleImageView) helper.getView(R.id.iv_head_img));
                    if (!TextUtils.isEmpty(order_info.getUsername())) {
                        // The name is the type title, a hyphen and the username; only the title is
                        // shown when the username is empty.
                        helper.setText(R.id.item_name, item.getType_title() + "-" + order_info.getUsername());
                    } else {
                        helper.setText(R.id.item_name, item.getType_title());
                    }
                    // The coupon label shows only for a non-empty amount other than the exact
                    // string "0.00", e.g. "5.00" shows "(5.00优惠券)"; a value such as "0" would
                    // still show, because only "0.00" is compared.
                    if (!TextUtils.isEmpty(order_info.getCoupon_money()) && !"0.00".equals(order_info.getCoupon_money())) {
                        helper.setVisible(R.id.item_coupon, true);
                        helper.setText(R.id.item_coupon, "(" + order_info.getCoupon_money() + "优惠券)");
                    } else {
                        helper.setVisible(R.id.item_coupon, false);
                    }

                } else {
                    helper.setVisible(R.id.item_coupon, false);
                    helper.setText(R.id.item_name, item.getType_title());
                }
                // The status marker is visible only when the item status is exactly "002".
                helper.setVisible(R.id.item_statue, "002".equals(item.getStatus()));//状态
                // The mark and amount are joined with no separator.
                helper.setText(R.id.item_price, item.getType_mark() + item.getAmount());
                helper.setText(R.id.item_time, item.getUpdated_time());
            }
        };
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        if (getArguments() == null) {
            return;
        }

        // Passing recycleview ties the load-more trigger to this list; each trigger requests the
        // current page, which resultSuccess has already moved past the last loaded page.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().getTraditionList(0, page, requestType);
            }
        }, recycleview);

    }


    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int ratesType, String result) {
        // Stops the refresh spinner whichever request finished.
        swipeRefresh.setRefreshing(false);
        showSuccess();

        if (ratesType == 0) {
            TraditionalRequest response = UtilsGson.getModelfromJson(result, TraditionalRequest.class);
            // Any other code, or a body that did not parse, skips the list update: page stays the
            // same, and the existing data is set again with load-more marked complete.
            if (response != null && response.getCode().equals("002")) {
                data1 = response.getList();
                // An empty page ends load-more; on page 1 it also clears the old rows and shows
                // the empty view, so a refresh that returns nothing wipes the previous list.
                if (data1.size() == 0) {
                    if (page == 1) {
                        data.clear();
                        adapter.setEmptyView(emptyView);
                        adapter.notifyDataSetChanged();
                    }
                    adapter.loadMoreEnd();
                    return;
                }

                // Page 1 replaces the list and later pages append to it; e.g. page 1 with 10
                // items, then page 2 with 4, leaves 14 rows and page at 3.
                if (page != 1) {
                    data.addAll(data1);
                } else {
                    data.clear();
                    data.addAll(data1);
                }
                page++;
            }
            adapter.setNewData(data);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void resultFailure(String errorMsg) {
        showFaild();
        swipeRefresh.setRefreshing(false);
        // loadMoreFail lets the user request the same page again, since page was not advanced.
        adapter.loadMoreFail();
    }

    @Override
    public void onRetry() {
        // Retry starts over from page 1, like a swipe refresh.
        page = 1;
        getPresenter().getTraditionList(0, page, requestType);
    }
}
