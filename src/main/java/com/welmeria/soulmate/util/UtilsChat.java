package com.welmeria.soulmate.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.activity.ChatActivity;
import com.welmeria.soulmate.util.permission.RxPermissions;

import java.util.Map;

/**
 * 打开聊天：与咨询师的单聊，以及人工客服（智齿）
 */
public class UtilsChat {

    /**
     * Opens the one-to-one chat with the counselor in conversationInfo, with the extras
     * ChatActivity reads (chatType 1 = C2C, chatId, chatName, userId).
     */
    public static void startChat(ConversationInfo conversationInfo) {
        Context context = MyApp.getAppContext();
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatType", ChatInfo.TYPE_C2C);
        intent.putExtra("chatId", conversationInfo.getId());
        intent.putExtra("chatName", conversationInfo.getTitle());
        intent.putExtra("userId", conversationInfo.getId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 咨询人工客服
     */
    public static void startServerChat(Context context) {
        startServerChatHelp(context, null);
    }

    /**
     * Asks for the camera and storage first (pictures can be sent to the service); the service
     * opens whatever the answer.
     */
    public static void startServerChat(final Context context, RxPermissions rxPermissions) {
        startServerChatHelp(context, rxPermissions, null);
    }

    /**
     * As startServerChat, and the service sees customInfo (who the user is asking about).
     */
    public static void startServerChatHelp(final Context context, RxPermissions rxPermissions, final Map<String, String> customInfo) {
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> startServerChatHelp(context, customInfo));
    }

    private static void startServerChatHelp(Context context, Map<String, String> customInfo) {
        Information info = new Information();
        info.setApp_key("YOUR_SOBOT_APP_KEY");
        info.setPartnerid(Global.getUuid());
        if (customInfo != null) {
            info.setCustomInfo(customInfo);
        }
        SobotApi.startSobotChat(context, info);
    }
}
