// Stand-in for Tencent IM's V2TIMMessage (imsdk-plus, not served): one one-to-one message, text or custom, as the IM server stand-in (stubs/server/ImApi.java) keeps it.
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.Base64;

/**
 * Holds one one-to-one message. from builds it from a server answer and marks it sent. The peer is
 * the "to" field when the logged-in user sent it, and the sender otherwise. isSelf compares the
 * sender with the login user and counts an unset sender as self.
 */
public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    String msgID;
    long seq;
    String sender;
    String userID;
    String nickName;
    long timestamp;
    int elemType;
    int status = V2TIM_MSG_STATUS_SENDING;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;

    /** A message as the server answers it (im/send, im/sync, im/history, im/conversations). */
    static V2TIMMessage from(JsonObject o, String me) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = o.get("msgID").getAsString();
        m.seq = o.get("seq").getAsLong();
        m.sender = o.get("from").getAsString();
        m.userID = m.sender.equals(me) ? o.get("to").getAsString() : m.sender;
        m.nickName = o.get("nick").getAsString();
        m.timestamp = o.get("time").getAsLong();
        m.status = V2TIM_MSG_STATUS_SEND_SUCC;
        m.elemType = o.get("elem").getAsInt();
        if (m.elemType == V2TIM_ELEM_TYPE_TEXT) {
            m.textElem = new V2TIMTextElem();
            m.textElem.text = o.get("text").getAsString();
        } else {
            m.customElem = new V2TIMCustomElem();
            m.customElem.data = Base64.getDecoder().decode(o.get("data").getAsString());
            m.customElem.description = o.get("desc").getAsString();
            m.customElem.extension = Base64.getDecoder().decode(o.get("ext").getAsString());
        }
        return m;
    }

    V2TIMUserInfo senderInfo() {
        V2TIMUserInfo info = new V2TIMUserInfo();
        info.userID = sender;
        info.nickName = nickName;
        return info;
    }

    public String getMsgID() {
        return msgID;
    }

    /** The sender's id. */
    public String getSender() {
        return sender;
    }

    /** The other party of the one-to-one conversation. */
    public String getUserID() {
        return userID;
    }

    /** Seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelf() {
        return sender == null || sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
