/*
 * Order screen that hosts a CustomWebView and exposes a JavaScript bridge through which the page
 * drives the app. Through it the page updates the token and role, logs out, opens the login, order
 * detail and question screens, and requests the call permission. initView sizes the status bar
 * spacer, loads the URL from the intent extra and attaches a client that hides the loading
 * indicator and sends foreign URLs to another app. The page reloads when the order detail screen
 * returns RESULT_OK or when an Event with code 12 arrives. The back key walks the web history
 * before it closes the screen.
 */
package com.welmeria.soulmate.activity.webview;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.soul_base_library.bean.Event;
import com.welmeria.soulmate.CounselorMainActivity;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.MainActivity;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.OrderDetailActivity;
import com.welmeria.soulmate.activity.load.LoadActivity;
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;
import com.welmeria.soulmate.inter.JsEvent;
import com.welmeria.soulmate.util.SpUtils;
import com.welmeria.soulmate.util.UtilsScreen;
import com.welmeria.soulmate.util.UtilsWebView;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ypy.eventbus.EventBus;

public class WebViewOrderActivity extends TranslucentBarBaseActivity {

    @BindView(R.id.statue_bar_user)
    ImageView statueBarUser;
    @BindView(R.id.line_layout)
    LinearLayout lineLayout;

    CustomWebView webview;
    private String url = "";

    private String orderId;
    private String name;
    private String userId;

    AlertDialog.Builder builder;


    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebViewOrderActivity.class);
        intent.putExtra("/Timer/filter", url);

        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        webview = new CustomWebView();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        lineLayout.addView(webview, params);
        // The spacer is resized to the status bar height only when the preference is set;
        // otherwise it keeps its layout size.
        if (SpUtils.getStatueShow(context)) {
            ViewGroup.LayoutParams params1 = statueBarUser.getLayoutParams();
            params1.height = UtilsScreen.getStatusHeight(context);
            statueBarUser.setLayoutParams(params1);
        }
        url = getIntent().getStringExtra("/Timer/filter");
        webview.loadUrl(url);
        showLoading();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Links that CustomWebView does not count as its own go to whatever app handles
                // ACTION_VIEW. They return true so the web view stays where it is, while own pages
                // load in place through the default handling.
                if (!CustomWebView.isOwnPage(s)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
        // The object is registered under the name Android, so page scripts call these methods as
        // Android.method(...).
        webview.addJavascriptInterface(new JsEvent() {
            @Override
            public void onJsFunctionCalled(String tag) {

            }

            @Override
            @JavascriptInterface
            public void sendToken(String token, final String role, final String position) {
                // The token is stored globally and passed to CustomWebView.synToken on the calling
                // thread; only the navigation work below is posted to the UI thread.
                Global.setToken(token);
                CustomWebView.synToken(token);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the web view has history, the page just goes back and the role and
                        // position are left unchanged.
                        if (webview.canGoBack()) {
                            webview.goBack();
                        } else {
                            if (!TextUtils.isEmpty(role)) {
                                // A non-numeric role such as "abc" throws NumberFormatException,
                                // which is caught and printed, so the previous role stays in
                                // place; "2" sets role 2.
                                try {
                                    Global.setRole(Integer.valueOf(role));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // If the position matches the stored one, Event 0 is posted and this
                            // screen closes. Otherwise the new position is stored; "0" opens
                            // MainActivity and any other value, such as "1", opens
                            // CounselorMainActivity, and this screen is not finished.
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
                // The current time in milliseconds is sent as the id parameter, followed by
                // nb=num, hb=id and qid=phoneNum. With num "3" and id "7", the query continues
                // &nb=3&hb=7&qid= and ends with the phone number.
                WebViewActivity.launch(context, "https://m.app.example/speakQuestionD.html?id=" + System.currentTimeMillis() + "&nb=" + num + "&hb=" + id + "&qid=" + phoneNum);
            }

            @JavascriptInterface
            public void logout() {
                // Logout stores an empty token, broadcasts Event 1 and closes this screen.
                Global.setToken("");
                EventBus.getDefault().post(new Event(1));
                finish();
            }

            @JavascriptInterface
            public void load() {

                startActivity(new Intent(context, LoadActivity.class));
            }

            @JavascriptInterface
            public void orderDetail(String orderId, String roleType, String position) {
                // Request code 0 ties this launch to the reload in onActivityResult.
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("type", orderId);
                intent.putExtra("id", roleType);
                intent.putExtra("role", position);
                startActivityForResult(intent, 0);
            }

            @JavascriptInterface
            public void callServicePhone(String name, String id, String orderId) {
                WebViewOrderActivity.this.name = name;
                WebViewOrderActivity.this.userId = id;
                WebViewOrderActivity.this.orderId = orderId;
                // The three arguments are kept on the activity, and then the CALL_PHONE request is
                // posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestPermission(Manifest.permission.CALL_PHONE);
                    }
                });
            }
        }, "Android");

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web history first and finishes the activity only when no history
        // is left; in both cases the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doWhat() {
        super.doWhat();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request 0, which comes from the order detail screen, reloads
        // the page.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                webview.reload();
            }
        }
    }

    @Override
    public void onEventMainThread(Event info) {

        // Event code 12 reloads the page; every other code is ignored here.
        switch (info.getCode()) {
            case 12:
                webview.reload();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The utility tears down the web view before the base class's onDestroy runs.
        UtilsWebView.destroyWebView(webview);
        super.onDestroy();

    }
}
