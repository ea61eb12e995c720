/*
 * Configures a WebView subclass with JavaScript, DOM storage, overview layout and no zoom, and
 * keeps one static cookie manager shared by all instances for the app's web host. Each constructor
 * runs init, which applies the settings and creates the cookie manager on first use. The static
 * syn* helpers write name=value cookies and then call sync to persist them. getToken parses the
 * stored cookie string back into pairs, and initToken uses it to fill Global's token when that is
 * empty.
 */
package com.welmeria.soulmate.view.customer;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.MyApp;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.util.HashMap;

public class SoulWebView extends WebView {

    /**
     * Created lazily by initCookieManger and shared by every instance; the static helpers
     * dereference it without a null check, so a view must have been constructed or
     * initCookieManger called before any of them runs.
     */
    private static volatile CookieManager cookieManager;

    public SoulWebView() {
        super(MyApp.getAppContext());
        init(MyApp.getAppContext());
    }

    public SoulWebView(Context context) {
        this(context, null);
        init(context);
    }

    public SoulWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        setScrollBarStyle(WebView.SCROLLBARS_INSIDE_INSET);
        setVerticalScrollBarEnabled(false);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        //不支持放大缩小
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);


        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);

        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // File URLs keep file access, but their scripts may not read other file URLs or
        // cross-origin content.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        initCookieManger(context);
    }

    /**
     * 初始化 webView 的CookieManger
     *
     * @param mContext
     */
    public static void initCookieManger(Context mContext) {
        // The null check makes the per-view call cheap after the first one; CookieSyncManager is
        // created before getInstance so that the pre-5.1 branch of sync has an instance to use.
        if (cookieManager == null) {
            CookieSyncManager.createInstance(mContext);
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            sync();
        }
    }

    @Override
    public void loadUrl(String url) {
        // Every URL is passed through CustomWebView.onServer before the base WebView loads it.
        super.loadUrl(CustomWebView.onServer(url));
    }

    public static void sync() {
        // API 22 and later persist cookies through the manager's flush; older releases use the
        // CookieSyncManager created in initCookieManger.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {    //5.1 及以上版本
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    public static void synToken(String token) {
        // Each setCookie call sets one name=value pair for the host; setting the same name again
        // replaces its earlier value.
        cookieManager.setCookie("http://m.app.example/", "device=android");
        cookieManager.setCookie("http://m.app.example/", "token=" + token);
        sync();
    }

    public static void synDevice(Context context) {
        cookieManager.setCookie("http://m.app.example/", "device=android");
        sync();
    }

    public static void synRole(String device, String token) {
        cookieManager.setCookie("http://m.app.example/", "device=" + device);
        cookieManager.setCookie("http://m.app.example/", "token=" + token);
        sync();
    }

    /**
     * Writes all four session cookies from Global and syncs once at the end rather than after each
     * one.
     */
    public static void synPositionAndPosition() {
        cookieManager.setCookie("http://m.app.example/", "device=android");
        cookieManager.setCookie("http://m.app.example/", "token=" + Global.getToken());
        cookieManager.setCookie("http://m.app.example/", "position=" + Global.getPosition());
        cookieManager.setCookie("http://m.app.example/", "role=" + Global.getRole());
        sync();

    }

    /**
     * 同步一条cookie
     *
     * @param context
     * @param url
     * @param value
     */
    public static void synSingleCookie(Context context, String url, String value) {
        cookieManager.setCookie(url, value);
        sync();
    }


    /**
     * 从cookie 中获取token
     *
     * @param url
     * @param context
     * @return cookie 中的 token，无 cookie 时为空串
     */
    public static String getToken(String url, Context context) {
        String token = "";
        if (!TextUtils.isEmpty(cookieManager.getCookie(url))) {//获取已有Cookie
            String cookies = cookieManager.getCookie(url);
            String[] temp = cookies.split(";");
            HashMap<String, String> hashMap = new HashMap();
            for (String cookie : temp) {
                // For example, "a=1; token=ab=c" splits into "a=1" and " token=ab=c". Trimming and
                // the limit of 2 give ["token","ab=c"], so an '=' inside a value survives. Parts
                // with no '=' are skipped, and a repeated name keeps its last value.
                String[] retTemp = cookie.trim().split("=", 2);

                if (retTemp.length < 2) {
                    continue;
                }
                hashMap.put(retTemp[0].trim(), retTemp[1]);
            }
            // Yields "" when there is no token cookie, matching the empty result when no cookies
            // exist.
            token = hashMap.containsKey("token") ? hashMap.get("token") : "";
        }
        return token;
    }

    public static void initToken() {
        // The cookie is read only when Global has no token, so an existing token is never
        // overwritten.
        if (TextUtils.isEmpty(Global.getToken()))
            Global.setToken(getToken("http://m.app.example/", MyApp.getAppContext()));
    }
}
