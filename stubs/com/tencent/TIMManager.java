// Stand-in for the legacy Tencent IM SDK's TIMManager (old TIM API, not served): conversations and new messages of the IM stand-in (V2TIM), in the old API's types.
package com.tencent;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();

    private TIMManager() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                List<TIMMessage> msgs = Collections.singletonList(message(msg, new TIMConversation(TIMConversationType.C2C, msg.getUserID(), 0)));
                for (TIMMessageListener l : listeners) {
                    l.onNewMessages(msgs);
                }
            }
        });
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer, 0);
    }

    /** The old API's form of an IM stand-in conversation. */
    public TIMConversation getConversation(V2TIMConversation c) {
        return new TIMConversation(TIMConversationType.C2C, c.getUserID(), c.getUnreadCount());
    }

    /** The old API's form of a received (or listed) IM stand-in message. */
    public TIMMessage message(V2TIMMessage m, TIMConversation conversation) {
        TIMMessage msg = new TIMMessage();
        msg.fill(m, conversation, true);
        return msg;
    }
}
