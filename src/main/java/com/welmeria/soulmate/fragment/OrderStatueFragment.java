/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list and runs the actions each
 * order allows, including payment through Alipay or WeChat. Every server call goes through
 * OrderPresenter with an int code, and the answer comes back to resultSuccess or resultFailure,
 * where that code picks the branch: 0 loads the list, 1 handles cancel, end and refund-cancel, 2
 * checks a payment, and 8 and 9 start an Alipay or WeChat payment. Payment runs in steps: the pay
 * button stores the order in fields, the pay dialog picks a channel and requests a permission,
 * doWhat() asks for the payment, and the SDK outcome arrives through mHandler or
 * onEventMainThread, which ask the server to check it. After any action the server accepts, the
 * list reloads from page 1.
 */
package com.welmeria.soulmate.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.TagConfigDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.NewCounselorDetailActivity;
import com.welmeria.soulmate.activity.OrderCommentActivity;
import com.welmeria.soulmate.activity.OrderDetailActivity;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.bean.order.OrderCheckRequest;
import com.welmeria.soulmate.bean.order.OrderListRequest;
import com.welmeria.soulmate.bean.order.PayZfbRequest;
import com.welmeria.soulmate.bean.wx.PayWxResult;
import com.welmeria.soulmate.bean.zfb.AuthResult;
import com.welmeria.soulmate.bean.zfb.PayZfbResult;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.OrderPresenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsChat;
import com.welmeria.soulmate.util.UtilsDate;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsMath;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.customer.BetterRecyclerView;
import com.welmeria.soulmate.view.customer.RefreshHeadView;
import com.welmeria.soulmate.view.dialog.PayStyleDialog;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * The fragment is its own view, so the presenter's callbacks land in resultSuccess and
 * resultFailure below.
 */
public class OrderStatueFragment extends BaseFragment<IView<Object>, OrderPresenter> implements IView<Object> {


    @BindView(R.id.easylayout)
    PtrClassicFrameLayout refreshLayout;
    @BindView(R.id.recycleview)
    BetterRecyclerView recycleview;

    Unbinder unbinder;
    /**
     * Both are replaced in initView by the newInstance arguments and are sent with every list
     * request; the defaults hold only when no arguments were set.
     */
    private String role= "0";
    private String orderType="0";
    /**
     * Next page to request. Refresh, onResume and every accepted action reset it to 1; only a
     * "002" list answer moves it on, so a "005" answer leaves it pointing at the last page.
     */
    private int page = 1;
    private View emptyView;

    /**
     * data1 holds the latest page from the server, and data holds the merged rows the adapter
     * shows; item clicks read data by position, which lines up because setNewData always receives
     * data.
     */
    private List<OrderListRequest.DataBean.OrderListBean> data1 = new ArrayList<>();
    private List<OrderListRequest.DataBean.OrderListBean> data = new ArrayList<>();


    BaseQuickAdapter<OrderListRequest.DataBean.OrderListBean, BaseViewHolder> adapter;
    /**
     * Chooses what doWhat() does after a permission request: 1 opens the service chat, 2 sends the
     * payment request. It is separate from the int codes passed to the presenter.
     */
    private int doWhat = 1;
    /**
     * Message what-codes for mHandler; initZfbPay posts SDK_PAY_FLAG with the Alipay result map.
     */
    private final int SDK_PAY_FLAG = 1;
    private final int SDK_AUTH_FLAG = 2;

    /**
     * initView reads these back under the same keys, "role" and "orderType"; a fragment built
     * without arguments shows nothing, because initView returns early.
     */
    public static OrderStatueFragment newInstance(String role, String order_type) {
        Bundle args = new Bundle();
        args.putString("role",role);
        args.putString("orderType",order_type);
        OrderStatueFragment fragment = new OrderStatueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        // Reloads page 1 each time the fragment becomes visible, so changes made in the detail,
        // comment or chat screens show up; the request's return value is stored in the inherited
        // parameter field.
        super.onResume();
        page=1;
        parameter = getPresenter().getOrderList(0,role,orderType,page);
    }

    @Override
    public void resultSuccess(int doWhat, Object result) {
        showSuccess();
        // The branch is chosen by the code the request was sent with; showSuccess runs first for
        // every branch.
        switch (doWhat) {
            case 0:
                String s = (String) result;
                OrderListRequest orderListRequest = UtilsGson.getModelfromJson(s, OrderListRequest.class);
                // If parsing fails, the text is retried with any "user_info":[] replaced by a
                // serialized empty UserInfoBean, so rows whose user info arrives as an empty array
                // can still map onto the object field.
                if (orderListRequest==null){
                    String s1 =s.replace("\"user_info\":[]", "\"user_info\": " + UtilsGson.gsonToStr(new OrderListRequest.DataBean.OrderListBean.UserInfoBean()) );
                    orderListRequest = UtilsGson.getModelfromJson(s1, OrderListRequest.class);
                }
                // "002" means more pages may follow and "005" marks the last page; any other code,
                // or text that still won't parse, leaves data and page as they were.
                if (orderListRequest != null && orderListRequest.getCode().equals("002")) {
                    // The old page list is cleared before the reference is swapped; data is
                    // unaffected because it holds its own copies added with addAll.
                    data1.clear();
                    data1 = orderListRequest.getData().getOrder_list();
                    // Page 1 replaces the list and later pages append. Example: page 1 returning
                    // 10 rows gives 10 shown and page 2; a following "002" with 4 rows gives 14
                    // shown and page 3, and load-more closes below because 4 is not 10.
                    if (page != 1) {
                        data.addAll(data1);
                    } else {
                        data.clear();
                        data.addAll(data1);
                    }
                    adapter.loadMoreComplete();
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
                // Runs for every outcome, so the pull-to-refresh header always stops.
                refreshLayout.refreshComplete();
                adapter.setNewData(data);
                // Pages hold 10 rows. A full page after a "002" keeps load-more open.
                if (data1.size() == 10 && orderListRequest != null && "002".equals(orderListRequest.getCode())) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
                // The empty view is set only when no rows remain.
                if (data.size()==0){
                    adapter.setEmptyView(emptyView);
                }
                break;
            case 1:
                // Cancel, end and refund-cancel all share code 1. On "002" the list reloads from
                // page 1, and the server message is toasted either way.
                BaseEntity baseEntity = UtilsGson.getModelfromJson((String) result, BaseEntity.class);
                if (baseEntity != null) {
                    if ("002".equals(baseEntity.getCode())) {
                        page = 1;
                        getPresenter().getOrderList(0,role,orderType,page);
                        UtilsToast.showToast(baseEntity.getMsg());
                    } else {
                        UtilsToast.showToast(baseEntity.getMsg());
                    }
                }
                break;

            case 2:
                // Answer to payCheck after either SDK reports success: "002" confirms the order
                // and reloads page 1, and anything else shows a payment error.
                OrderCheckRequest orderCheckRequest = UtilsGson.getModelfromJson((String) result, OrderCheckRequest.class);
                if ("002".equals(orderCheckRequest.getCode())) {
                    UtilsToast.showToast("下单成功");
                    page = 1;
                    getPresenter().getOrderList(0,role,orderType,page);
                    Bundle bundle = new Bundle();
                    bundle.putInt("chat_statue", 1);
                } else {
                    UtilsSnack.getInstance(getActivity()).showError("支付失败！");
                }
                break;

            case 8:
                try {
                    // Alipay: the order string from the server goes to initZfbPay. If the text
                    // does not map to PayZfbRequest, the exception path hands the raw text to
                    // UtilsGson.handlerError.
                    PayZfbRequest payZfbRequest = (PayZfbRequest) UtilsGson.jsonToBean((String) result, PayZfbRequest.class);
                    if ("002".equals(payZfbRequest.getCode())) {
                        initZfbPay(payZfbRequest.getData().getPay_result());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    UtilsGson.handlerError((String) result);
                }
                break;
            case 9:
                try {
                    // WeChat: the payment starts only when appid, noncestr, partnerid, prepayid
                    // and sign are all present; timestamp and package are copied without that
                    // check.
                    PayWxResult payWxResult = (PayWxResult) UtilsGson.jsonToBean((String) result, PayWxResult.class);
                    if ("002".equals(payWxResult.getCode())) {
                        PayWxResult.DataBean.PayResultBean pay_result = payWxResult.getData().getPay_result();
                        if (pay_result != null && pay_result.getAppid() != null && pay_result.getNoncestr() != null &&
                                pay_result.getPartnerid() != null && pay_result.getPrepayid() != null && pay_result.getSign() != null) {
                            getPrepareOrder(pay_result);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    UtilsGson.handlerError((String) result);
                }
                break;
        }
    }

    @Override
    public void resultFailure(String msg) {
        showFaild();
        refreshLayout.refreshComplete();
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tab01;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void initView(View view) {
        // Without arguments nothing is built: no adapter, refresh handler, item listeners or
        // soulDialog.
        if (getArguments() == null) {
            return;
        }
        page_name="order_list";
        role = getArguments().getString("role");
        orderType = getArguments().getString("orderType");
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_wenda, null);
        TextView tv_msg = emptyView.findViewById(R.id.tv_msg);
        tv_msg.setText("暂时没有订单");
        adapter = new BaseQuickAdapter<OrderListRequest.DataBean.OrderListBean, BaseViewHolder>(R.layout.item_order_layout, data) {

            @Override
            protected void convert(BaseViewHolder helper, OrderListRequest.DataBean.OrderListBean item) {
                // Buttons are reset and shown by status before anything else, so even a row
                // without user_info gets the right ones; such a row skips all the text, image and
                // click setup below.
                showOperate(helper, item);
                OrderListRequest.DataBean.OrderListBean.UserInfoBean userInfoBean = item.getUser_info();
                if (userInfoBean ==null){
                    return;
                }
                // Prefers real_logo and true_name, and falls back to logo and user_name when they
                // are empty.
                ImgUtils.showImgHead(context, TextUtils.isEmpty(userInfoBean.getReal_logo())?userInfoBean.getLogo(): userInfoBean.getReal_logo(), (ImageView) helper.getView(R.id.iv_item_head_img));
                helper.setText(R.id.tv_item_name, TextUtils.isEmpty(userInfoBean.getTrue_name()) ? userInfoBean.getUser_name() : userInfoBean.getTrue_name());
                helper.setText(R.id.tv_item_money, "¥" + item.getPayment_fee());
                helper.setText(R.id.tv_item_type_name, item.getActivity_type_title());
                // Activity types 6, 10 and 11 get the message icon; every other type gets the call
                // icon.
                if (item.getActivity_type()==6||item.getActivity_type()==10||item.getActivity_type()==11){
                    helper.setImageResource(R.id.iv_item_order_type,R.drawable.order_type_msg);
                }else {
                    helper.setImageResource(R.id.iv_item_order_type,R.drawable.order_type_call);
                }
                helper.setOnClickListener(R.id.iv_item_head_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewCounselorDetailActivity.launch(context, item.getTalent_id()+"");
                    }
                });
                // Tag text comes from the local LitePal table, matched on config_id, and the first
                // match's value is used. A blank is set otherwise so a recycled row does not keep
                // an old tag.
                List<TagConfigDao> tagConfigDaos = DataSupport.where("config_id = ?", item.getTag()).find(TagConfigDao.class);
                if (tagConfigDaos != null && tagConfigDaos.size() > 0) {
                    helper.setText(R.id.tv_item_tag, tagConfigDaos.get(0).getValue());
                } else {
                    helper.setText(R.id.tv_item_tag, "");
                }
                // A coupon_id of 0 hides the coupon label; otherwise the label shows the amount
                // UtilsMath.sub derives from total_fee and payment_fee.
                if (item.getCoupon_id() == 0) {
                    helper.setVisible(R.id.tv_item_coupon, false);
                } else {
                    helper.setVisible(R.id.tv_item_coupon, true);
                    helper.setText(R.id.tv_item_coupon, "（已优惠" + UtilsMath.sub(item.getTotal_fee(), item.getPayment_fee()) + "）");
                }
                helper.setOnClickListener(R.id.tv_item_contact_counselor, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Chat opens only when UtilsIntent.isLoad passes. The conversation is
                        // keyed by the other user's user_id and titled with the same display name
                        // as the row.
                        if (UtilsIntent.isLoad(context)) {
                            //跳转到聊天界面
                            Bundle bundle = new Bundle();
                            bundle.putInt("chat_statue", 1);
                            bundle.putString("name", TextUtils.isEmpty(userInfoBean.getTrue_name()) ? userInfoBean.getUser_name() : userInfoBean.getTrue_name());
                            bundle.putString("type", "1");
                            bundle.putString("order_id", item.getId() + "");
                            ConversationInfo conversationInfo = new ConversationInfo();
                            conversationInfo.setId(userInfoBean.getUser_id() + "");
                            conversationInfo.setTitle(TextUtils.isEmpty(userInfoBean.getTrue_name()) ? userInfoBean.getUser_name() : userInfoBean.getTrue_name());
                            UtilsChat.startChat(conversationInfo);
                        }
                    }
                });
                helper.setOnClickListener(R.id.tv_item_esc_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // soulDialog is shared by all rows and each click sets a new confirm
                        // listener, so confirming acts on the row clicked last. The presenter's
                        // answer returns as code 1.
                        soulDialog.setMsg("确认取消该订单！");
                        soulDialog.setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getPresenter().escOrder(1, item.getId() + "");
                            }
                        });
                        soulDialog.show();

                    }
                });
                helper.setOnClickListener(R.id.tv_item_end_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        soulDialog.setMsg("确认结束该订单！");
                        soulDialog.setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {
                                getPresenter().orderConfirm(1, item.getId() + "");
                            }
                        });
                        soulDialog.show();
                    }
                });
                helper.setOnClickListener(R.id.tv_item_esc_return_money, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        soulDialog.setMsg("确定取消退款！");
                        soulDialog.setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {
                                // Refund-cancel also sends the activity type, unlike cancel and
                                // end.
                                getPresenter().escEscOrder(1, item.getId() + "", item.getActivity_type() + "");
                            }
                        });
                        soulDialog.show();
                    }
                });
                helper.setOnClickListener(R.id.tv_item_contact_server, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The call permission request is paired with doWhat 1, which makes
                        // doWhat() open the service chat.
                        requestPermission(Manifest.permission.CALL_PHONE);
                        doWhat = 1;
                    }
                });
                helper.setOnClickListener(R.id.tv_item_comment_now, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderCommentActivity.launch(context, item.getTalent_id() + "", item.getId() + "");
                    }
                });
                helper.setOnClickListener(R.id.tv_item_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saves the row's ids for the payment steps that follow: doWhat() reads
                        // shujieType and orderId, and the Alipay handler and the WeChat event
                        // reuse orderId for payCheck. payDialog is built in initListener.
                        counselorId = item.getTalent_id() + "";
                        orderId = item.getId() + "";
                        shujieType = item.getActivity_type()+"";
                        payDialog.show();
                    }
                });
            }
        };
        refreshLayout.setHeaderView(new RefreshHeadView(context));
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull restarts from page 1. Load-more sends the current page, which the last
                // "002" answer has already advanced.
                page=1;
                getPresenter().getOrderList(0,role,orderType,page);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().getOrderList(0,role,orderType,page);
            }
        }, recycleview);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderDetailActivity.launch(context, data.get(position).getActivity_type()+"",data.get(position).getId()+"");
            }
        });
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);
        showLoading();
         // Created after the adapter whose click handlers show it.
         soulDialog = new SoulAlertDialog(context);
    }
    /**
     * Registered in initWXSdk; used both to check that WeChat is installed and to send the pay
     * request.
     */
    private IWXAPI api;
    private PayStyleDialog payDialog;
    private SoulAlertDialog soulDialog;
    private String counselorId;
    private String orderId;
    private String shujieType;
    /**
     * Picks the channel in doWhat(): true sends code 9 and channel "2", false sends code 8 and
     * channel "1".
     */
    private boolean isWx;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending Alipay results are dropped once the view is gone, so handleMessage does not
        // touch a destroyed view. The handler stays: the pager keeps this fragment and makes a new
        // view when its page comes back, and a later payment posts to it.
        UtilsDialog.destroyDialog(payDialog);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    private void showOperate(BaseViewHolder helper, OrderListRequest.DataBean.OrderListBean item) {
        // hideOperate runs first because rows are recycled; without it, buttons shown for an
        // earlier order would stay visible on this one.
        hideOperate(helper);
        // Status picks the time label and buttons: 0 gets contact, cancel and pay; 1 gets end and
        // a blue contact button; 3, 4 and 6 get comment or finished depending on feedback_status;
        // 7 gets refund-cancel; 8 gets the refund-finished label; 5 gets the error label. Other
        // statuses show no buttons and leave the time text as it was.
        switch (item.getStatus()) {
            case 0://联系咨询师 取消订单 付款
                helper.setVisible(R.id.tv_item_contact_counselor, true);
                helper.setVisible(R.id.tv_item_esc_order, true);
                helper.setVisible(R.id.tv_item_pay, true);
                helper.setText(R.id.tv_item_time, "下单时间：暂无");
                break;
            case 1://联系咨询师 结束
                // For activity types 2 and 9 the time shown is order_day; other types show
                // create_time.
                if (item.getActivity_type() == 2 || item.getActivity_type() == 9) {
                    helper.setText(R.id.tv_item_time, "预约时间：" + UtilsDate.getDateSecondPhp(item.getOrder_day()));
                } else {
                    helper.setText(R.id.tv_item_time, "下单时间：" + UtilsDate.getDateSecondPhp(item.getCreate_time()));
                }
                helper.setVisible(R.id.tv_item_end_order, true);
                helper.setVisible(R.id.tv_item_contact_counselor, true);
                helper.setBackgroundRes(R.id.tv_item_contact_counselor, R.drawable.bg_key_blue_7);
                helper.setTextColor(R.id.tv_item_contact_counselor, getResources().getColor(R.color.colorBlue));
                break;
            case 3:
            case 4:
            case 6:
                helper.setText(R.id.tv_item_time, "确认完成：" + UtilsDate.getDateSecondPhp(item.getModify_time()));
                // feedback_status 0 shows the comment button; any other value shows the finished
                // label.
                if (item.getFeedback_status() == 0) {
                    helper.setVisible(R.id.tv_item_comment_now, true);
                } else {
                    helper.setVisible(R.id.tv_item_finish, true);
                }
                break;
            case 7:
                helper.setText(R.id.tv_item_time, "下单时间：" + UtilsDate.getDateSecondPhp(item.getCreate_time()));
                helper.setVisible(R.id.tv_item_esc_return_money, true);
                break;
            case 8:
                helper.setText(R.id.tv_item_time, "下单时间：" + UtilsDate.getDateSecondPhp(item.getCreate_time()));
                helper.setVisible(R.id.tv_item_order_money_return_finish, true);
                break;
            case 5:
                helper.setVisible(R.id.tv_item_order_error, true);
                break;
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        // The WeChat API is set up before payDialog, since the dialog's WeChat choice calls
        // api.isWXAppInstalled.
        initWXSdk();
        payDialog = new PayStyleDialog(context);
        payDialog.setDialogInterface(new DialogInterface<Integer>() {
            @Override
            public void clickSend(int position, Integer info) {

                // Choice 0 is Alipay and 1 is WeChat. Both set doWhat 2 and request
                // READ_PHONE_STATE, which leads to doWhat() sending the pay request; WeChat stops
                // with an error when the app is not installed.
                switch (info) {
                    case 0:
                        isWx = false;
                        doWhat = 2;
                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                        break;
                    case 1:
                        if (!api.isWXAppInstalled() || !api.isWXAppInstalled()) {
                            UtilsSnack.getInstance(getActivity()).showError("您未安装微信！");
                            break;
                        }
                        isWx = true;
                        doWhat = 2;
                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                        break;
                }

            }
        });
    }

    private void hideOperate(BaseViewHolder helper) {
        helper.getView(R.id.tv_item_contact_server).setVisibility(View.GONE);
        helper.getView(R.id.tv_item_contact_counselor).setVisibility(View.GONE);
        // Restores the gray style because status 1 turns the contact button blue.
        helper.setBackgroundRes(R.id.tv_item_contact_counselor, R.drawable.bg_key_gray_7);
        helper.setTextColor(R.id.tv_item_contact_counselor, getResources().getColor(R.color.colorTitle));
        helper.getView(R.id.tv_item_esc_order).setVisibility(View.GONE);
        helper.getView(R.id.tv_item_call).setVisibility(View.GONE);
        helper.getView(R.id.tv_item_pay).setVisibility(View.GONE);
        helper.getView(R.id.tv_item_esc_return_money).setVisibility(View.GONE);
        helper.getView(R.id.tv_item_end_order).setVisibility(View.GONE);
        helper.getView(R.id.tv_item_comment_now).setVisibility(View.GONE);
        helper.getView(R.id.tv_item_customer).setVisibility(View.GONE);
        helper.getView(R.id.tv_item_finish).setVisibility(View.GONE);
        helper.getView(R.id.tv_item_order_money_return_finish).setVisibility(View.GONE);
        helper.getView(R.id.tv_item_order_error).setVisibility(View.GONE);

    }


    private void initWXSdk() {
        // The same app id is used to create the API and to register it; registerApp has to run
        // before sendReq for WeChat to take the request.
        api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    @Override
    public void doWhat() {
        super.doWhat();
        switch (doWhat) {
            case 1:
                UtilsChat.startServerChat(context);
                break;
            case 2:
                showLoading();
                // Result code 9 or 8 routes the answer to the WeChat or Alipay branch of
                // resultSuccess. The loading view shown here is hidden by mHandler or
                // onEventMainThread once the SDK reports back.
                getPresenter().payRequest(isWx?9:8,shujieType, orderId ,isWx?"2":"1");
                break;
        }
    }

    /**
     * 调用微信支付
     */
    private void getPrepareOrder(final PayWxResult.DataBean.PayResultBean payRes) {
        // Builds the WeChat PayReq from the prepay fields the server returned, turns the timestamp
        // into a string, and sends it off the main thread; onEventMainThread handles events 5, 6
        // and 7 with WeChat messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = payRes.getAppid();
                request.partnerId = payRes.getPartnerid();
                request.prepayId = payRes.getPrepayid();
                request.nonceStr = payRes.getNoncestr();
                request.timeStamp = String.valueOf(payRes.getTimestamp());
                request.packageValue = payRes.getPackageX();
                request.sign = payRes.getSign();
                api.sendReq(request);
            }
        }).start();
    }

    Runnable payRunnable;

    /**
     * 调用支付宝支付（获取订单信息，交给支付宝sdk处理）
     */
    private void initZfbPay(final String order) {
        payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                Map<String, String> result = aliPay.payV2(order.replace("https://openapi.alipay.com/gateway.do?", ""), false);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created on the thread that builds the fragment, normally the main thread, so the Alipay
     * result is handled there; every message hides the loading view first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayZfbResult payZfbResult = new PayZfbResult((Map<String, String>) msg.obj);
                    payZfbResult.getResult();
                    String resultStatus = payZfbResult.getResultStatus();
                    // Status "9000" counts as success and triggers payCheck with channel "1",
                    // whose answer returns to resultSuccess code 2; any other status shows an
                    // error snack.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        getPresenter().payCheck(2,orderId,"1");
                    } else {
                        UtilsSnack.getInstance(getActivity()).showError("支付宝支付失败！");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        UtilsToast.showToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        UtilsToast.showToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        // hideLoading runs for every event, including ones this fragment does not handle.
        hideLoading();
        switch (event.getCode()) {
            // Event 5 checks a WeChat payment with channel "2", using the orderId saved by the pay
            // button.
            case 5:
                getPresenter().payCheck(2,orderId,"2");
                break;
            case 7:
                UtilsSnack.getInstance(getActivity()).showError("微信支付失败！");
                break;
            case 6:
                UtilsSnack.getInstance(getActivity()).showError("您取消了支付！");
                break;
            case 18:
                //刷新当前页面
                if ("0".equals(orderType)||"4".equals(orderType)||"2".equals(orderType)){
                    page=1;
                    getPresenter().getOrderList(0,role,orderType,page);
                }
                break;
        }
    }
}
