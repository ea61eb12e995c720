package com.welmeria.soulmate.util;

import android.view.ViewGroup;

/**
 * 网页控件释放
 */
public class UtilsWebView {

    /**
     * Empties, detaches and destroys an X5 web view, so its page stops running.
     */
    public static void destroyWebView(com.tencent.smtt.sdk.WebView webView) {
        if (webView == null) {
            return;
        }
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    /**
     * The same for a system web view.
     */
    public static void destroyWebView(android.webkit.WebView webView) {
        if (webView == null) {
            return;
        }
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
