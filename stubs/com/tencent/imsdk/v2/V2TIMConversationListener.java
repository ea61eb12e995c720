// Stand-in for Tencent IM's V2TIMConversationListener (imsdk-plus, not served): told when the unread total of the logged-in user changes.
package com.tencent.imsdk.v2;

public abstract class V2TIMConversationListener {
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
