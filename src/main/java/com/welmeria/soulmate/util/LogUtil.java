/*
 * Logs debug and error lines under the fixed tag LogUtil, printing a null message as the text
 * null.
 */
package com.welmeria.soulmate.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
