// Stand-in for Tencent IM's V2TIMConversationManager (imsdk-plus, not served): the logged-in user's one-to-one conversations and unread total, as the IM server stand-in (stubs/server/ImApi.java) counts them.
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;
import com.tencent.imsdk.common.IMServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        IMServer.post("unread", V2TIMManager.params(), V2TIMManager.value(callback, d -> d.getAsLong(), null));
    }

    /** Newest first. */
    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        IMServer.post("conversations", V2TIMManager.params(), V2TIMManager.value(callback, d -> {
            List<V2TIMConversation> list = new ArrayList<>();
            for (JsonObject o : V2TIMManager.objects(d.getAsJsonArray())) {
                list.add(V2TIMConversation.from(o, V2TIMManager.getInstance().getLoginUser()));
            }
            return list;
        }, null));
    }

    /** Removes the conversation with userID, and its messages, for the logged-in user. */
    public void deleteConversation(String userID, V2TIMCallback callback) {
        IMServer.post("delete", V2TIMManager.params("peer", userID), V2TIMManager.done(callback));
    }

    void notifyUnread(long total) {
        for (V2TIMConversationListener l : listeners) {
            l.onTotalUnreadMessageCountChanged(total);
        }
    }
}
