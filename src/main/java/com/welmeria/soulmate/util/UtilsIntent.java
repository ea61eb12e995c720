package com.welmeria.soulmate.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.activity.load.LoadActivity;

/**
 * 页面跳转
 */
public class UtilsIntent {

    /**
     * 登录拦截：true when a token is held; otherwise the login screen opens and false is returned,
     * so the caller stops its action.
     */
    public static boolean isLoad(Context context) {
        if (!TextUtils.isEmpty(Global.getToken())) {
            return true;
        }
        startTo(context, LoadActivity.class);
        return false;
    }

    /**
     * Starts the screen cls. A context that is not an Activity starts it in a new task.
     */
    public static void startTo(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
