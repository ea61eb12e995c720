// Stand-in for TUIKit tuiofflinepush's TUIOfflinePushService (TUIKit source module, not served; a push service, not rebuilt): no offline push reaches this app, so there is nothing to turn on or off.
package com.tencent.qcloud.tim.tuiofflinepush;

public class TUIOfflinePushService {
    public static void registerNotification() {
    }

    public static void unRegisterNotification() {
    }
}
