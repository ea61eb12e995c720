/*
 * Hosts a page in a Tencent CustomWebView and exposes an "Android" JavaScript bridge through which
 * the page can navigate, change login state, open native screens and start payments. A payment
 * starts in payWenDa, which stores the order fields and asks WebViewPresenter for a pay request.
 * resultSuccess then starts Alipay for request code 0 or WeChat Pay for code 1. Alipay's outcome
 * returns through mHandler and WeChat's through onEventMainThread, and both call payCheck with 4,
 * whose response resultSuccess turns into a success or failure screen before finishing. orderId,
 * orderType, isWx and chatType are state written by the bridge and read by these later callbacks.
 */
package com.welmeria.soulmate.activity.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.CounselorMainActivity;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.MainActivity;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.NewCounselorDetailActivity;
import com.welmeria.soulmate.activity.OrderDetailActivity;
import com.welmeria.soulmate.activity.PayFailActivity;
import com.welmeria.soulmate.activity.PaySuccessActivity;
import com.welmeria.soulmate.activity.load.LoadActivity;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.order.OrderCheckRequest;
import com.welmeria.soulmate.bean.order.PayZfbRequest;
import com.welmeria.soulmate.bean.wx.PayWxResult;
import com.welmeria.soulmate.bean.zfb.AuthResult;
import com.welmeria.soulmate.bean.zfb.PayZfbResult;
import com.welmeria.soulmate.inter.JsEvent;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.WebViewPresenter;
import com.welmeria.soulmate.util.UtilsWebView;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ypy.eventbus.EventBus;

import java.util.Map;

public class WebViewActivity extends BaseActivity<IView<Object>, WebViewPresenter> implements IView<Object> {
    @BindView(R.id.line_layout)
    LinearLayout lineLayout;
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    /**
     * Created in code in initView rather than bound from the layout, then added to lineLayout; it
     * is null until initView runs.
     */
    CustomWebView webview;

    /**
     * Address loaded on start, read from the "/Timer/filter" intent extra that launch and the link
     * handler both set.
     */
    private String url = "";
    /**
     * True when the last payWenDa call used payType "2"; later it picks 0 (true) or 1 (false) as
     * the pay-type argument to PayFailActivity.
     */
    private boolean isWx;
    /**
     * Course type parsed in payWenDa; only 3, 4 and 5 open a result screen after the order check.
     */
    private int orderType;
    /**
     * Order being paid, passed to payCheck and to the result screens; it stays empty until
     * payWenDa runs.
     */
    private String orderId = "";
    /**
     * Number set by callServicePhone and read by doWhat's dialog, both when it is shown and when
     * the call button is pressed.
     */
    private String phone;
    private String chatType;
    /**
     * WeChat API handle, created by initWXSdk at the start of initView and used by
     * getPrepareOrder.
     */
    private IWXAPI api;

    @Override
    public void initView() {
        webview = new CustomWebView();
        // Runs before the bridge is added, so api exists before any page call can start a WeChat
        // payment.
        initWXSdk();
        headBack.bringToFront();
        // -1 is MATCH_PARENT for both sides, so the page fills lineLayout.
        lineLayout.addView(webview, new LinearLayout.LayoutParams(-1, -1));

        url = getIntent().getStringExtra("/Timer/filter");

        webview.loadUrl(url);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                WebViewActivity.this.showLoading();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                WebViewActivity.this.showSuccess();
            }
        });
        // The page reaches these methods as window.Android. Bridge calls arrive off the UI thread,
        // which is why sendToken and callServicePhone post their view and permission work with
        // runOnUiThread.
        webview.addJavascriptInterface(new JsEvent() {
            @JavascriptInterface
            public void back() {
                finish();
            }


            @JavascriptInterface
            public void load() {
                startActivity(new Intent(context, LoadActivity.class));
            }

            @JavascriptInterface
            @Override
            public void sendToken(String token, final String type, final String position) {
                //登陆状态改变
                Global.setToken(token);
                CustomWebView.synToken(token);
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                // If the page has history, a token change only steps back; role and position are
                // updated only when there is no page to return to.
                if (webview.canGoBack()) {

                    webview.goBack();
                } else {
                    // type is parsed as the role number; a non-numeric value is logged and the
                    // role stays as it was.
                    if (!TextUtils.isEmpty(type)) {
                        try {
                            Global.setRole(Integer.valueOf(type));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Same position as stored: post event 0 and close this page. New position:
                    // store it and open MainActivity for "0" or CounselorMainActivity for any
                    // other value, leaving this activity open.
                    if (Global.getPosition().equals(position)) {
                        EventBus.getDefault().post(new Event(0));
                        finish();
                    } else {
                        Global.setPosition(position);
                        if (position.equals("0"))
                            startActivity(new Intent(context, MainActivity.class));
                        else
                            startActivity(new Intent(context, CounselorMainActivity.class));
                    }
                }
                    }
                });
            }

            @JavascriptInterface
            public void sendQuestionId(String id, String nb, String hb) {
                // Opens the question page in a new WebViewActivity; its id parameter is the
                // current time in milliseconds, the question id travels as qid, and nb and hb are
                // passed through unchanged.
                launch(context, "https://m.app.example/speakQuestionD.html?id=" + System.currentTimeMillis() + "&nb=" + nb + "&hb=" + hb + "&qid=" + id);
            }

            @JavascriptInterface
            public void logout() {
                // Clears the token, posts event 1 and closes this page.
                Global.setToken("");
                EventBus.getDefault().post(new Event(1));
                finish();
            }

            @JavascriptInterface
            public void orderDetail(String courseId, String typeKey, int courseType) {
                OrderDetailActivity.launch(context, courseId, typeKey, courseType);
            }

            @JavascriptInterface
            public void pchat(String url, String id) {
            }

            @JavascriptInterface
            public void toHome() {
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }

            @JavascriptInterface
            public void counselorDetail(String counselorId) {
                NewCounselorDetailActivity.launch(context, counselorId);
            }

            @JavascriptInterface
            public void zeroPay() {
                EventBus.getDefault().post(new Event(11));
                startActivity(new Intent(context, MainActivity.class));
            }

            @JavascriptInterface
            public void payWenDa(String courseType, String orderId1, String payType,String chatType1) {
                // Stores the order state that the later payment callbacks read, then requests
                // payment. payType "1" sends 0 and any other value sends 1, the same numbers
                // resultSuccess handles as the Alipay and WeChat responses; for example payType
                // "2" gives isWx true and request 1. A non-numeric courseType makes parseInt throw
                // before any request is made.
                orderId = orderId1;
                orderType = Integer.parseInt(courseType);
                isWx = payType.equals("2");
                chatType = chatType1;
                getPresenter().payRequest(payType.equals("1") ? 0 : 1, courseType, orderId1, payType);
            }

            @JavascriptInterface
            public void callServicePhone(String phone) {
                // Kept in a field because the permission request does not carry the number; doWhat
                // reads it back.
                WebViewActivity.this.phone = phone;
                WebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebViewActivity.this.requestPermission(Manifest.permission.CALL_PHONE);
                    }
                });
            }

            @Override
            public void onJsFunctionCalled(String tag) {
            }
        }, "Android");
        // Each link tap opens a new activity instead of loading in this view: URLs that
        // CustomWebView.isOwnPage rejects go to an external ACTION_VIEW handler, and own pages go
        // to a fresh WebViewActivity. Returning true stops this view from loading the URL itself.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!CustomWebView.isOwnPage(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("/Timer/filter", url);
                startActivity(intent);
                return true;
            }

            // showSuccess at each page finish and showLoading at each page start bracket every
            // load.
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                WebViewActivity.this.showSuccess();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                WebViewActivity.this.showLoading();
            }
        });
        // Audio service used by onKeyDown to send volume keys to the media stream.
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

    }

    AudioManager am;

    /**
     * Puts the URL under the same extra key that initView reads.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("/Timer/filter", url);
        context.startActivity(intent);
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view_qingsu;
    }

    @OnClick({R.id.head_back})
    public void onViewClicked() {
        // The header back button steps back through page history first and closes the activity
        // only when there is none.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    /**
     * 键盘等事件监听 使其调节webView对应音量
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys change STREAM_MUSIC with the system volume UI and consume the event; back
        // behaves like the header back button; any other key gets the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_BACK:
                if (webview.canGoBack()) {
                    webview.goBack();
                    return true;
                } else {
                    finish();
                    return true;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 在destroy中调用 进行webView释放资源
     */
    @Override
    protected void onDestroy() {
        // The web view is released before super.onDestroy runs the base teardown.
        UtilsWebView.destroyWebView(webview);
        super.onDestroy();
    }

    @Override
    public void requestLoading() {
    }

    @Override
    public void resultSuccess(int requestCode, Object result) {
        // Dispatches presenter responses by request code: 0 and 1 are the pay requests from
        // payWenDa, 4 is the order check from payCheck; any other code is ignored.
        switch (requestCode) {
            case 0:
                try {
                    PayZfbRequest payZfbRequest
                            = (PayZfbRequest) UtilsGson.jsonToBean((String) result, PayZfbRequest.class);
                    // Response code "002" hands the pay_result string to Alipay; other codes show
                    // the server message. A parse failure or null body lands in the catch, which
                    // passes the raw text to UtilsGson.handlerError.
                    if ("002".equals(payZfbRequest.getCode())) {
                        initZfbPay(payZfbRequest.getData().getPay_result());

                    } else {
                        if (payZfbRequest != null)
                            UtilsToast.showToast(payZfbRequest.getMsg());
                    }
                } catch (Exception e) {
                    UtilsGson.handlerError((String) result);
                }
                break;
            case 1:
                try {
                    PayWxResult wxPayRequest
                            = (PayWxResult) UtilsGson.jsonToBean((String) result, PayWxResult.class);
                    if ("002".equals(wxPayRequest.getCode())) {
                        PayWxResult.DataBean.PayResultBean payResult = wxPayRequest.getData().getPay_result();
                        if (payResult != null) {
                            // WeChat is called only when all five of these fields are present; a
                            // partial result does nothing and shows no message.
                            if (payResult.getAppid() != null && payResult.getNoncestr() != null && payResult.getPartnerid() != null && payResult.getPrepayid() != null && payResult.getSign() != null) {
                                getPrepareOrder(payResult);
                            }

                        }

                    } else {
                        if (wxPayRequest != null)
                            UtilsToast.showToast(wxPayRequest.getMsg());
                    }
                } catch (Exception e) {
                    UtilsGson.handlerError((String) result);
                }
                break;
            case 4:
                final OrderCheckRequest orderCheckRequest
                        = UtilsGson.getModelfromJson((String) result, OrderCheckRequest.class);
                // No try here: the order check is parsed with getModelfromJson, and code "002"
                // selects the success screens.
                if ("002".equals(orderCheckRequest.getCode())) {
                    // Only order types 3, 4 and 5 open a result screen, but the activity finishes
                    // either way, so any other type just closes the page.
                    switch (orderType) {
                        case 3:
                            PaySuccessActivity.launch(context, orderId,
                                    3);
                            break;
                        case 4:
                            PaySuccessActivity.launch(context, orderId,
                                    4);
                            break;
                        case 5:
                            PaySuccessActivity.launch(context, orderId,
                                    5);
                            break;
                    }
                    finish();
                } else {
                    // The failure screen also gets 0 for WeChat or 1 for Alipay from isWx, the
                    // chat type, and the id and coupon id from the returned order_info.
                    switch (orderType) {
                        case 3:
                            PayFailActivity.launch(context, orderId,
                                    3, isWx ? 0 : 1,chatType,orderCheckRequest.getOrder_info().getId(),
                                    orderCheckRequest.getOrder_info().getCoupon_id());
                            break;
                        case 4:
                            PayFailActivity.launch(context, orderId,
                                    4, isWx ? 0 : 1,chatType,orderCheckRequest.getOrder_info().getId(),
                                    orderCheckRequest.getOrder_info().getCoupon_id());
                            break;
                        case 5:
                            PayFailActivity.launch(context, orderId,
                                    5, isWx ? 0 : 1,chatType,orderCheckRequest.getOrder_info().getId(),
                                    orderCheckRequest.getOrder_info().getCoupon_id());
                            break;
                    }
                    finish();
                }
                break;
        }
    }

    @Override
    public void resultFailure(String message) {

    }

    @Override
    public void onRetry() {

    }

    //支付宝结果获得 及处理
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // mHandler is created on the main thread, so the result posted from the Alipay thread is
        // handled here on the UI thread. A successful payment runs the order check with 4 and
        // payType "1", matching the "2" that onEventMainThread uses for WeChat.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayZfbResult payResult = new PayZfbResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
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
    /**
     * Message kinds for mHandler; the two numbers only need to differ.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    public void onEventMainThread(Event event) {
        // WeChat results come back as events: code 5 runs the order check with payType "2" and
        // code 7 only shows a toast, while the base class handles its own codes in the call above.
        super.onEventMainThread(event);
        switch (event.getCode()) {
            case 5://微信支付成功
                getPresenter().payCheck(4, orderId, "2");
                break;
            case 7://支付失败

                UtilsToast.showToast("支付失败");
                break;
        }
    }

    /**
     * PayTask.payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread and
     * posts its result map to mHandler as SDK_PAY_FLAG.
     */
    private void initZfbPay(final String order) {
        payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(WebViewActivity.this);
                // Removes the gateway URL prefix from the server's string so only the text after
                // "?" is passed as the order info; a string without that prefix is passed
                // unchanged.
                Map<String, String> result = alipay.payV2(order.replace("https://openapi.alipay.com/gateway.do?", ""), false);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    Runnable payRunnable;

    /**
     * Copies the server's prepay fields one to one into a PayReq and sends it from a background
     * thread; the timestamp becomes a string because PayReq holds text fields. The outcome arrives
     * later through onEventMainThread.
     */
    private void getPrepareOrder(final PayWxResult.DataBean.PayResultBean payRes) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final PayReq req = new PayReq();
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

    private void initWXSdk() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // Registers the app with WeChat under the same id passed to createWXAPI.
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Dialog builder kept across doWhat calls.
     */
    AlertDialog.Builder builder;

    /**
     * Overrides a BaseActivity hook to show a confirm dialog for the number stored by
     * callServicePhone. The builder is made once, but setMessage runs each time and the dial
     * button reads phone when clicked, so a later number replaces an earlier one. Confirming
     * starts ACTION_CALL with a tel: URI.
     */
    @Override
    public void doWhat() {
        super.doWhat();
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
            builder.setTitle("电话联系该咨询师").setMessage(phone)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定拨打", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            });
        }
        builder.setMessage(phone);
        builder.show();
    }

}
