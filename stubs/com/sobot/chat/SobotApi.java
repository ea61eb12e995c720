// Stand-in for the Sobot customer-service SDK (not served; a customer-service service, not rebuilt): startSobotChat opens SobotChatActivity, a plain screen that says it stands in for the chat.
package com.sobot.chat;

import android.content.Context;
import android.content.Intent;

import com.sobot.chat.activity.SobotChatActivity;
import com.sobot.chat.api.model.Information;

public class SobotApi {
    private static String appKey, partnerId;

    public static void initSobotSDK(Context context, String appkey, String partnerid) {
        appKey = appkey;
        partnerId = partnerid;
    }

    public static void setNotificationFlag(Context context, boolean isShowNotification, int smallIcon, int largeIcon) {
    }

    /** The keys given to initSobotSDK fill what the information leaves empty. */
    public static void startSobotChat(Context context, Information info) {
        if (info.getApp_key() == null) info.setApp_key(appKey);
        if (info.getPartnerid() == null) info.setPartnerid(partnerId);
        Intent intent = new Intent(context, SobotChatActivity.class).putExtra(SobotChatActivity.EXTRA_INFO, info);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
