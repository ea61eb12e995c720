// Stand-in for Tencent IM's V2TIMConversation (imsdk-plus, not served): a one-to-one conversation of the logged-in user, with its last message and unread count.
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

public class V2TIMConversation {
    private String userID;
    private String showName;
    private String faceUrl;
    private int unreadCount;
    private V2TIMMessage lastMessage;

    static V2TIMConversation from(JsonObject o, String me) {
        V2TIMConversation c = new V2TIMConversation();
        c.userID = o.get("peer").getAsString();
        c.showName = o.get("nick").getAsString();
        c.faceUrl = o.get("face").getAsString();
        c.unreadCount = o.get("unread").getAsInt();
        c.lastMessage = V2TIMMessage.from(o.getAsJsonObject("last"), me);
        return c;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
