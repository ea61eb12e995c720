/*
 * Full-screen web page with a floating back button that opens the URL from an intent extra. A
 * JavaScript bridge named Android lets the page drive the app: token and position changes, logout,
 * login, order and counselor details, going home and a zero-pay notice. Every link the page
 * follows is intercepted; the app's own pages open in a new instance of this activity and other
 * URLs go to another app. A loading indicator shows until a page finishes, and onDestroy tears the
 * web view down.
 */
package com.welmeria.soulmate.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.soul_base_library.bean.Event;
import com.welmeria.soulmate.CounselorMainActivity;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.MainActivity;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.NewCounselorDetailActivity;
import com.welmeria.soulmate.activity.OrderDetailActivity;
import com.welmeria.soulmate.activity.load.LoadActivity;
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;
import com.welmeria.soulmate.inter.JsEvent;
import com.welmeria.soulmate.util.UtilsWebView;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ypy.eventbus.EventBus;

public class WebViewQingSuActivity extends TranslucentBarBaseActivity {

    @BindView(R.id.line_layout)
    LinearLayout lineLayout;


    CustomWebView webview;

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    private String url = "";


    private SoulAlertDialog soulAlertDialog;

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebViewQingSuActivity.class);
        intent.putExtra("/Timer/filter", url);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view_qingsu;
    }

    @Override
    protected void initView() {
        // Raises the back button in its parent's drawing order so that views added later do not
        // cover it.
        headBack.bringToFront();
        webview = new CustomWebView();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        lineLayout.addView(webview, params);
        url = getIntent().getStringExtra("/Timer/filter");
        webview.loadUrl(url);

        webview.addJavascriptInterface(new JsEvent() {
            @Override
            public void onJsFunctionCalled(String tag) {

            }

            @Override
            @JavascriptInterface
            public void sendToken(String token, final String role, final String position) {
                Global.setToken(token);
                CustomWebView.synToken(token);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the web view has history, the page just goes back and the role and
                        // position stay as they were.
                        if (webview.canGoBack()) {
                            webview.goBack();
                        } else {
                            // A role that isn't a number, e.g. "x", is caught and printed and the
                            // old role is kept; "1" sets role 1.
                            if (!TextUtils.isEmpty(role)) {
                                try {
                                    Global.setRole(Integer.valueOf(role));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // If the position matches the stored one, Event 0 is posted and this
                            // page closes. A different position is stored; "0" opens MainActivity,
                            // other values open CounselorMainActivity, and this page stays open.
                            if (Global.getPosition().equals(position)) {
                                EventBus.getDefault().post(new Event(0));
                                finish();
                            } else {
                                Global.setPosition(position);
                                if (position.equals("0")) {
                                    startActivity(new Intent(context, MainActivity.class));
                                } else {
                                    startActivity(new Intent(context, CounselorMainActivity.class));
                                }
                            }
                        }
                    }
                });
            }

            @JavascriptInterface
            public void back() {
                finish();
            }

            @JavascriptInterface
            public void pchat(String token, String data) {

            }

            @JavascriptInterface
            public void sendQuestionId(String phoneNum, String num, String id) {
                // Sends the current time in milliseconds as id, then nb, hb and qid, taken from
                // num, id and phoneNum in that order.
                WebViewActivity.launch(context, "https://m.app.example/speakQuestionD.html?id=" + System.currentTimeMillis() + "&nb=" + num + "&hb=" + id + "&qid=" + phoneNum);
            }

            @JavascriptInterface
            public void logout() {
                // Clears the stored token to an empty string, posts Event 1 and closes the page.
                Global.setToken("");
                EventBus.getDefault().post(new Event(1));
                finish();
            }

            @JavascriptInterface
            public void load() {

                startActivity(new Intent(context, LoadActivity.class));
            }

            // Unlike the order screen's bridge, position arrives here as an int and is passed
            // straight to OrderDetailActivity.launch.
            @JavascriptInterface
            public void orderDetail(String orderId, String roleType, int position) {
                OrderDetailActivity.launch(context, orderId, roleType, position);
            }

            @JavascriptInterface
            public void toHome() {
                // toHome closes this page after it opens MainActivity, while zeroPay below posts
                // Event 11 and opens MainActivity but leaves this page open.
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }

            @JavascriptInterface
            public void zeroPay() {
                EventBus.getDefault().post(new Event(11));
                startActivity(new Intent(context, MainActivity.class));

            }

            @JavascriptInterface
            public void counselorDetail(String id) {
                NewCounselorDetailActivity.launch(context, id);
            }

        }, "Android");

        showLoading();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Always returns true, so no followed link loads in this web view. Own pages stack
                // another WebViewQingSuActivity, and everything else is offered to another app
                // through ACTION_VIEW.
                if (CustomWebView.isOwnPage(s)) {
                    WebViewQingSuActivity.launch(context, s);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                }
                return true;
            }
        });
        // The dialog is built with its message and a confirm listener that finishes the activity.
        soulAlertDialog = new SoulAlertDialog(context);

        soulAlertDialog.setMsg("确定退出当前测试吗？");

        soulAlertDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    protected void onDestroy() {
        // The utility destroys the web view before the base class's teardown runs.
        UtilsWebView.destroyWebView(webview);
        super.onDestroy();

    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        finish();
    }

}
