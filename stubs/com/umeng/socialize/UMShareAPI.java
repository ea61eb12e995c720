// Stand-in for Umeng share (not served; a sign-in service, not rebuilt): WeChat/QQ sign-in answers as a device signed in to that app would, with an account made from the device (a stable id from ANDROID_ID), a name and an icon url.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    /** The action number onComplete reports for a request of the account's information. */
    public static final int ACTION_GET_INFO = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (device == null) device = Build.FINGERPRINT;
        String id = UUID.nameUUIDFromBytes((platform + ":" + device).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        Map<String, String> account = new HashMap<>();
        account.put("openid", id);
        account.put("uid", id);
        account.put("name", platform.getAppName() + "用户" + id.substring(0, 6));
        account.put("iconurl", "https://img.app.example/avatar/" + id + ".png");
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_GET_INFO, account);
        });
    }

    /** The sign-in answers without a screen of its own, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
