/*
 * Shows one paged list of orders for the role and orderType given to newInstance, and lets each
 * row open a chat, the order detail or the record editor. Every list request goes through
 * OrderPresenter.getOrderList with request type 0 and the shared page counter, and the answers
 * come back to resultSuccess or resultFailure. The page counter goes back to 1 on resume, on
 * pull-to-refresh, after a type-1 answer with code "002" and on event code 18 for orderType "0" or
 * "4". Only a list answer with code "002" moves the counter forward. The data list is the
 * adapter's backing list, so changing its contents and calling setNewData redraws the rows.
 */
package com.welmeria.soulmate.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.TagConfigDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.OrderDetailActivity;
import com.welmeria.soulmate.activity.editmsg.RecordEditActivity;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.bean.order.OrderListRequest;
import com.welmeria.soulmate.bean.orderrecord.OrderRecordBean;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.OrderPresenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsChat;
import com.welmeria.soulmate.util.UtilsDate;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsString;
import com.welmeria.soulmate.view.customer.BetterRecyclerView;
import com.welmeria.soulmate.view.customer.RefreshHeadView;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class OrderStatueCounselorFragment extends BaseFragment<IView<Object>, OrderPresenter> implements IView<Object> {
    @BindView(R.id.recycleview)
    BetterRecyclerView recycleview;
    @BindView(R.id.easylayout)
    PtrClassicFrameLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Created in initView over the data list, so it is null before then; resultFailure checks for
     * that.
     */
    BaseQuickAdapter<OrderListRequest.DataBean.OrderListBean, BaseViewHolder> adapter;
    private String role;
    private View emptyView;
    private SoulAlertDialog soulDialog;
    /**
     * Replaced by the argument in initView. The value "1" hides the record button and progress row
     * and shows a placeholder order time, and only "0" and "4" react to event code 18.
     */
    private String orderType = "0";
    /**
     * Next page to ask for. It starts at 1 and only a "002" list answer moves it forward, so
     * load-more asks for the page after the last one received.
     */
    private int page = 1;
    /**
     * Rows of the last page received; its size decides whether load-more stays open.
     */
    private List<OrderListRequest.DataBean.OrderListBean> data1 = new ArrayList<>();
    /**
     * All rows on screen, shared with the adapter. A page-1 answer replaces its contents and a
     * later page is appended.
     */
    private List<OrderListRequest.DataBean.OrderListBean> data = new ArrayList<>();

    /**
     * Stores both values under the keys "role" and "orderType", which initView reads back;
     * arguments are kept when the system recreates the fragment.
     */
    public static OrderStatueCounselorFragment newInstance(String role, String orderType) {
        Bundle bundle = new Bundle();
        bundle.putString("role", role);
        bundle.putString("orderType", orderType);
        OrderStatueCounselorFragment fragment = new OrderStatueCounselorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Type 0 is an order-list answer. For type 1, a code of "002" reloads the list from page 1,
     * and the message is shown as a toast whatever the code.
     */
    @Override
    public void resultSuccess(int type, Object result) {
        showSuccess();
        switch (type) {
            case 0:
                // A null parse result, or a code other than "002" or "005", leaves data unchanged,
                // but the steps after the two branches still run and end load-more.
                OrderListRequest orderListRequest = UtilsGson.getModelfromJson((String) result, OrderListRequest.class);
                if (orderListRequest != null && orderListRequest.getCode().equals("002")) {
                    // Empties the previous page's list before it is replaced; the rows in data
                    // were copied into data's own list by addAll, so they stay.
                    data1.clear();
                    data1 = orderListRequest.getData().getOrder_list();
                    // Page 1 means a fresh load from resume, refresh or a reload, so the shown
                    // rows are replaced; any later page is appended. For example, a page-3 answer
                    // with 10 rows grows data from 20 to 30 rows.
                    if (page != 1) {
                        data.addAll(data1);
                    } else {
                        data.clear();
                        data.addAll(data1);
                    }
                    adapter.loadMoreComplete();
                    // The only place page advances, so a failed or "005" answer leaves it pointing
                    // at the same page.
                    page++;
                } else if (orderListRequest != null && orderListRequest.getCode().equals("005")) {
                    data1 = orderListRequest.getData().getOrder_list();
                    if (page != 1) {
                        data.addAll(data1);
                    } else {
                        data.clear();
                        data.addAll(data1);
                    }
                    adapter.loadMoreEnd();
                }
                // The size check below sets the load-more state again. Exactly 10 rows after a
                // "002" keeps load-more open; anything else ends it. For example, 7
                // rows after a "002" still ends paging.
                refreshLayout.refreshComplete();
                // Passes the list instance the adapter already holds, so this only refreshes the
                // display.
                adapter.setNewData(data);
                if (data1.size() == 10 && orderListRequest != null && "002".equals(orderListRequest.getCode())) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
                // The empty view is attached only when no rows remain after the answer.
                if (data.size() == 0) {
                    adapter.setEmptyView(emptyView);
                }
                break;
            case 1:
                BaseEntity orderResult = UtilsGson.getModelfromJson((String) result, BaseEntity.class);
                if (orderResult != null) {
                    // Going back to page 1 makes the reload replace all shown rows instead of
                    // appending.
                    if ("002".equals(orderResult.getCode())) {
                        page = 1;
                        getPresenter().getOrderList(0, role, orderType, page);
                        UtilsToast.showToast(orderResult.getMsg());
                    } else {
                        UtilsToast.showToast(orderResult.getMsg());
                    }
                }
                break;
        }
    }

    /**
     * Stops the pull-to-refresh spinner and marks load-more as failed so the adapter can offer a
     * retry; page was not advanced, so a retry asks for the same page.
     */
    @Override
    public void resultFailure(String error) {
        showFaild();
        refreshLayout.refreshComplete();
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    /**
     * Each return to the foreground drops the loaded pages and reloads from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getPresenter().getOrderList(0, role, orderType, page);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void initView(View view) {
        if (getArguments() == null) return;
        role = getArguments().getString("role");
        orderType = getArguments().getString("orderType");
        // The empty view is inflated without a parent and attached by the adapter only when the
        // list is empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_wenda, null);
        TextView textView = emptyView.findViewById(R.id.tv_msg);
        textView.setText("暂时没有订单");
        // convert runs on each bind of a recycled row, so every view state it touches is set in
        // both branches of each check; otherwise a row would keep another order's values.
        adapter = new BaseQuickAdapter<OrderListRequest.DataBean.OrderListBean, BaseViewHolder>(R.layout.item_order_counselor_layout, data) {
            @Override
            protected void convert(BaseViewHolder helper, OrderListRequest.DataBean.OrderListBean item) {
                if ("1".equals(orderType)) {
                    helper.getView(R.id.tv_item_record).setVisibility(View.GONE);
                    helper.getView(R.id.ll_item_progress).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_item_record).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_item_progress).setVisibility(View.VISIBLE);
                }

                OrderListRequest.DataBean.OrderListBean.UserInfoBean userInfo = item.getUser_info();
                // real_logo wins; logo is used when real_logo is null or empty.
                String headimg = TextUtils.isEmpty(userInfo.getReal_logo()) ? userInfo.getLogo() : userInfo.getReal_logo();
                ImgUtils.showImgHead(context, headimg, (ImageView) helper.getView(R.id.iv_item_head_img));

                // When the remark has a non-empty name, it follows the display name in full-width
                // parentheses.
                if (item.getRemark_orde() == null || TextUtils.isEmpty(item.getRemark_orde().getName())) {
                    helper.setText(R.id.tv_item_name, UtilsString.showChoice(userInfo.getTrue_name(), userInfo.getUser_name()));
                } else {
                    helper.setText(R.id.tv_item_name, UtilsString.showChoice(userInfo.getTrue_name(), userInfo.getUser_name()) + "（" + item.getRemark_orde().getName() + "）");
                }

                helper.setText(R.id.tv_item_money, "¥" + item.getPayment_fee());

                // Looks up the tag in the local LitePal TagConfigDao table by config_id and shows
                // the first match's value. With no match the text is cleared, so a recycled row
                // does not keep an old tag.
                List<TagConfigDao> tags = DataSupport.where("config_id = ?", item.getTag()).find(TagConfigDao.class);
                if (tags != null && tags.size() > 0) {
                    helper.setText(R.id.tv_item_tag, tags.get(0).getValue());
                } else {
                    helper.setText(R.id.tv_item_tag, "");
                }

                helper.setText(R.id.tv_item_type_name, item.getActivity_type_title());

                // Activity types 6, 10 and 11 get the order_type_msg icon; every other type gets
                // order_type_call.
                if (item.getActivity_type() == 6 || item.getActivity_type() == 10 || item.getActivity_type() == 11) {
                    helper.setImageResource(R.id.iv_item_order_type, R.drawable.order_type_msg);
                } else {
                    helper.setImageResource(R.id.iv_item_order_type, R.drawable.order_type_call);
                }

                // Types 2 and 9 show order_day as the appointment time in orange. Other types show
                // pay_time as the order time, or a placeholder when orderType is "1", in the title
                // colour.
                if ((item.getActivity_type() == 2) || (item.getActivity_type() == 9)) {
                    helper.setText(R.id.tv_item_time, "预约时间：" + UtilsDate.getDateSecondPhp(item.getOrder_day()));
                    helper.setTextColor(R.id.tv_item_time, context.getResources().getColor(R.color.colorOrange1));
                } else {
                    if (orderType.equals("1")) {
                        helper.setText(R.id.tv_item_time, "下单时间：" + "暂无");
                    } else {
                        helper.setText(R.id.tv_item_time, "下单时间：" + UtilsDate.getDateSecondPhp(item.getPay_time()));
                    }
                    helper.setTextColor(R.id.tv_item_time, context.getResources().getColor(R.color.colorTitle));
                }


                // Runs after the orderType check, so the ll_item_progress visibility set here is
                // the one that holds.
                OrderRecordBean record = item.getRemark_orde();
                if ((record != null) && record.getProgress().equals("已完成")) {
                    helper.setTextColor(R.id.tv_item_progress, context.getResources().getColor(R.color.colorTitle));
                    helper.setText(R.id.tv_item_progress, record.getProgress());
                    helper.setTextColor(R.id.tv_item_record, context.getResources().getColor(R.color.colorBlue));
                    helper.setBackgroundRes(R.id.tv_item_record, R.drawable.bg_key_blue_7);
                    helper.setText(R.id.tv_item_record, "疏解记录");
                    helper.getView(R.id.ll_item_progress).setVisibility(View.GONE);
                } else {
                    helper.setTextColor(R.id.tv_item_progress, context.getResources().getColor(R.color.colorOrange1));
                    helper.setText(R.id.tv_item_progress, "未完成");

                    helper.setTextColor(R.id.tv_item_record, context.getResources().getColor(R.color.colorBlue));
                    helper.setBackgroundRes(R.id.tv_item_record, R.drawable.bg_key_blue_7);
                    helper.setText(R.id.tv_item_record, " 疏解记录");
                    helper.getView(R.id.ll_item_progress).setVisibility(View.VISIBLE);
                }
                // A coupon_id of 0 hides the coupon label; otherwise it shows coupon_money in
                // parentheses.
                if (item.getCoupon_id() == 0) {
                    helper.setVisible(R.id.tv_item_coupon, false);
                } else {
                    helper.setVisible(R.id.tv_item_coupon, true);
                    helper.setText(R.id.tv_item_coupon, "（优惠劵-" + item.getCoupon_money() + "）");
                }

                // Listeners are set again on every bind and capture this row's item and userInfo,
                // so a recycled view acts on the order it currently shows.
                helper.setOnClickListener(R.id.tv_item_contact, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Acts only when UtilsIntent.isLoad returns true. The conversation uses
                        // user_id as text for its id, and the true name, or the user name when the
                        // true name is empty, as its title.
                        if (UtilsIntent.isLoad(context)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("chat_statue", 0);
                            String uname = TextUtils.isEmpty(userInfo.getTrue_name()) ? userInfo.getUser_name() : userInfo.getTrue_name();
                            bundle.putString("name", uname);
                            bundle.putString("type", "1");
                            bundle.putString("order_id", item.getId() + "");
                            ConversationInfo conversationInfo = new ConversationInfo();
                            conversationInfo.setId(userInfo.getUser_id() + "");
                            conversationInfo.setTitle(uname);

                            UtilsChat.startChat(conversationInfo);
                        }
                    }
                });
                helper.setOnClickListener(R.id.tv_item_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Activity type and order id are passed as strings.
                        OrderDetailActivity.launch(context, item.getActivity_type() + "", item.getId() + "");
                    }
                });

                helper.setOnClickListener(R.id.tv_item_record, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RecordEditActivity.launch(context, item);
                    }
                });
            }
        };

        refreshLayout.setHeaderView(new RefreshHeadView(context));
        // Pulling down resets page to 1 and reloads; refreshComplete in either result callback
        // ends the pull.
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getPresenter().getOrderList(0, role, orderType, page);
            }
        });
        // Asks for the current page, which the last "002" answer already advanced; it is tied to
        // recycleview, so scrolling to the end triggers it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().getOrderList(0, role, orderType, page);
            }
        }, recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);

        // The loading state is skipped when the manufacturer string equals "Meizu", ignoring case;
        // showSuccess or showFaild in the callbacks replace it.
        if (!Build.MANUFACTURER.equalsIgnoreCase("Meizu")) {
            showLoading();
        }
        soulDialog = new SoulAlertDialog(context);
    }

    @Override
    public void onRetry() {

    }

    /**
     * This layout has to contain the recycleview and easylayout ids that the view binding looks
     * up.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tab01;
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void showOperate(BaseViewHolder helper, OrderListRequest.DataBean.OrderListBean item) {
        helper.setVisible(R.id.tv_item_customer, true);
    }

    @Override
    public void doWhat() {
        super.doWhat();
        // Opens the chat through UtilsChat.startServerChat after the base behaviour.
        UtilsChat.startServerChat(context);
    }

    @Override
    public void onEventMainThread(Event event) {
        // Only orderType "0" or "4" reloads from page 1 on event code 18; other tabs ignore it.
        if (event.getCode() == 18) {
            if ("0".equals(orderType) || "4".equals(orderType)) {
                page = 1;
                getPresenter().getOrderList(0, role, orderType, page);
            }
        }
    }
}
