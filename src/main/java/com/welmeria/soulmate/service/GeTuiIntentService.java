/*
 * Receives pass-through push messages, decodes the payload bytes as UTF-8 json into a
 * PushReceiveBean, and posts it on EventBus as Event 8.
 */
package com.welmeria.soulmate.service;

import android.content.Context;

import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.bean.PushReceiveBean;
import com.welmeria.soulmate.util.LogUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.ypy.eventbus.EventBus;

import java.nio.charset.StandardCharsets;

/**
 * 接收个推的透传消息：payload 是 PushReceiveBean 的 json，以 Event 8 交给首页弹出 PushMsgDialog。
 */
public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        if (payload == null) {
            // A message without a payload is ignored.
            return;
        }
        String data = new String(payload, StandardCharsets.UTF_8);
        LogUtil.d("receiver payload = " + data);
        PushReceiveBean pushReceiveBean = UtilsGson.getModelfromJson(data, PushReceiveBean.class);
        // Nothing is posted when the json yields no bean, so this path never sends Event 8 with
        // null data.
        if (pushReceiveBean != null) {
            EventBus.getDefault().post(new Event<>(8, pushReceiveBean));
        }
    }
}
