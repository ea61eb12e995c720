// Stand-in for TUIKit tuicore's TUILogin (TUIKit source module, not served): logs in to and out of the IM stand-in (V2TIMManager) with the user signature. The SDK app id is not checked.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static Context appContext;

    public static void login(Context context, int sdkAppId, String userId, String userSig, final TUICallback callback) {
        appContext = context.getApplicationContext();
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public static void logout(final TUICallback callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginUser() != null;
    }

    /** The application given at login, or before any login the running application. */
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return appContext;
    }
}
