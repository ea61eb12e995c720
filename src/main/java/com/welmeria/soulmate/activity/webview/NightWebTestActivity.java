/*
 * Shows a web page in a full-size web view and puts the page's title in the header. launch passes
 * the address as an extra, and initView reads it back, adds the web view to lineLayout and loads
 * the page. A loading indicator shown in initView is hidden once the page finishes. The back
 * button closes the screen, and onDestroy detaches and destroys the web view.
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

public class NightWebTestActivity extends TranslucentBarBaseActivity {
    @BindView(R.id.head_back)     RelativeLayout headBack;
    @BindView(R.id.line_layout)   LinearLayout   lineLayout;
    @BindView(R.id.head_title)    TextView       headTitle;
    /**
     * Set in initView from the "/Timer/filter" extra that launch writes, so the two key strings
     * must stay identical.
     */
    private        String     url     = "";
    private        int        type    = 0;
    /**
     * Built in code in initView rather than bound from the layout, so it stays null until initView
     * runs.
     */
    CustomWebView webview;

    @Override
    protected int setLayoutId(){
        return R.layout.activity_night_web_test;}

    @Override
    protected void initView(){
        // The two -1 values are MATCH_PARENT, so the web view fills lineLayout in both directions.
        webview = new CustomWebView();
        lineLayout.addView(webview, new LinearLayout.LayoutParams(-1, -1));
        // This is null if the activity was started without the extra, as happens when launch is
        // not used.
        url = getIntent().getStringExtra("/Timer/filter");
        webview.loadUrl(url);
        showLoading();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url){
                // Returning the default result lets the web view follow in-page links itself
                // instead of opening new screens.
                return super.shouldOverrideUrlLoading(webView, url);
            }


            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap){
                super.onPageStarted(webView, s, bitmap);
            }


            @Override
            public void onPageFinished(WebView webView, String s){
                super.onPageFinished(webView, s);
                // Ends the loading indicator that initView shows right after starting the load.
                hideLoading();
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s){
                super.onReceivedTitle(webView, s);
                L.e("h5返回的title" + s);
                // Each title the page reports replaces the header text, so a page that changes its
                // title updates the header as well.
                headTitle.setText(s);
            }
        });

    }


    /**
     * Writes the address under the key that initView reads, plus the given type under "type".
     */
    public static void launch(Context context, String url, int type){
        Intent intent = new Intent(context, NightWebTestActivity.class);
        intent.putExtra("/Timer/filter", url);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @OnClick(R.id.head_back)
    public void onViewClicked(){
        finish();
    }

    @Override
    protected void onDestroy(){
        // The check makes a repeat pass skip this cleanup, because the field is set to null after
        // the first one.
        if (webview != null) {
            // Detaches the web view from its parent before it is destroyed.
            lineLayout.removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }
}
