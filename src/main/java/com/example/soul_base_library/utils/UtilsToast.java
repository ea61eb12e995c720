/*
 * Shows short messages in one shared Toast held in a static field, so a new message replaces the
 * text already on screen instead of queuing another toast. Whichever method runs first creates the
 * Toast and fixes its duration. Later calls only change the text and centre it again. LoadFail
 * first maps a network Throwable to a message and then shows it the same way.
 */
package com.example.soul_base_library.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.example.soul_base_library.R;
import com.example.soul_base_library.base.GlobalContext;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class UtilsToast {
    /**
     * If showToast creates it, it stays LENGTH_SHORT. If LoadNetError or LoadFail creates it, it
     * stays LENGTH_LONG. Later messages keep that duration.
     */
    private static Toast toast;

    public static void showToast(Context context, String content) {
        if (toast == null) {
            // Uses the application context so the static Toast does not keep the caller's Activity
            // alive.
            toast = Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        // Gravity is set on every call, not only when the Toast is created.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    public static void showToast(String content) {
        if (toast == null) {
            toast = Toast.makeText(GlobalContext.getContext(), content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void LoadNetError() {
        if (toast != null) {
            toast.setText(R.string.neterror);
        } else {
            toast = Toast.makeText(GlobalContext.getContext(), R.string.neterror, Toast.LENGTH_LONG);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void LoadFail(Throwable e) {
        String s = "";

        e.printStackTrace();
        if (e instanceof HttpException) {
            // Only 500 and 404 map to a server message. Other HTTP codes get the generic message.
            int code = ((HttpException) e).code();
            if (code == 500) {
                s = "服务器出错";
            } else if (code == 404) {
                s = "服务器出错";
            } else {
                s = "发生未知错误";
            }
        } else if (e instanceof ConnectException) {
            // The ConnectException and SocketTimeoutException branches run only when the Throwable
            // is not an HttpException.
            s = "网络断开,请打开网络!";
        } else if (e instanceof SocketTimeoutException) {
            s = "网络连接超时!";
        } else {
            s = "发生未知错误";
        }

        if (toast != null) {
            toast.setText(s);
        } else {
            toast = Toast.makeText(GlobalContext.getContext(), s, Toast.LENGTH_LONG);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


}
