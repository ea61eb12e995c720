package com.welmeria.soulmate.view.customer;

import android.content.Context;
import android.util.AttributeSet;

import com.example.soul_base_library.base.GlobalContext;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.welmeria.soulmate.retrofit.CustomerInterceptor;

import okhttp3.HttpUrl;

/**
 * 腾讯浏览器内核的 WebView，带本应用的设置。页面通过 cookie 读取登录的 token 与设备类型，
 * synToken / synDevice 经 SoulWebView 把它们写入 cookie。
 */
public class CustomWebView extends WebView {

    public CustomWebView() {
        this(GlobalContext.getContext());
    }

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //不支持放大缩小
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        initCookieManger(context);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(onServer(url));
    }

    /**
     * With the system property soul.server set (as for CustomerInterceptor), a page on a *.example
     * host loads from that server, path and query kept.
     */
    public static String onServer(String url) {
        String server = System.getProperty(CustomerInterceptor.SERVER_PROPERTY);
        HttpUrl from = url == null ? null : HttpUrl.parse(url);
        HttpUrl to = server == null ? null : HttpUrl.parse(server);
        if (from == null || to == null || !from.host().endsWith(".example")) {
            return url;
        }
        return from.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    /**
     * Whether the url is one of the app's own pages (a *.example host, or the server that soul.server
     * points them at). Only these open in the app's web screens, whose JavaScript bridge can set the
     * session; a page of any other site is handed on to the system browser.
     */
    public static boolean isOwnPage(String url) {
        String server = System.getProperty(CustomerInterceptor.SERVER_PROPERTY);
        HttpUrl page = url == null ? null : HttpUrl.parse(url);
        HttpUrl to = server == null ? null : HttpUrl.parse(server);
        return page != null && (page.host().endsWith(".example")
                || to != null && page.host().equals(to.host()) && page.port() == to.port());
    }

    /**
     * 初始化 webView 的CookieManger；cookie 的读写都在 SoulWebView
     */
    public static void initCookieManger(Context mContext) {
        SoulWebView.initCookieManger(mContext);
    }

    public static void synToken(String token) {
        SoulWebView.synToken(token);
    }

    public static void synDevice(Context context) {
        SoulWebView.synDevice(context);
    }

    public static String getToken(String url, Context context) {
        return SoulWebView.getToken(url, context);
    }
}
