// Stand-in for TUIKit tuichat's ChatMessageBuilder (TUIKit source module, not served): makes the chat page's message beans from IM messages; a custom message's bean is the registered one for the businessID in its JSON data (TUIChatService), else a TextMessageBean.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import java.nio.charset.StandardCharsets;

public class ChatMessageBuilder {
    public static TUIMessageBean buildTextMessage(String text) {
        return buildMessage(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        return buildMessage(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8), description, extension));
    }

    public static TUIMessageBean buildMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage == null) {
            return null;
        }
        Class<? extends TUIMessageBean> type = null;
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            try {
                JsonElement json = JsonParser.parseString(new String(v2TIMMessage.getCustomElem().getData(), StandardCharsets.UTF_8));
                if (json.isJsonObject() && json.getAsJsonObject().has("businessID")) {
                    type = TUIChatService.getMessageBeanClass(json.getAsJsonObject().get("businessID").getAsString());
                }
            } catch (RuntimeException e) {
                TUIChatLog.e("ChatMessageBuilder", "custom data is no JSON: " + e);
            }
        }
        TUIMessageBean bean;
        try {
            // Every message that is not a custom one with a registered businessID becomes a
            // TextMessageBean in this stub, images and voice included, while TUIKit's builder
            // picks a bean for each element type.
            bean = type == null ? new TextMessageBean() : type.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        bean.setV2TIMMessage(v2TIMMessage);
        return bean;
    }
}
