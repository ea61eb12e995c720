/*
 * String constants naming the WebView engine setting key and its two tag values.
 */
package com.welmeria.soulmate.inter;

/**
 * WebView区分X5与系统
 *
 */

public interface X5Constant {
    /**
     * 内核切换
     */
    String WEBVIEW_ENGINE_TYPE = "webType";
    String X5_WEBVIEW_TAG = "X5_web";
    String SYSTEM_WEBVIEW_TAG = "system_web";
}
