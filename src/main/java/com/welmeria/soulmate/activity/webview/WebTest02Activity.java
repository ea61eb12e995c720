/*
 * Loads a fixed test page into the layout's web view after syncing device data, and exposes an
 * "Android" bridge to its script. sendToken stores the token and toasts it. back steps through web
 * history or closes the screen, and returnMsg hands a fixed string back to script. A loading
 * indicator is shown until the client reports that the page has finished.
 */
package com.welmeria.soulmate.activity.webview;

import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;
import com.welmeria.soulmate.inter.JsEvent;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebTest02Activity extends TranslucentBarBaseActivity {

    @BindView(R.id.webview)
    CustomWebView webview;


    @Override
    protected void initView() {
        // Device data is synced into the web view before the page loads, so the first request can
        // carry it.
        CustomWebView.synDevice(this);
        webview.loadUrl("https://test.site.example/newCube/SourceTestPage.html");
        webview.addJavascriptInterface(new JsEvent() {
            @Override
            public void onJsFunctionCalled(String tag) {

            }

            @JavascriptInterface
            public void sendToken(final String token,String param1,String param2) {
                Global.setToken(token);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The toast is posted to the UI thread because bridge calls come from page
                        // script, not from the activity's own flow.
                        UtilsToast.showToast(token);
                    }
                });
            }

            @JavascriptInterface
            public void back() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stepping back in web history is preferred, and the screen closes only
                        // from the first page.
                        if(webview.canGoBack()){
                            webview.goBack();
                        }else{
                            finish();
                        }
                    }
                });

            }

            @JavascriptInterface
            public String returnMsg() {
                // The script caller receives this string as the return value of returnMsg.
                return "hello";
            }
        }, "Android");
        showLoading();
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Clears the indicator shown just before this client was set.
                hideLoading();
            }
        });
    }



    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_test02;
    }
}
