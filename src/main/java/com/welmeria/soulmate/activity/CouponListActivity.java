/*
 * Lists the user's coupons from a single unpaged request and renders each row from a locally
 * stored ticket configuration matched on ticket id and code. The list is fetched on every onResume
 * and on pull-to-refresh, and resultSuccess replaces the adapter data as a whole. Whether Global
 * holds a token decides both the header's buttons and each row's action text. Without a token,
 * rows and header offer a claim action that opens LoadActivity; with one, rows show expired,
 * unused or used status.
 */
package com.welmeria.soulmate.activity;

import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.example.soul_base_library.db.TicketConfigDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.google.gson.Gson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.load.LoadActivity;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.coupon.CouponNewBean;
import com.welmeria.soulmate.bean.coupon.CouponRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.OrderPresenter;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.view.customer.RefreshHeadView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.litepal.crud.DataSupport;

/**
 * 我的卡劵列表
 */
public class CouponListActivity extends BaseActivity<IView<Object>, OrderPresenter> implements IView<Object> {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    BaseQuickAdapter<CouponNewBean, BaseViewHolder> adapter;
    List<CouponNewBean> data = new ArrayList<>();
    View headView;
    private View emptyView;
    TextView tvOneReceive;
    TextView tvReceiveAlready;

    private List<TicketConfigDao> ticketConfigDaos = new ArrayList<>();

    @Override
    public void resultSuccess(int requestType, Object result) {
        // Only tag 0, the coupon-list request, is handled; other tags are ignored.
        if (requestType == 0) {
            CouponRequest couponRequest = UtilsGson.getModelfromJson((String) result, CouponRequest.class);
            if (UtilsGson.isSuccess(couponRequest)) {
                // The response list becomes both data and the adapter's backing list, so each
                // fetch replaces the rows rather than appending to them.
                data = couponRequest.getData().getTicket_list();
                adapter.setNewData(data);
                refreshLayout.refreshComplete();
                // When coupons are present, the header shows the claim-all button if there is no
                // token and the already-received label otherwise. When there are none, the empty
                // view is attached instead.
                if (data.size() != 0) {
                    if (TextUtils.isEmpty(Global.getToken())) {
                        tvOneReceive.setVisibility(View.VISIBLE);
                        tvReceiveAlready.setVisibility(View.GONE);
                    } else {
                        tvOneReceive.setVisibility(View.GONE);
                        tvReceiveAlready.setVisibility(View.VISIBLE);
                    }
                } else {
                    adapter.setEmptyView(emptyView);
                }
                showSuccess();
            } else {
                // A non-success response only closes the refresh header and shows the server
                // message as a toast when a body was parsed. The visible list is kept.
                refreshLayout.refreshComplete();
                if (couponRequest != null) {
                    UtilsToast.showToast(couponRequest.getMsg());
                }
            }
        }
    }


    @Override
    public void resultFailure(String result) {
        showFaild();
    }

    /**
     * Fetching in onResume covers the first display and also returning from LoadActivity, so the
     * token-dependent texts are refreshed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().getCouponListNew(0, "0", "0");
    }

    @Override
    public void onRetry() {
        showLoading();
        getPresenter().getCouponListNew(0, "0", "0");
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void initView() {
        headTitle.setText("我的卡劵");
        refreshLayout.setHeaderView(new RefreshHeadView(context));
        headView = LayoutInflater.from(context).inflate(R.layout.top_coupon_layout, null);
        tvOneReceive = headView.findViewById(R.id.tv_one_receive_all);
        tvReceiveAlready = headView.findViewById(R.id.tv_receive_already);

        // Name, description and end text come from the local ticket config for the row's ticket id
        // and code, while price, status and end timestamp come from the coupon itself.
        adapter = new BaseQuickAdapter<CouponNewBean, BaseViewHolder>(R.layout.item_coupon_home, data) {
            @Override
            protected void convert(BaseViewHolder helper, CouponNewBean item) {
                try {
                    TicketConfigDao ticketDafromSql = getTicketDaoFromSql(item);
                    helper.setText(R.id.item_name, ticketDafromSql.getTicket_name())
                            .setText(R.id.item_name, ticketDafromSql.getTicket_name())
                            .setText(R.id.item_position, ticketDafromSql.getMsg())
                            .setText(R.id.item_date, ticketDafromSql.getEnd_msg());

                    // Ticket id 61 shows a text label in the price slot, hides the unit and uses
                    // the smaller x32 size. Every other ticket shows its fee with the unit and the
                    // larger x45 size. Both branches set visibility and size because rows are
                    // recycled.
                    if (ticketDafromSql.getTicket_id() == 61) {
                        helper.setText(R.id.item_price, "优惠券  ");
                        helper.getView(R.id.tv_unit).setVisibility(View.GONE);
                        ((TextView) helper.getView(R.id.item_price)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x32));
                    } else {
                        helper.setText(R.id.item_price, item.getTicket_fee() + "");
                        helper.getView(R.id.tv_unit).setVisibility(View.VISIBLE);
                        ((TextView) helper.getView(R.id.item_price)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x45));
                    }

                    if (!TextUtils.isEmpty(Global.getToken())) {
                        // Milliseconds are divided by 1000 to compare in seconds with
                        // end_timestamp; for example, 1700000000500 ms becomes 1700000000. A value
                        // past the end reads as expired, otherwise status 1 reads as unused and
                        // anything else as used.
                        long currentTimeMillis = System.currentTimeMillis() / 1000;
                        if (currentTimeMillis > item.getEnd_timestamp()) {
                            helper.setText(R.id.tv_operate, "已过期");
                        } else {
                            helper.setText(R.id.tv_operate, item.getStatus() == 1 ? "未使用" : "已使用");
                        }

                    } else {
                        // Without a token, each row offers a claim action that opens LoadActivity.
                        helper.setText(R.id.tv_operate, "立即领取");
                        helper.setOnClickListener(R.id.tv_operate, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                outLog();
                                Intent intent = new Intent(context, LoadActivity.class);
                                startActivity(intent);
                            }
                        });

                    }


                } catch (Exception e) {
                    // Failures in lookup or binding, including no matching local config, are
                    // logged, and the row's texts are cleared so no earlier coupon shows through.
                    e.printStackTrace();
                    helper.setText(R.id.item_name, "")
                            .setText(R.id.item_position, "")
                            .setText(R.id.item_date, "")
                            .setText(R.id.item_price, "")
                            .setText(R.id.tv_operate, "");
                }
            }
        };

        adapter.setHeaderView(headView);
        // Load-more is off because the whole list comes back in each response.
        adapter.setEnableLoadMore(false);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);

        // TreeMap keeps the keys sorted, so the JSON lists them in key order. putAll runs after
        // the four fixed entries, so a base-map entry with the same key replaces that entry.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api_name", "get_ticket_list");
        map.put("type", "0");
        map.put("status", "0");
        map.put("page_size", "100");
        map.putAll(Global.getBaseMap());
        parameter = new Gson().toJson(map);

        // The empty view is built once here and attached in resultSuccess only when the list comes
        // back empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_msg)).setText("暂时没有更多数据");
    }


    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPresenter().getCouponListNew(0, "0", "0");
            }
        });

        tvOneReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outLog();
                UtilsIntent.startTo(context, LoadActivity.class);
            }
        });

    }


    @Override
    public void requestLoading() {
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        outLogFinish();
    }

    /**
     * 从本地数据库查询卡券配置
     */
    private TicketConfigDao getTicketDaoFromSql(CouponNewBean couponNewBean) {
        // Matches on both ticket id and code and takes at most one row. The do-while copies each
        // column by name into a new TicketConfigDao.
        Cursor cursor = DataSupport.findBySQL("select * from TicketConfigDao where ticket_id = ? and ticket_code = ? limit 1",
                String.valueOf(couponNewBean.getTicket_id()), String.valueOf(couponNewBean.getTicket_code()));
        List<TicketConfigDao> insertList = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int ticket_id = cursor.getInt(cursor.getColumnIndex("ticket_id"));
                String msg = cursor.getString(cursor.getColumnIndex("msg"));
                String ticket_fee = cursor.getString(cursor.getColumnIndex("ticket_fee"));
                String ticket_name = cursor.getString(cursor.getColumnIndex("ticket_name"));
                String ticket_code = cursor.getString(cursor.getColumnIndex("ticket_code"));
                String end_msg = cursor.getString(cursor.getColumnIndex("end_msg"));
                String end_timestamp = cursor.getString(cursor.getColumnIndex("end_timestamp"));
                TicketConfigDao ticketConfigDao = new TicketConfigDao(msg, ticket_id, ticket_fee, ticket_name, ticket_code, end_msg, end_timestamp);
                insertList.add(ticketConfigDao);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before returning, whether or not a row was found.
        if (cursor != null) {
            cursor.close();
        }
        // Returns the single matched row; an empty result throws here.
        return insertList.get(0);
    }

}
