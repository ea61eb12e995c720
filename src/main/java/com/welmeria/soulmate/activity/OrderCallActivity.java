/*
 * Shows an appointment order screen built from Intent extras, loads coupons, and then creates and
 * pays for the order through OrderPresenter. Every presenter reply comes back to resultSuccess
 * under a request number: 0 is coupons, 1 is order creation, 2 is the Alipay order string, 3 is
 * WeChat prepay data and 4 is the payment check. Tapping pay opens PayStyleDialog, whose choice
 * sets isWx and requests READ_PHONE_STATE. The doWhat override checks the remark and creates the
 * order. The Alipay result returns through mHandler on the main thread, and the payment check
 * (request 4) ends on the success or failure screen.
 */
package com.welmeria.soulmate.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.coupon.CouponBean;
import com.welmeria.soulmate.bean.coupon.CouponRequest;
import com.welmeria.soulmate.bean.order.OrderCheckRequest;
import com.welmeria.soulmate.bean.order.OrderRequest;
import com.welmeria.soulmate.bean.order.PayZfbRequest;
import com.welmeria.soulmate.bean.wx.PayWxResult;
import com.welmeria.soulmate.bean.zfb.AuthResult;
import com.welmeria.soulmate.bean.zfb.PayZfbResult;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.OrderPresenter;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.view.dialog.CouponDialog;
import com.welmeria.soulmate.view.dialog.PayStyleDialog;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

/**
 * Acts as its own IView, so the presenter from createPresenter reports every reply to
 * resultSuccess and resultFailure on this instance.
 */
public class OrderCallActivity extends BaseActivity<IView<Object>, OrderPresenter> implements IView<Object> {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_edit)
    TextView headEdit;
    @BindView(R.id.order_note)
    TextView orderNote;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.order_chat_type)
    TextView orderChatType;
    @BindView(R.id.ll_chat_type_layout)
    LinearLayout llChatTypeLayout;
    @BindView(R.id.order_counselor_name)
    TextView orderCounselorName;
    @BindView(R.id.order_date)
    TextView orderDate;
    @BindView(R.id.ll_date_layout)
    LinearLayout llDateLayout;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.order_coupon)
    TextView orderCoupon;
    @BindView(R.id.ed_input)
    EditText edInput;
    @BindView(R.id.order_agreement)
    TextView orderAgreement;
    @BindView(R.id.tv_price_total_label)
    TextView tvPriceTotalLabel;
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;

    /**
     * Taken from the "type" extra. A value of 0 asks for coupon category "6" and any other value
     * asks for "1". It is also passed on to both result screens.
     */
    private int type = 0;
    private SoulAlertDialog soulAlertDialog;
    private String name;
    private String date;
    private String time;
    /**
     * Pre-discount total as a decimal string. Coupon selection runs Double.parseDouble on it, so a
     * missing or non-numeric "price" extra makes picking a coupon throw.
     */
    private String price = "0.0";
    private PayStyleDialog dialog;
    /**
     * Read with a default of 0 and sent as a string both when creating the order and when opening
     * the failure screen.
     */
    private int w_id;
    private String chatType;
    private String counselorId;
    private String remarks;
    private String callFree;
    /**
     * Stays empty until a coupon is picked, so an order without a coupon sends an empty coupon id.
     */
    private String couponId = "";
    private IWXAPI api;
    /**
     * Set by the pay style dialog: choice 0 sets false and choice 1 sets true. It then selects the
     * request numbers and channel strings in resultSuccess and the channel passed to
     * PayFailActivity.
     */
    private boolean isWx;
    /**
     * Message codes for mHandler. SDK_PAY_FLAG carries the payV2 result map, and SDK_AUTH_FLAG
     * carries an auth result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    final String orderInfo = "";
    /**
     * Filled from the create-order reply and reused by payment requests, payment checks and both
     * result screens. It is null until an order reply arrives.
     */
    private String orderId;
    private CouponDialog couponDialog;
    /**
     * Created on the thread that builds the activity, so results posted from the Alipay worker
     * thread are handled on the UI thread, where toasts and presenter calls are allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayZfbResult payResult = new PayZfbResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 向服务端确认该笔订单的支付结果
                        getPresenter().payCheck(4, orderId, "2");
                    } else {
                        UtilsToast.showToast("支付失败");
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
    /**
     * Holds the most recent Alipay job and is replaced on each initZfbPay call.
     */
    Runnable payRunnable;

    /**
     * initView calls this last, so api exists before any WeChat prepay reply can reach
     * getPrepareOrder.
     */
    private void initWXSdk() {
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }

    /**
     * Copies the server's prepay fields into a PayReq and sends it through the WeChat API on a new
     * thread. The numeric timestamp is turned into a string because PayReq fields are strings.
     */
    private void getPrepareOrder(final PayWxResult.DataBean.PayResultBean payRes) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = payRes.getAppid();
                req.partnerId = payRes.getPartnerid();
                req.prepayId = payRes.getPrepayid();
                req.nonceStr = payRes.getNoncestr();
                req.timeStamp = String.valueOf(payRes.getTimestamp());
                req.packageValue = payRes.getPackageX();
                req.sign = payRes.getSign();
                api.sendReq(req);
            }
        }).start();
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_call;
    }

    /**
     * Fills the views from Intent extras, then asks for coupons (request 0) and sets up WeChat.
     * Some views and fields are assigned twice, and the later assignment is what stays, so the
     * order type label ends as the second text.
     */
    @Override
    public void initView() {
        headTitle.setText("订单详情");
        dialog = new PayStyleDialog(context);
        date = getIntent().getStringExtra("date");
        w_id = getIntent().getIntExtra("w_id", 0);
        callFree = getIntent().getStringExtra("call_price");
        chatType = getIntent().getStringExtra("type_name");
        if (!TextUtils.isEmpty(date)) {
            date.replace("-", ".");
        }
        time = getIntent().getStringExtra("time");
        type = getIntent().getIntExtra("type", 0);
        name = getIntent().getStringExtra("name");
        price = getIntent().getStringExtra("price");
        counselorId = getIntent().getStringExtra("id");
        orderType.setText("预约咨询");
        llChatTypeLayout.setVisibility(View.VISIBLE);
        llDateLayout.setVisibility(View.VISIBLE);
        // Joins the date and hour into one label; for example, a time of "14" ends as "... 14:00".
        orderDate.setText(date + " " + time + ":00");
        orderPrice.setText(callFree);
        // Before any coupon is chosen, the shown total equals the raw price extra.
        tvPriceTotal.setText("¥" + price);
        //设置软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        headTitle.setText("订单详情");
        orderCounselorName.setText(name);
        orderType.setText("及时倾诉");
        llDateLayout.setVisibility(View.VISIBLE);
        date = getIntent().getStringExtra("date");
        callFree = getIntent().getStringExtra("call_price");
        if (!TextUtils.isEmpty(date)) {
            date.replace("-", ".");
        }
        time = getIntent().getStringExtra("time");

        orderChatType.setText(chatType);
        llDateLayout.setVisibility(View.VISIBLE);
        orderDate.setText(date + " " + time + ":00");
        orderPrice.setText(callFree);
        // The category string is "6" when type is 0 and "1" otherwise. The reply arrives as
        // request 0.
        getPresenter().getCouponList(0, type == 0 ? 6 + "" : 1 + "");
        initWXSdk();
    }

    @Override
    public void requestLoading() {

    }

    /**
     * Dispatches by request number. In each branch, a reply code other than "002" is handled as
     * not successful.
     */
    @Override
    public void resultSuccess(int requestType, Object response) {
        switch (requestType) {
            case 0:
                CouponRequest couponRequest = (CouponRequest) response;
                if ("002".equals(couponRequest.getCode())) {
                    List<CouponBean> list = couponRequest.getList();
                    // The coupon dialog is built only when the list is non-empty. Otherwise
                    // couponDialog stays null and tapping the coupon row does nothing.
                    if (list.size() != 0) {
                        couponDialog = new CouponDialog(context, list);
                        couponDialog.setDialogInterface(new DialogInterface2<String, String>() {
                            @Override
                            public void clickSend(int position, String coupon_id, String math) {
                                orderCoupon.setText("-¥" + math);
                                couponId = coupon_id;
                                // The total is floored at zero. A price of 30 with math 50 shows
                                // ¥0, while math 10 shows ¥20.0, because the double is printed
                                // directly.
                                if (Double.parseDouble(price) - Double.parseDouble(math) >= 0) {
                                    tvPriceTotal.setText("¥" + (Double.parseDouble(price) - Double.parseDouble(math)));
                                } else {
                                    tvPriceTotal.setText("¥" + 0);
                                }
                            }
                        });
                        orderCoupon.setText("-¥0");
                    } else {
                        orderCoupon.setText("暂无可用的优惠券");
                    }
                } else {
                    UtilsToast.showToast(couponRequest.getMsg());
                }
                break;
            //生成订单
            case 1:
                try {
                    OrderRequest request = UtilsGson.getModelfromJsonToast((String) response, OrderRequest.class);
                    // orderId is read before the code check. A reply without data therefore throws
                    // into the catch, which hands the raw text to handlerError.
                    orderId = request.getData().getOrder_info().getId() + "";
                    if ("002".equals(request.getCode())) {
                        // When need_pay is "1", a payment is requested: request 3 with channel "2"
                        // for WeChat, or request 2 with channel "1" for Alipay. Otherwise the flow
                        // skips straight to the payment check, passing "1" for WeChat and "2" for
                        // Alipay.
                        if (request.getData().getNeed_pay().equals("1")) {
                            getPresenter().payRequest(isWx ? 3 : 2, "2", orderId, isWx ? "2" : "1");
                        } else {
                            if (isWx) {
                                getPresenter().payCheck(4, orderId, "1");
                            } else {
                                getPresenter().payCheck(4, orderId, "2");
                            }
                        }
                    } else {
                        UtilsToast.showToast("订单失败！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UtilsGson.handlerError((String) response);
                }
                break;
            case 2:
                try {
                    // The pay_result string is launched only when the code is "002". Any other
                    // code ends the branch with no message.
                    PayZfbRequest request = (PayZfbRequest) UtilsGson.jsonToBean((String) response, PayZfbRequest.class);
                    if ("002".equals(request.getCode())) {
                        //调起支付
                        initZfbPay(request.getData().getPay_result());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UtilsGson.handlerError((String) response);
                }
                break;
            //微信签名
            case 3:

                try {
                    PayWxResult resp = (PayWxResult) UtilsGson.jsonToBean((String) response, PayWxResult.class);
                    if ("002".equals(resp.getCode())) {
                        PayWxResult.DataBean.PayResultBean payResult = resp.getData().getPay_result();
                        // WeChat is launched only when appid, noncestr, partnerid, prepayid and
                        // sign are all non-null. The timestamp and package are not checked here.
                        if (payResult != null) {
                            if (payResult.getAppid() != null &&
                                    payResult.getNoncestr() != null &&
                                    payResult.getPartnerid() != null &&
                                    payResult.getPrepayid() != null &&
                                    payResult.getSign() != null) {
                                getPrepareOrder(resp.getData().getPay_result());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UtilsGson.handlerError((String) response);
                }

                break;
            case 4:
                // A "002" check opens the success screen. Any other code opens the failure screen
                // with the fields needed to place this order again, including channel 0 for WeChat
                // and 1 for Alipay. Both paths close this screen.
                if ("002".equals(UtilsGson.getModelfromJson((String) response, OrderCheckRequest.class).getCode())) {
                    remarks = edInput.getText().toString();
                    PaySuccessActivity.launch(context, orderId, type);
                    finish();
                } else {
                    PayFailActivity.launchDate(context, orderId, type, isWx ? 0 : 1, chatType, counselorId, couponId, date, time, w_id + "", remarks);
                    finish();
                }
                break;
        }
    }

    @Override
    public void resultFailure(String msg) {

    }

    /**
     * Pay now only opens the pay style dialog. The order itself is created in doWhat after a
     * choice is made.
     */
    @OnClick({R.id.head_back, R.id.order_coupon, R.id.order_agreement, R.id.tv_pay_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.order_coupon:
                if (couponDialog != null) {
                    couponDialog.show();
                }
                break;
            case R.id.order_agreement:
                startActivity(new Intent(context, IntroduceActivity.class));
                break;
            case R.id.tv_pay_now:
                dialog.show();
                break;
        }
    }

    /**
     * A non-empty remark is required before request 1 is sent. The remark is stored in remarks so
     * it can be handed to the failure screen.
     */
    @Override
    public void doWhat() {
        super.doWhat();
        remarks = edInput.getText().toString();
        if (!TextUtils.isEmpty(remarks)) {
            getPresenter().createOrderCommon(1, "1", chatType, remarks, "2", counselorId, w_id + "", time, date, couponId);
        } else {
            UtilsToast.showToast("请描述一下你的问题!");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both choices request the same permission. Only isWx differs, and it later decides the
        // payment path.
        dialog.setDialogInterface(new DialogInterface<Integer>() {
            @Override
            public void clickSend(int position, Integer integer) {
                switch (integer) {
                    case 0:
                        isWx = false;
                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                        break;
                    case 1:
                        isWx = true;
                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                        break;
                }
            }
        });
    }

    /**
     * payV2 blocks, so it runs on a new thread and posts its result map to mHandler as
     * SDK_PAY_FLAG. The gateway URL prefix is removed from the server string first, so payV2
     * receives only the parameter part.
     */
    private void initZfbPay(final String order) {
        payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderCallActivity.this);
                Map<String, String> result = alipay.payV2(order.replace("https://openapi.alipay.com/gateway.do?", ""), false);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // mHandler is copied to a local because onDestroy sets it to null. A result that
                // arrives after destroy is dropped instead of throwing.
                Handler handler = mHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Event 5 runs a payment check with channel "2", and event 7 shows a failure toast. Other
     * event codes are ignored here.
     */
    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        switch (event.getCode()) {
            case 5:
                getPresenter().payCheck(4, orderId, "2");
                break;
            case 7:
                UtilsToast.showToast("支付失败");
                break;
        }
    }

    /**
     * Removes pending messages and nulls mHandler so a late Alipay result cannot reach a destroyed
     * screen, then releases both dialogs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        UtilsDialog.destroyDialog(dialog);
        UtilsDialog.destroyDialog(soulAlertDialog);
    }

    /**
     * Back asks for confirmation instead of closing. The dialog is built once and reused, and only
     * its confirm button finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (soulAlertDialog == null) {
            soulAlertDialog = new SoulAlertDialog(context);
            soulAlertDialog.setMsg("确定放弃该订单吗？");
            soulAlertDialog.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        soulAlertDialog.show();
    }

    @Override
    public void onRetry() {

    }
}
