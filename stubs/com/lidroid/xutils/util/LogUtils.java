// Stand-in for xUtils 2.x (not served): info logging, handed on to android.util.Log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    public static void i(String msg) {
        Log.i("xUtils", String.valueOf(msg));
    }
}
