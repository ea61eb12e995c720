/*
 * Checkout screen for a text or instant session order. It fills the summary from launch extras,
 * loads coupons, creates the order, pays through Alipay or WeChat, and then opens a success or
 * failure screen. Every presenter reply comes back through resultSuccess, keyed by an int code: 0
 * is coupons, 1 the created order, 2 Alipay parameters, 3 WeChat parameters and 4 the payment
 * check. The pay button opens PayStyleDialog, whose choice sets isWx and asks for a permission,
 * and doWhat creates the order. Later steps read the shared fields orderId, isWx, couponId and
 * type, so an order must exist before any pay request or check.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class OrderQingsuActivity extends BaseActivity<IView<Object>, OrderPresenter> implements IView<Object> {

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
    @BindView(R.id.tv_price_total)
    TextView tvPriceTotal;
    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;

    /**
     * The value 0 or 1 picks the branch in initView's switch. It also picks the business codes
     * sent with every request: "6" or "1", and "7" or "2" when the order is created.
     */
    private int type = 0;
    private CouponDialog couponDialog;
    private PayStyleDialog dialog;
    /**
     * price holds the launch extra and is parsed as a double when a coupon is picked. couponId
     * stays "" until a coupon is chosen and is sent as is. orderId is set from the create-order
     * reply and used by every pay request, check and result screen.
     */
    private String name, price = "0.0", couponId = "", orderId = "";
    private String counselorId, date, time;


    @BindView(R.id.ll_chat_type_layout)
    LinearLayout llChatTypeLayout;
    private String callFree;
    private String chatType;


    /**
     * SDK_PAY_FLAG is the what value initZfbPay posts, and the handler below switches on it.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;


    /**
     * The handler is built with the no-arg constructor while the activity is created, so it runs
     * on the main looper. That lets the Alipay result, which arrives on a worker thread, call the
     * presenter and show toasts on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayZfbResult payResult = new PayZfbResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A successful Alipay result starts the code-4 check with pay type "1",
                        // the same value payRequest uses for Alipay. Case 4 of resultSuccess then
                        // picks the result screen.
                        getPresenter().payCheck(4, orderId, "1");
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


    private IWXAPI api;

    //初始化微信支付
    private void initWXSdk() {
        // The same app id goes to createWXAPI and registerApp. api must be set before
        // getPrepareOrder runs, and it is, because initView calls this before any pay flow can
        // start.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID", false);
        api.registerApp("WX_APP_ID");
    }


    /**
     * Copies the server-signed fields one to one into a PayReq and hands it to WeChat on a new
     * thread. The timestamp becomes a String because PayReq holds text. The payment outcome does
     * not return here; it arrives as an Event in onEventMainThread.
     */
    private void getPrepareOrder(final PayWxResult.DataBean.PayResultBean payRes) {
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


    /**
     * Only "type" is put in the intent. initView also reads name, price and id, and for type 1
     * call_price, type_name and w_id; these stay null or 0 when the screen is started this way.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, OrderQingsuActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_qingsu;
    }

    @Override
    public void initView() {
        dialog = new PayStyleDialog(context);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // These extras feed later steps: price drives the coupon total, and counselorId goes to
        // order creation and to the failure screen.
        type = getIntent().getIntExtra("type", 0);
        name = getIntent().getStringExtra("name");
        price = getIntent().getStringExtra("price");
        counselorId = getIntent().getStringExtra("id");
        headTitle.setText("订单详情");
        orderCounselorName.setText(name);
        switch (type) {
            case 0://文字倾诉
                orderType.setText("文字倾诉");
                llDateLayout.setVisibility(View.GONE);
                edInput.setVisibility(View.GONE);
                llChatTypeLayout.setVisibility(View.GONE);
                // For text orders the unit row and the total row show the same price, so with no
                // coupon the total equals the price.
                orderPrice.setText("¥" + price);
                tvPriceTotal.setText("¥" + price);
                break;
            case 1://即时倾诉
                orderType.setText("即时倾诉");
                llDateLayout.setVisibility(View.GONE);
                callFree = getIntent().getStringExtra("call_price");
                chatType = getIntent().getStringExtra("type_name");
                w_id = getIntent().getIntExtra("w_id", 0);
                if (!TextUtils.isEmpty(date)) {
                    date.replace("-", ".");
                }
                llChatTypeLayout.setVisibility(View.VISIBLE);
                orderChatType.setText(chatType);
                // Instant orders show call_price in the price row; the coupon total is still
                // computed from the price extra.
                orderPrice.setText(callFree);
                break;
            default:
                break;
        }

        // Requests coupons with "6" for type 0 and "1" otherwise; case 0 of resultSuccess handles
        // the reply.
        getPresenter().getCouponList(0, (type == 0 ? 6 : 1) + "");
        initWXSdk();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The dialog returns 0 for Alipay and 1 for WeChat. isWx must be set before the order
        // reply arrives, because case 1 reads it to pick the channel and pay type, and case 4
        // passes it on to the failure screen.
        dialog.setDialogInterface(new DialogInterface<Integer>() {
            @Override
            public void clickSend(int type, Integer integer) {
                switch (integer) {
                    case 0:
                        isWx = false;
                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                        break;
                    case 1:
                        isWx = true;
                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    final String orderInfo = "";   // 订单信息

    Runnable payRunnable;

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on its own thread. The gateway URL
     * prefix is stripped so that only the parameter string reaches the SDK. The result map then
     * returns through mHandler as SDK_PAY_FLAG.
     */
    private void initZfbPay(final String order) {
        payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderQingsuActivity.this);
                Map<String, String> result = alipay.payV2(order.replace("https://openapi.alipay.com/gateway.do?", ""), false);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // mHandler is read into a local once because onDestroy may set it to null. If the
                // screen is already gone, the result is dropped instead of being posted.
                Handler handler = mHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private int w_id;

    @Override
    public void resultSuccess(int code, Object data) {
        switch (code) {
            case 0:
                // For a "002" reply, a non-empty list builds the coupon dialog and shows "-¥0"
                // until a coupon is picked. An empty list leaves couponDialog null, so tapping the
                // coupon row does nothing.
                CouponRequest mData = (CouponRequest) data;
                if ("002".equals(mData.getCode())) {
                    List<CouponBean> coupon = mData.getList();
                    if (coupon.size() != 0) {
                        couponDialog = new CouponDialog(context, coupon);
                        couponDialog.setDialogInterface(new DialogInterface2<String, String>() {
                            @Override
                            public void clickSend(int type, String s, String s2) {
                                orderCoupon.setText("-¥" + s2);
                                couponId = s;
                                // The total is price minus the coupon value, floored at zero. For
                                // example, price "30.0" and coupon "10" show "¥20.0", while coupon
                                // "50" would give -20, so "¥0" is shown.
                                if (Double.parseDouble(price) - Double.parseDouble(s2) >= 0) {
                                    tvPriceTotal.setText("¥" + (Double.parseDouble(price) - Double.parseDouble(s2)));
                                } else {
                                    tvPriceTotal.setText("¥0");
                                }
                            }
                        });
                        orderCoupon.setText("-¥0");
                    } else {
                        orderCoupon.setText("暂无可用的优惠券");
                    }
                } else {
                    UtilsToast.showToast(mData.getMsg());
                }
                break;
            case 1://提交倾诉订单
                try {
                    OrderRequest orderRequest = UtilsGson.jsonToBean((String) data, OrderRequest.class);
                    // orderId is stored before the code is checked, so the check and the result
                    // screens receive the id.
                    orderId = orderRequest.getData().getOrder_info().getId() + "";
                    if ("002".equals(orderRequest.getCode())) {
                        // When need_pay is "1", payment parameters are fetched for the chosen
                        // channel: code 2 with "1" for Alipay, or code 3 with "2" for WeChat.
                        // Otherwise no payment happens and the order goes straight to the code-4
                        // check with that channel's pay type.
                        if (orderRequest.getData().getNeed_pay().equals("1")) {
                            if (isWx) {
                                getPresenter().payRequest(3, type == 0 ? "6" : "1", orderId, "2");
                            } else {
                                getPresenter().payRequest(2, type == 0 ? "6" : "1", orderId, "1");
                            }
                        } else {
                            if (isWx) {
                                getPresenter().payCheck(4, orderId, "2");
                            } else {
                                getPresenter().payCheck(4, orderId, "1");
                            }
                        }
                    } else {
                        UtilsToast.showToast("订单失败！");
                    }
                } catch (Exception e) {
                    UtilsGson.handlerError((String) data);
                }
                break;
            case 2:
                try {
                    PayZfbRequest payZfbModel = UtilsGson.jsonToBean((String) data, PayZfbRequest.class);
                    if ("002".equals(payZfbModel.getCode())) {
                        initZfbPay(payZfbModel.getData().getPay_result());
                    } else {
                        if (payZfbModel != null) {
                            UtilsToast.showToast(payZfbModel.getMsg());
                        }
                    }
                } catch (Exception e) {
                    UtilsGson.handlerError((String) data);
                }
                break;
            case 3:
                try {
                    PayWxResult payWxResult = UtilsGson.jsonToBean((String) data, PayWxResult.class);
                    if ("002".equals(payWxResult.getCode())) {
                        PayWxResult.DataBean.PayResultBean payRes = payWxResult.getData().getPay_result();
                        // WeChat is called only when the pay result and all five listed fields are
                        // present. Otherwise nothing happens and no message is shown.
                        if (payRes != null && payRes.getAppid() != null && payRes.getNoncestr() != null && payRes.getPartnerid() != null && payRes.getPrepayid() != null && payRes.getSign() != null) {
                            getPrepareOrder(payRes);
                        }
                    } else {
                        if (payWxResult != null) {
                            UtilsToast.showToast(payWxResult.getMsg());
                        }
                    }
                } catch (Exception e) {
                    UtilsGson.handlerError((String) data);
                }
                break;
            case 4:
                // The check's reply code picks the result screen. The failure screen receives the
                // chat type, counselor, coupon and channel (0 for WeChat, 1 for Alipay), and this
                // activity finishes in both cases.
                OrderCheckRequest orderCheckRequest = UtilsGson.getModelfromJson((String) data, OrderCheckRequest.class);
                if ("002".equals(orderCheckRequest.getCode())) {
                    PaySuccessActivity.launch(context, orderId, type);
                    finish();
                } else {
                    PayFailActivity.launch(context, orderId, type, isWx ? 0 : 1, chatType, counselorId, couponId);
                    finish();
                }
                break;
            default:
                break;
        }
    }


    private boolean isWx;
    private SoulAlertDialog soulAlertDialog;

    @Override
    public void resultFailure(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.head_back, R.id.order_coupon, R.id.order_agreement, R.id.tv_pay_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.order_coupon:
                // couponDialog exists only after a non-empty coupon list has arrived.
                if (couponDialog != null) {
                    couponDialog.show();
                }
                break;
            case R.id.order_agreement:
                startActivity(new Intent(context, IntroduceActivity.class));
                break;
            case R.id.tv_pay_now:
                //0支付宝  1微信
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        int code = event.getCode();
        switch (code) {
            // WeChat results arrive here as events: code 5 starts the check with pay type "2", and
            // code 7 only shows a failure toast.
            case 5:
                getPresenter().payCheck(4, orderId, "2");
                break;
            case 7:
                UtilsToast.showToast("支付失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void doWhat() {
        super.doWhat();
        // Creates the order with request code 1. The ternaries send "7" and "6" for type 0, or "2"
        // and "1" otherwise, plus couponId, which is "" when no coupon was picked.
        if (type == 0) {
            getPresenter().createOrderQingSuTxt(1, type == 0 ? "7" : "2", chatType, type == 0 ? "6" : "1", counselorId, couponId);
        } else {
            getPresenter().createOrderQingSuTxt(1, type == 0 ? "7" : "2", chatType, type == 0 ? "6" : "1", counselorId, couponId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages and setting the handler to null stops a late Alipay result
        // from starting a check after the screen is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        UtilsDialog.destroyDialog(soulAlertDialog);
        UtilsDialog.destroyDialog(couponDialog);
    }

    @Override
    public void onBackPressed() {
        // The confirm dialog is built once and reused on later back presses. Back never closes the
        // screen directly; only the dialog's confirm button finishes it.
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
}
