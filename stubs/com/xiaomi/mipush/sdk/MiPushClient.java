// Stand-in for MiPush (not served; a push service, not rebuilt): it shows no notifications, so there are none to clear.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void clearNotification(Context context) {
    }
}
