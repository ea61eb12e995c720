/*
 * A WebView set up for app pages, with JavaScript, DOM and database storage on, pages fitted to
 * the width and no zoom. Static helpers write session values such as device, token, role and
 * position as cookies and read the token back. All instances and helpers share one static smtt
 * CookieManager, which initCookieManger creates on its first call. The writer and reader methods
 * use it without a null check, so a view must have been constructed, or initCookieManger called,
 * before them. Each writer ends with sync so the cookies are persisted.
 */
package com.welmeria.soulmate.view.customer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.MyApp;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.util.HashMap;
import java.util.Map;

public class NewSoulWebView extends WebView{

    /**
     * Set once by initCookieManger; volatile makes the assignment visible to other threads.
     */
    private static volatile CookieManager cookieManager;

    /**
     * Builds the view on the application context from MyApp.
     */
    public NewSoulWebView() {
        super(MyApp.getAppContext());
        init(MyApp.getAppContext());
    }

    public NewSoulWebView(Context context) {
        this(context, null);
        init(context);
    }

    public NewSoulWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(final Context context) {

        setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        setVerticalScrollBarEnabled(false);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);


        webSettings.setAllowFileAccess(true);//setting 中允许使用文件启用
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js弹出窗口
        webSettings.setLoadsImagesAutomatically(true);//加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置文本编码
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件
        webSettings.setLoadWithOverviewMode(true);//  自适应屏幕


        webSettings.setDomStorageEnabled(true);
        // 是否允许通过file url加载的Javascript读取本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);

        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setDatabaseEnabled(true);   //开启 database storage API 功能

        initCookieManger(context);

    }


    /**
     * 初始化CookieManger
     */
    public static void initCookieManger(Context context){
        // Only the first call creates the CookieSyncManager singleton that sync relies on below
        // API 22.
        if (cookieManager == null){
            CookieSyncManager.createInstance(context);
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            sync();
        }
    }


    public void setWebViewClient(){
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    /**
     * 刷新Cookie
     */
    public static void sync(){
        // API 22 and up flushes the manager directly; older releases push the cookies through
        // CookieSyncManager.
        if (Build.VERSION.SDK_INT >= 22) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    public static void synToken(String content1){
        cookieManager.setCookie("http://m.app.example/","device=android");
        cookieManager.setCookie("http://m.app.example/","token="+content1);
        sync();
    }

    public static void synDevice(Context context){
        cookieManager.setCookie("http://m.app.example/","device="+"android");
        sync();
    }

    public static void synRole(String role, String token){
        cookieManager.setCookie("http://m.app.example/","role="+role);
        cookieManager.setCookie("http://m.app.example/","token="+token);
        sync();
    }

    /**
     * Takes token, position and role from Global at call time, so they must already be set there.
     */
    public static void synPositionAndPosition(){
        cookieManager.setCookie("http://m.app.example/","device=android");
        cookieManager.setCookie("http://m.app.example/","token="+Global.getToken());
        cookieManager.setCookie("http://m.app.example/","position="+Global.getPosition());
        cookieManager.setCookie("http://m.app.example/","role="+Global.getRole());
        sync();
    }

    public static void synSingleCookie(Context context, String url, String cookies){
        cookieManager.setCookie(url,cookies);
        sync();
    }

    /**
     * Parses the cookie header by hand: "device=android; token=abc=1" splits on ';' into two
     * entries, and each is trimmed and split at its first '=', so token maps to "abc=1". Entries
     * without '=' are skipped, and a repeated name keeps its last value. No cookie or no token
     * yields an empty string.
     */
    public static String getToken(String url, Context context){
        String token = "";
        String cookieStr = "";
        if (!TextUtils.isEmpty(cookieManager.getCookie(url))){
            cookieStr = cookieManager.getCookie(url);
            String[] cookiesA = cookieStr.split(";");
            Map<String, String> map = new HashMap<>();
            for (int i = 0; i < cookiesA.length; i++) {
                String[] cookiesB = cookiesA[i].trim().split("=", 2);
                if (cookiesB.length >= 2) {
                    map.put(cookiesB[0].trim(), cookiesB[1]);
                }
            }
            token = map.containsKey("token") ? map.get("token") : "";
        }
        return token;
    }


    /**
     * Only fills an empty Global token, so a token already in memory wins over the cookie.
     */
    public static void initToken(){
            if (TextUtils.isEmpty(Global.getToken())){
                Global.setToken(getToken("http://m.app.example/", MyApp.getAppContext()));
            }
    }
}
