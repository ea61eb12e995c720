/*
 * Shows a web page passed in by launch inside a CustomWebView that is built in code and added to
 * the layout's container, with a back header that closes the screen. The page's own title, as
 * reported by the chrome client, replaces the header text. A loading indicator shown at start is
 * hidden when a page finishes loading.
 */
package com.welmeria.soulmate.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;
import com.welmeria.soulmate.util.L;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewBackActivity extends TranslucentBarBaseActivity {
    /**
     * Created in initView rather than bound from the layout, so it is null until initView runs.
     */
    CustomWebView webview;  //腾讯浏览器内核
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.line_layout)
    LinearLayout lineLayout;
    @BindView(R.id.head_title)
    TextView headTitle;

    private String url = "";

    @Override
    protected void initView() {
        webview = new CustomWebView();
        // -1 for both sizes is MATCH_PARENT, so the web view fills the container.
        lineLayout.addView(webview, new LinearLayout.LayoutParams(-1, -1));

        // The key must match the one launch writes; getStringExtra yields null when the extra is
        // absent.
        url = getIntent().getStringExtra("/Timer/filter");

        webview.loadUrl(url);
        showLoading();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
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
                L.e("h5返回的title" + title);
                headTitle.setText(title);
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view_back;
    }


    /**
     * Entry point for callers: packs the url under the same extra key that initView reads.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebViewBackActivity.class);
        intent.putExtra("/Timer/filter", url);
        context.startActivity(intent);
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {

        finish();
    }


}
