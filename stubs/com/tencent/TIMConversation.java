// Stand-in for the legacy Tencent IM SDK's TIMConversation (old TIM API, not served): a one-to-one conversation, handed on to the IM stand-in (V2TIM) for sending and read marks.
package com.tencent;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private long unread;
    /** Drafts are saved by the old chat page, which is not in this build. */
    private TIMMessageDraft draft;

    TIMConversation(TIMConversationType type, String peer, long unread) {
        this.type = type;
        this.peer = peer;
        this.unread = unread;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    public boolean hasDraft() {
        return draft != null;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        V2TIMManager.getMessageManager().sendMessage(msg.toV2(), peer, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                msg.fill(sent, TIMConversation.this, false);
                callback.onSuccess(msg);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    public void setReadMessage() {
        unread = 0;
        V2TIMManager.getMessageManager().markC2CMessageAsRead(peer, null);
    }
}
