// Stand-in for the legacy Tencent IM SDK's TIMMessage (old TIM API, not served): a message of elements, handed on to the IM stand-in (V2TIM) as one message: the first custom element if there is one, else the text of its text and face elements.
package com.tencent;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    private TIMConversation conversation;
    private String sender;
    private String msgId = "";
    private long timestamp = System.currentTimeMillis() / 1000;
    private TIMMessageOfflinePushSettings offlinePushSettings;

    /** 0 when added. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public long getElementCount() {
        return elems.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender == null || sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public String getMsgUniqueId() {
        return msgId;
    }

    /** Seconds. */
    public long timestamp() {
        return timestamp;
    }

    public TIMGroupReceiveMessageOpt getRecvFlag() {
        return TIMGroupReceiveMessageOpt.ReceiveAndNotify;
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings offlinePushSettings) {
        this.offlinePushSettings = offlinePushSettings;
    }

    V2TIMMessage toV2() {
        StringBuilder text = new StringBuilder();
        for (TIMElem e : elems) {
            if (e instanceof TIMCustomElem) {
                TIMCustomElem c = (TIMCustomElem) e;
                return V2TIMManager.getMessageManager().createCustomMessage(c.getData(), c.getDesc(), c.getExt());
            } else if (e instanceof TIMTextElem) {
                text.append(((TIMTextElem) e).getText());
            } else if (e instanceof TIMFaceElem && ((TIMFaceElem) e).getData() != null) {
                text.append(new String(((TIMFaceElem) e).getData(), StandardCharsets.UTF_8));
            }
        }
        return V2TIMManager.getMessageManager().createTextMessage(text.toString());
    }

    /** Takes the id, sender and time of m (sent or received); a received one also gets its element. */
    void fill(V2TIMMessage m, TIMConversation conversation, boolean received) {
        this.conversation = conversation;
        sender = m.getSender();
        msgId = m.getMsgID();
        timestamp = m.getTimestamp();
        if (!received) {
            return;
        }
        if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            TIMTextElem t = new TIMTextElem();
            t.setText(m.getTextElem().getText());
            elems.add(t);
        } else {
            TIMCustomElem c = new TIMCustomElem();
            c.setData(m.getCustomElem().getData());
            c.setDesc(m.getCustomElem().getDescription());
            c.setExt(m.getCustomElem().getExtension());
            elems.add(c);
        }
    }
}
