// Stand-in for Tencent IM's V2TIMMessageManager (imsdk-plus, not served): creates, sends and fetches one-to-one messages and marks them read, on the IM server stand-in (stubs/server/ImApi.java).
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;
import com.tencent.imsdk.common.IMServer;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Builds messages stamped with the login user and the local time in seconds, then posts them to
 * the server's send, history and read calls. A successful send copies the server's id, seq,
 * sender, time and nick onto the message before the callback; a failed one is marked SEND_FAIL.
 * History pages back from lastMsg's seq, or 0 when lastMsg is null. dispatch passes each message
 * to every listener, and a listener added twice is kept once.
 */
public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    void dispatch(V2TIMMessage msg) {
        for (V2TIMAdvancedMsgListener l : listeners) {
            l.onRecvNewMessage(msg);
        }
    }

    private V2TIMMessage create(int elemType) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = elemType;
        m.sender = V2TIMManager.getInstance().getLoginUser();
        m.timestamp = System.currentTimeMillis() / 1000;
        return m;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem();
        m.textElem.text = text;
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        m.customElem = new V2TIMCustomElem();
        m.customElem.data = data == null ? new byte[0] : data;
        m.customElem.description = description == null ? "" : description;
        m.customElem.extension = extension == null ? new byte[0] : extension;
        return m;
    }

    /** Sends message to receiver; on success the message carries the server's id, seq and time. */
    public void sendMessage(final V2TIMMessage message, String receiver, final V2TIMValueCallback<V2TIMMessage> callback) {
        message.userID = receiver;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
        Map<String, String> p = V2TIMManager.params("to", receiver, "elem", String.valueOf(message.elemType));
        if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            p.put("text", message.textElem.text);
        } else {
            p.put("data", Base64.getEncoder().encodeToString(message.customElem.data));
            p.put("desc", message.customElem.description);
            p.put("ext", Base64.getEncoder().encodeToString(message.customElem.extension));
        }
        IMServer.post("send", p, V2TIMManager.value(new V2TIMValueCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject o) {
                V2TIMMessage sent = V2TIMMessage.from(o, V2TIMManager.getInstance().getLoginUser());
                message.msgID = sent.msgID;
                message.seq = sent.seq;
                message.sender = sent.sender;
                message.timestamp = sent.timestamp;
                message.nickName = sent.nickName;
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
                callback.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                callback.onError(code, desc);
            }
        }, d -> d.getAsJsonObject(), null));
    }

    /** Up to count messages with userID before lastMsg (null: the newest), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        Map<String, String> p = V2TIMManager.params("peer", userID, "count", String.valueOf(count),
                "before", String.valueOf(lastMsg == null ? 0 : lastMsg.seq));
        IMServer.post("history", p, V2TIMManager.value(callback, d -> {
            List<V2TIMMessage> list = new ArrayList<>();
            for (JsonObject o : V2TIMManager.objects(d.getAsJsonArray())) {
                list.add(V2TIMMessage.from(o, V2TIMManager.getInstance().getLoginUser()));
            }
            return list;
        }, null));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        IMServer.post("read", V2TIMManager.params("peer", userID), V2TIMManager.done(callback));
    }
}
