package com.welmeria.soulmate.view.customer;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.example.soul_base_library.base.GlobalContext;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.welmeria.soulmate.retrofit.CustomerInterceptor;

import okhttp3.HttpUrl;

import java.util.HashMap;

/**
 * 腾讯浏览器内核的 WebView，带本应用的设置。页面通过 cookie 读取登录的 token 与设备类型，
 * synToken / synDevice 把它们写入 cookie。
 */
public class CustomWebView extends WebView {

    private static final String COOKIE_URL = "http://m.app.example/";
    private static volatile CookieManager cookieManager;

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
     * 初始化 webView 的CookieManger
     */
    public static void initCookieManger(Context mContext) {
        if (cookieManager == null) {
            CookieSyncManager.createInstance(mContext);
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            sync();
        }
    }

    /**
     * The cookie methods may run before any web view exists (e.g. at login), so they set the
     * manager up on first use.
     */
    private static CookieManager manager() {
        initCookieManger(GlobalContext.getContext());
        return cookieManager;
    }

    public static void sync() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {    //5.1 及以上版本
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    public static void synToken(String token) {
        manager().setCookie(COOKIE_URL, "device=android");
        manager().setCookie(COOKIE_URL, "token=" + token);
        sync();
    }

    public static void synDevice(Context context) {
        manager().setCookie(COOKIE_URL, "device=android");
        sync();
    }

    /**
     * 从cookie 中获取token
     *
     * @return cookie 中的 token，无 cookie 时为空串
     */
    public static String getToken(String url, Context context) {
        String token = "";
        String cookies = manager().getCookie(url);
        if (!TextUtils.isEmpty(cookies)) {
            HashMap<String, String> hashMap = new HashMap<>();
            for (String item : cookies.split(";")) {
                String[] pair = item.trim().split("=");
                if (pair.length >= 2) {
                    hashMap.put(pair[0].trim(), pair[1]);
                }
            }
            if (hashMap.containsKey("token")) {
                token = hashMap.get("token");
            }
        }
        return token;
    }
}
