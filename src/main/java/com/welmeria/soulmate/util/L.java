/*
 * Thin logging wrappers: the one-argument forms use the tag soul, r uses the tag response, and
 * String.valueOf turns a null message into the text null.
 */
package com.welmeria.soulmate.util;

import android.util.Log;

/**
 * 日志
 */
public class L {
    private static final String TAG = "soul";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * A server reply (the HTTP log's body lines).
     */
    public static void r(String msg) {
        Log.i("response", String.valueOf(msg));
    }
}
