/*
 * Shows the failed-payment screen and lets the user retry the payment or open the order. A retry
 * calls requestPermission for the phone-state permission, and doWhat, the BaseActivity hook
 * overridden here, creates a new order through OrderPresenter. The numbers passed first to the
 * presenter calls (1 for the order, 2 or 3 for payment data, 4 for the payment check) are the
 * cases resultSuccess switches on, so the replies form a chain. Alipay results come back on a
 * worker thread and reach the main thread through mHandler, while event codes 5 and 7 arrive in
 * onEventMainThread. The order details are read from the launching intent in initView and shared
 * by every step.
 */
package com.welmeria.soulmate.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.order.OrderCheckRequest;
import com.welmeria.soulmate.bean.order.OrderRequest;
import com.welmeria.soulmate.bean.order.PayZfbRequest;
import com.welmeria.soulmate.bean.wx.PayWxResult;
import com.welmeria.soulmate.bean.zfb.AuthResult;
import com.welmeria.soulmate.bean.zfb.PayZfbResult;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.OrderPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayFailActivity extends BaseActivity<IView<Object>, OrderPresenter> implements IView<Object> {
    /**
     * Message.what value the Alipay worker uses to hand its result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message.what value for authorization results in mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.pay_again)
    TextView payAgain;
    @BindView(R.id.pay_read_order)
    TextView payReadOrder;
    /**
     * Holds the latest Alipay worker; each initZfbPay call replaces it.
     */
    Runnable payRunnable;
    /**
     * Starts as the id from the intent and is replaced by the new order's id once a retry creates
     * one, so the check and the order screens refer to the new order.
     */
    private String orderId;

    /**
     * Order kind: it picks the create call in doWhat and the detail screen opened by the
     * view-order button. It is 0 when the intent has no value.
     */
    private int type = 0;
    /**
     * Payment method from the intent: 0 selects WeChat and any other value selects Alipay (see
     * resultSuccess case 1).
     */
    private int payType;
    private String counselorId;
    private String chatType;
    private String couponId;
    private String date;
    private String time;
    private String dateId;
    private String remarks;
    private String name;
    /**
     * WeChat API handle created in initView; getPrepareOrder sends through it.
     */
    private IWXAPI api;

    /**
     * @param id        心理咨询师ID
     * @param couponId  优惠券ID
     */
    public static void launch(Context context, String orderId, int type, int payMethod, String name, String id, String couponId) {
        // Extras for an order without an appointment; the date, time, w_id and remarks extras stay
        // absent, so initView reads them as null.
        Intent intent = new Intent(context, PayFailActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("type", type);
        intent.putExtra("pay_type", payMethod);
        intent.putExtra("counselor_id", id);
        intent.putExtra("type_name", name);
        intent.putExtra("coupon_id", couponId);
        context.startActivity(intent);
    }

    /**
     * @param id        心理咨询师ID
     * @param couponId  优惠券ID
     * @param date      预约日期
     * @param time      预约时间
     * @param dateId    时间ID
     */
    public static void launchDate(Context context, String orderId, int type, int payMethod, String name, String id, String couponId, String date, String time, String dateId,String remarks) {
        // Same extras as launch plus the appointment fields that doWhat's type-2 branch passes to
        // createOrderCommon.
        Intent intent = new Intent(context, PayFailActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("type", type);
        intent.putExtra("pay_type", payMethod);
        intent.putExtra("counselor_id", id);
        intent.putExtra("type_name", name);
        intent.putExtra("coupon_id", couponId);
        intent.putExtra("date", date);
        intent.putExtra("time", time);
        intent.putExtra("w_id", dateId);
        intent.putExtra("remarks",remarks);
        context.startActivity(intent);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void initView() {
        // The keys mirror those written by launch and launchDate; a missing string extra comes
        // back as null.
        orderId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        payType = getIntent().getIntExtra("pay_type", 0);
        counselorId = getIntent().getStringExtra("counselor_id");
        chatType = getIntent().getStringExtra("type_name");
        couponId = getIntent().getStringExtra("coupon_id");
        date = getIntent().getStringExtra("date");
        time = getIntent().getStringExtra("time");
        dateId = getIntent().getStringExtra("w_id");
        remarks = getIntent().getStringExtra("remarks");
        headTitle.setText("支付结果");

        chatType = getIntent().getStringExtra("type_name");
        date = getIntent().getStringExtra("date");
        if (!TextUtils.isEmpty(date)) {
            date.replace("-", ".");
        }
        time = getIntent().getStringExtra("time");

        // The WeChat handle is set up here, before any payment reply can reach getPrepareOrder.
        initWXSdk();
    }

    @Override
    public void resultSuccess(int what, Object obj) {
        // Case numbers match the first argument of the presenter call whose reply is being
        // delivered.
        switch (what) {
            case 1:
                try {
                    OrderRequest request = (OrderRequest) UtilsGson.jsonToBean((String) obj, OrderRequest.class);
                    // Only a "002" code continues the chain; any other code ends it with a toast.
                    if ("002".equals(request.getCode())) {
                        // The new order's id replaces the launch id, so the payment request and
                        // the later check use it.
                        orderId = request.getData().getOrder_info().getId() + "";
                        // Example: payType 1 asks for payment data under case 2 (Alipay) with
                        // method "1", and payType 0 asks under case 3 (WeChat) with method "2".
                        // The type goes along as a string, so type 2 becomes "2".
                        getPresenter().payRequest(payType != 0 ? 2 : 3, type + "", orderId, payType == 0 ? "2" : "1");
                    } else UtilsToast.showToast("订单失败！");
                } catch (Exception e) {
                    // A parse failure or a missing nested object lands here, and the raw reply is
                    // handed to handlerError.
                    e.printStackTrace();
                    UtilsGson.handlerError((String) obj);
                }
                break;
            case 2:
                //  支付宝请求
                try {
                    PayZfbRequest request = (PayZfbRequest) UtilsGson.jsonToBean((String) obj, PayZfbRequest.class);
                    // A code other than "002" is dropped without a message.
                    if ("002".equals(request.getCode())) {
                        String zfbUrl = request.getData().getPay_result();
                        initZfbPay(zfbUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UtilsGson.handlerError((String) obj);
                }
                break;
            case 3:
                //  微信请求
                try {
                    PayWxResult result = (PayWxResult) UtilsGson.jsonToBean((String) obj, PayWxResult.class);
                    if ("002".equals(result.getCode())) {
                        PayWxResult.DataBean.PayResultBean payRes = result.getData().getPay_result();
                        // Payment only starts when the result and these five fields are non-null;
                        // timestamp and package are copied as they come.
                        if (payRes != null && payRes.getAppid() != null && payRes.getNoncestr() != null && payRes.getPartnerid() != null && payRes.getPrepayid() != null && payRes.getSign() != null) {
                            getPrepareOrder(payRes);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UtilsGson.handlerError((String) obj);
                }
                break;
            case 4:
                //  校验支付
                OrderCheckRequest request = UtilsGson.getModelfromJson((String) obj, OrderCheckRequest.class);
                if ("002".equals(request.getCode())) {
                    // The success screen gets the current orderId and type, so its view-order
                    // button opens the same order.
                    PaySuccessActivity.launch(context, orderId, type);
                    // Finishing removes this screen, so pressing back on the success screen does
                    // not return to it.
                    finish();
                } else UtilsToast.showToast(request.getMsg());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and onViewClicked to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.head_back, R.id.pay_again, R.id.pay_read_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.pay_again:
                // A retry goes through the permission request; the order and payment chain begins
                // in doWhat.
                requestPermission(Manifest.permission.READ_PHONE_STATE);
                break;
            case R.id.pay_read_order:
                // 查看订单
                switch (type) {
                    case 0:
                        OrderDetailActivity.launch(context, "6", orderId);
                        break;
                    case 1:
                        OrderDetailActivity.launch(context, "1", orderId);
                        break;
                    case 2:
                        OrderDetailActivity.launch(context, "2", orderId);
                        break;
                    case 3:
                        OrderDetailActivity.launch(context, "3", orderId);
                        break;
                }
                break;
        }
    }


    @Override
    public void doWhat() {
        super.doWhat();
        // Types 0 and 1 make the same call: the ternaries give "7" and "6" for type 0 and "2" and
        // "1" for type 1. Type 2 sends the appointment fields instead, and any other type starts
        // no order, so no reply reaches resultSuccess.
        switch (type) {
            case 0:
                getPresenter().createOrderQingSuTxt(1, type == 0 ? "7" : "2", chatType, type == 0 ? "6" : "1", counselorId, couponId);
                break;
            case 1:
                getPresenter().createOrderQingSuTxt(1, type == 0 ? "7" : "2", chatType, type == 0 ? "6" : "1", counselorId, couponId);
                break;
            case 2:
                getPresenter().createOrderCommon(1, "1", chatType, remarks, "2", counselorId, dateId + "", time, date, couponId);
                break;
        }
    }

    private void getPrepareOrder(final PayWxResult.DataBean.PayResultBean payRes) {
        // sendReq runs on a new thread. No outcome is reported here; onEventMainThread reacts to
        // event codes 5 and 7.
        new Thread(new Runnable() {

            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = payRes.getAppid();
                request.partnerId = payRes.getPartnerid();
                request.prepayId = payRes.getPrepayid();
                request.nonceStr = payRes.getNoncestr();
                // The request takes the timestamp as a string, so the server value is converted
                // with String.valueOf.
                request.timeStamp = String.valueOf(payRes.getTimestamp());
                request.packageValue = payRes.getPackageX();
                request.sign = payRes.getSign();
                api.sendReq(request);
            }
        }).start();

    }

    // 初始化微信支付功能
    private void initWXSdk() {
        String wxurl = "WX_APP_ID_PLACEHOLDER";
        // The same id string is used both to create the API and to register the app.
        api = WXAPIFactory.createWXAPI(this, wxurl, false);
        api.registerApp(wxurl);
    }

    private void initZfbPay(final String order) {

        // payV2 blocks until the payment finishes, so it runs on its own thread and passes its
        // result to the main thread through mHandler.
        payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayFailActivity.this);
                // The server sends the order string with the gateway URL in front, and only the
                // part after it is passed to payV2.
                Map<String, String> result = alipay.payV2(order.replace("https://openapi.alipay.com/gateway.do?", ""), false);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Reading mHandler into a local and checking it for null drops the result if
                // onDestroy has already cleared the handler.
                Handler handler = mHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Built with no looper argument, it uses the looper of the thread that creates the activity,
     * the main thread, so it can call the presenter and show toasts.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the map returned by payV2 to read its status.
                    PayZfbResult payResult = new PayZfbResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 由服务端校验该笔订单是否真实支付成功
                        getPresenter().payCheck(4, orderId, "2");
                    } else {
                        // Any other status only shows a toast and leaves the screen open for
                        // another retry.
                        UtilsToast.showToast("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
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
        // A code 5 event and an Alipay "9000" status lead to the same payCheck(4, orderId, "2")
        // call, whose reply resultSuccess handles in case 4.
        switch (event.getCode()) {
            case 7:
                UtilsToast.showToast("支付失败");
                break;
            case 5:
                //  微信支付成功
                getPresenter().payCheck(4, orderId, "2");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued messages and nulling mHandler means an Alipay result that arrives after
        // destroy is dropped by the worker's null check.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * No loading state is shown while requests run.
     */
    @Override
    public void requestLoading() {

    }

    /**
     * Failures passed here are ignored; only the toasts and handlerError calls in resultSuccess
     * report problems.
     */
    @Override
    public void resultFailure(String obj) {

    }

    @Override
    protected int setLayoutId() {
        // The four @BindView ids must exist in this layout, or binding throws.
        return R.layout.activity_pay_fail;
    }

    @Override
    public void onRetry() {

    }
}
