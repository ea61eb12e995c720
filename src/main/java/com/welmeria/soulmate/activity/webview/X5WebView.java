/*
 * Activity that shows one web page in a CustomWebView below a header that has a title and a back
 * button. launch() puts the url and title into the intent under the same keys that initView()
 * reads back. initView() builds the web view in code, adds it to lineLayout, loads the url, sets
 * the header title and shows a loading indicator, which the page client hides once the page
 * finishes. onDestroy() removes the web view and destroys it before the base activity is torn
 * down.
 */
package com.welmeria.soulmate.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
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

/**
 * 这个是使用腾讯自带的webView==============================
 */
public class X5WebView extends TranslucentBarBaseActivity {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.line_layout)
    LinearLayout lineLayout;

    CustomWebView webview;
    private String url = "";
    private String title = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view_back;
    }

    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, X5WebView.class);
        // This key must stay the same as the one read in initView(); if they differ, url there
        // comes back null.
        intent.putExtra("/Timer/filter", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 页面初始化
     */
    @Override
    protected void initView() {
        // The web view is made in code rather than bound from the layout, so onDestroy() must
        // remove it and destroy it by hand.
        webview = new CustomWebView();
        lineLayout.addView(webview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        url = getIntent().getStringExtra("/Timer/filter");
        title = getIntent().getStringExtra("title");

        webview.loadUrl(url);

        headTitle.setText(title);

        // Only onPageFinished below hides this indicator, so it stays visible until a page load
        // completes.
        showLoading();

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Returns the default result, leaving navigation to the web view itself.
                return super.shouldOverrideUrlLoading(view, url);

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
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // The page's own title is only logged; the header keeps the title passed in
                // through the intent.
                L.e("h5返回的title"+s);
            }
        });
    }



    @OnClick(R.id.head_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check and the reset below mean a second pass through here does nothing.
        if (webview != null) {
            // The view is taken out of its parent before destroy(), so the layout never holds a
            // destroyed view.
            lineLayout.removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }
}
