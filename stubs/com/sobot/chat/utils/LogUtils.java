// Stand-in for the Sobot customer-service SDK (not served): info logging, handed on to android.util.Log.
package com.sobot.chat.utils;

import android.util.Log;

public class LogUtils {
    public static void i(String msg) {
        Log.i("sobot", String.valueOf(msg));
    }
}
