/*
 * Hosts a test page in a CustomWebView and runs its payment flow through Alipay or WeChat Pay. The
 * page calls the JavaScript bridge named Android; testPay opens a dialog whose choice sets isWx
 * and requests a phone-state permission, and doWhat asks the presenter for a test order. Presenter
 * replies come back to resultSuccess keyed by tag: 1 creates the order, 2 and 3 start Alipay or
 * WeChat payment, and 4 checks payment. A successful check or a free order reloads the page.
 * Alipay results return through mHandler, WeChat results through onEventMainThread, and a token
 * pushed in onResume also reloads the page.
 */
package com.welmeria.soulmate.activity.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.oboservable.TokenObservable;
import com.welmeria.soulmate.bean.order.OrderCheckRequest;
import com.welmeria.soulmate.bean.order.OrderTestRequest;
import com.welmeria.soulmate.bean.order.PayZfbRequest;
import com.welmeria.soulmate.bean.wx.PayWxResult;
import com.welmeria.soulmate.bean.zfb.AuthResult;
import com.welmeria.soulmate.bean.zfb.PayZfbResult;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.inter.JsEvent;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.WebViewPresenter;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.UtilsUrl;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.welmeria.soulmate.view.dialog.PayStyleDialog;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class WebViewBackTestActivity extends BaseActivity<IView<Object>, WebViewPresenter> implements IView<Object> {
    /**
     * Created in initView, so initView must run before any back press, resume or token callback
     * touches it.
     */
    CustomWebView webview;  //腾讯浏览器内核
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.line_layout)
    LinearLayout lineLayout;
    @BindView(R.id.head_title)
    TextView headTitle;

    private String url = "";
    private SoulAlertDialog soulAlertDialog; /*提示弹窗*/
    private String id; /*测试题id*/
    private PayStyleDialog dialog; /*支付样式弹窗*/
    private IWXAPI api; /*微信api*/

    /**
     * 支付宝支付业务
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * 支付宝账户授权业务
     */
    private static final int SDK_AUTH_FLAG = 2;
    private TokenObservable tokenObservable; /*token改变监听者*/
    /**
     * Set by the tag 1 reply and reused by every later payRequest and payCheck, so those steps
     * depend on an order having been created first.
     */
    private String orderId; /*订单id*/
    /**
     * Holds the latest Alipay task; it is replaced on each initZfbPay call.
     */
    Runnable payRunnable;

    /**
     * Registers with WeChat so that later sendReq calls on api can reach the WeChat app; it is
     * called from initListener, so api is null before that.
     */
    private void initWXSdk() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Copies the server's prepay fields into a WeChat PayReq and sends it on a fresh thread; the
     * outcome arrives later as Event code 5, 6 or 7 in onEventMainThread.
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
                // PayReq takes the timestamp as a string.
                request.timeStamp = String.valueOf(payRes.getTimestamp());
                request.packageValue = payRes.getPackageX();

                request.sign = payRes.getSign();
                api.sendReq(request);
            }
        }).start();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view_back_test;
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    /**
     * Chosen in the pay dialog and read when the order reply arrives, to pick tag 3 for WeChat or
     * tag 2 for Alipay, each with its own last argument.
     */
    private boolean isWx; /*是否是微信支付*/

    @Override
    protected void onResume() {
        super.onResume();
        // Pushes the current token on every resume; the observer added in initListener reloads the
        // page whenever tokenObservable notifies.
        tokenObservable.setToken(Global.getToken());
    }

    @Override
    public void initView() {
        webview = new CustomWebView();

        lineLayout.addView(webview, new LinearLayout.LayoutParams(-1, -1));

        url = getIntent().getStringExtra("/Timer/filter");
        // A page url carrying token=undefined gets the stored token. String.replace swaps every
        // occurrence of undefined, so a?id=7&token=undefined becomes a?id=7&token= followed by the
        // token.
        if (url.contains("token=undefined")) {
            url = url.replace("undefined", Global.getToken());
        }
        webview.loadUrl(url);
        // The test id read from the url is what doWhat sends to create an order.
        id = UtilsUrl.getParams("id", url);

        // Created here so that onResume and initListener find it.
        tokenObservable = new TokenObservable();

        showLoading();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Links outside the app's own pages open in an external viewer through
                // ACTION_VIEW; returning true keeps the web view from loading them.
                if (!CustomWebView.isOwnPage(s)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideLoading();
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                headTitle.setText(title);
            }
        });

        // Exposed to page scripts as the global object Android.
        webview.addJavascriptInterface(new JsEvent() {
            @Override
            public void onJsFunctionCalled(String tag) {

            }

            @JavascriptInterface
            public void testPay() {
                // JavaScript bridge calls do not arrive on the UI thread, so dialog work is posted
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (UtilsIntent.isLoad(context)) {

                            // The dialog and its listener are built once and reused on later taps.
                            if (dialog == null) {
                                dialog = new PayStyleDialog(context);
                                dialog.setDialogInterface(new DialogInterface<Integer>() {
                                    @Override
                                    public void clickSend(int i, Integer type) {
                                        // Type 0 selects Alipay and 1 selects WeChat; both then
                                        // request the phone-state permission, and any other value
                                        // does nothing.
                                        switch (type) {
                                            case 0:
                                                isWx = false;
                                                //支付宝
                                                requestPermission(Manifest.permission.READ_PHONE_STATE);
                                                break;
                                            case 1:
                                                //微信支付
                                                //发起支付申请
                                                isWx = true;
                                                requestPermission(Manifest.permission.READ_PHONE_STATE);
                                                break;
                                        }
                                    }
                                });
                            }
                            dialog.show();
                        }
                    }
                });
            }

            @Override
            public void sendToken(String data, String data2, String data3) {

            }

        }, "Android");

        soulAlertDialog = new SoulAlertDialog(this);
        soulAlertDialog.setMsg("确定退出当前测试吗？");
        // Confirming steps back in the page history when possible, and leaves the activity only
        // when there is no history left.
        soulAlertDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();

        // Each notification reloads the page so that it runs with the new token.
        tokenObservable.addObserver(new Observer() {
            @Override
            public void update(Observable observable, Object o) {
                webview.reload();//重新加载刷新页面
            }
        });

        initWXSdk();
    }

    /**
     * Callers start the test screen with the page url stored under the key that initView reads.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebViewBackTestActivity.class);
        intent.putExtra("/Timer/filter", url);
        context.startActivity(intent);
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        // A url inside the test process asks for confirmation first; every other url, Psychtest or
        // not, finishes at once.
        if (webview.getUrl() != null && webview.getUrl().contains("Psychtest/process")) {
            //弹框 确定退出测试吗
            soulAlertDialog.show();
        } else if (webview.getUrl() != null && webview.getUrl().contains("Psychtest")) {
            finish();
        } else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: the same rule as the header button applies, and returning true
        // stops the default handling. Other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.getUrl() != null && webview.getUrl().contains("Psychtest/process")) {
                //弹框 确定退出测试吗
                soulAlertDialog.show();
            } else if (webview.getUrl() != null && webview.getUrl().contains("Psychtest")) {
                finish();
            } else {
                finish();
            }
            return true;
        }
        return false;
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int type, Object result) {
        // Dispatches on the tag given to the presenter: 1 order created, 2 Alipay order string, 3
        // WeChat prepay data, 4 payment check.
        switch (type) {
            case 1:  //微测试领取测试单
                try {
                    // Any parse failure or null step in this block falls to handlerError with the
                    // raw reply.
                    OrderTestRequest orderTestRequest = (OrderTestRequest) UtilsGson.jsonToBean((String) result, OrderTestRequest.class);
                    if (UtilsGson.isSuccess(orderTestRequest)) {
                        orderId = orderTestRequest.getData().getOrder_info().getId() + "";
                        // need_pay 1 starts payment on the channel picked in the dialog. Any other
                        // value is treated as needing no payment, so success is shown and the page
                        // reloads.
                        if (orderTestRequest.getData().getNeed_pay() == 1) {
                            //支付
                            showLoading();
                            if (isWx) {
                                getPresenter().payRequest(3, "5", orderId, "2");
                            } else {
                                getPresenter().payRequest(2, "5", orderId, "1");
                            }
                        } else {
                            //不需要支付
                            UtilsSnack.getInstance(activity).showSuccess("支付成功！");
                            webview.reload();//重新加载刷新页面
                        }
                    } else {
                        UtilsToast.showToast("订单失败！");
                    }

                } catch (Exception e) {
                    UtilsGson.handlerError((String) result);
                }
                break;
            case 2:
                //支付宝
                try {
                    PayZfbRequest payZfbResult = (PayZfbRequest) UtilsGson.jsonToBean((String) result, PayZfbRequest.class);
                    // Only a reply code equal to 002 hands the order string to the Alipay SDK;
                    // otherwise the server message is shown in a toast.
                    if ("002".equals(payZfbResult.getCode())) {
                        initZfbPay(payZfbResult.getData().getPay_result());
                    } else {
                        if (payZfbResult != null) {
                            UtilsToast.showToast(payZfbResult.getMsg());
                        }
                    }
                } catch (Exception e) {
                    UtilsGson.handlerError((String) result);
                }

                break;
            case 3:
                //微信支付
                try {

                    PayWxResult payWxResult = (PayWxResult) UtilsGson.jsonToBean((String) result, PayWxResult.class);
                    if ("002".equals(payWxResult.getCode())) {
                        PayWxResult.DataBean.PayResultBean payRes = payWxResult.getData().getPay_result();
                        // All five string fields must be present before a request is sent; if any
                        // is missing, nothing happens and no message is shown.
                        if (payRes != null && payRes.getAppid() != null && payRes.getNoncestr() != null && payRes.getPartnerid() != null && payRes.getPrepayid() != null && payRes.getSign() != null) {
                            //发起微信支付请求
                            getPrepareOrder(payRes);
                        }
                    } else {
                        if (payWxResult != null) {
                            UtilsToast.showToast(payWxResult.getMsg());
                        }
                    }
                } catch (Exception e) {
                    UtilsGson.handlerError((String) result);
                }

                break;
            case 4:
                //支付后检查
                OrderCheckRequest orderCheckRequest = UtilsGson.getModelfromJson((String) result, OrderCheckRequest.class);
                if ("002".equals(orderCheckRequest.getCode())) {
                    hideLoading();

                    UtilsSnack.getInstance(activity).showSuccess("支付成功！");
                    webview.reload();//支付成功后刷新页面
                } else {
                    hideLoading();
                    UtilsSnack.getInstance(activity).showError("支付失败！");

                }
                break;
        }
    }

    @Override
    public void resultFailure(String msg) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void doWhat() {
        super.doWhat();

        // Tag 1 routes the reply to the order branch of resultSuccess.
        getPresenter().createOrderTest(1, id);
    }

    @Override
    protected void onDestroy() {
        // The web view is detached from the container before destroy, so the view tree holds no
        // destroyed web view.
        if (webview != null) {
            lineLayout.removeView(webview);
            webview.destroy();
        }
        super.onDestroy();
        if (mHandler != null) {
            // Dropping queued messages and nulling mHandler means an Alipay result that finishes
            // after this point is discarded by the null check in payRunnable.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        tokenObservable.deleteObservers(); /*移除观察者*/
        UtilsDialog.destroyDialog(soulAlertDialog); /*销毁弹窗*/
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        // Loading is hidden for every event, including those not handled below.
        hideLoading();
        switch (event.getCode()) {
            case 5:
                //微信支付成功，发起支付检验
                getPresenter().payCheck(4, orderId, "5");
                break;
            case 6:
                //微信支付取消
                UtilsSnack.getInstance(activity).showError("您取消了支付！");
                break;
            case 7:
                //微信支付失败
                UtilsSnack.getInstance(activity).showError("微信支付失败！");
                break;
        }
    }

    /**
     * 支付宝支付业务
     */
    private void initZfbPay(final String order) {
        // Runs off the UI thread and hands the result map from payV2 to mHandler as SDK_PAY_FLAG.
        payRunnable = new Runnable() {
            private PayTask alipay;
            private String orderInfoUtil2_0;
            private String orderInfo;

            @Override
            public void run() {
                // The gateway URL prefix is stripped, so only the query string remains as the
                // order info passed to payV2.
                orderInfoUtil2_0 = order.replace("https://openapi.alipay.com/gateway.do?", "");
                orderInfo = orderInfoUtil2_0;

                alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, false);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Read into a local once, because onDestroy may null mHandler between the check
                // and the send.
                Handler handler = mHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the result map from payV2; its status string decides between a server
                    // check and a failure message.
                    PayZfbResult payResult = new PayZfbResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功后，验证支付
                        getPresenter().payCheck(4, orderId, "5");

                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        UtilsSnack.getInstance(activity).showError("支付宝支付失败！");

                    }
                    break;
                }
                // Any status or result code other than the success pair shows the failure toast,
                // still including the auth code.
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

}
