/*
 * Holds the friend-request conversation, fixed to the name 新朋友 and a placeholder avatar. The
 * caller sets the latest request and the unread count, and reading resets the count to zero. It
 * has no detail page and no user record.
 */
package com.welmeria.soulmate.tencentim.model;

import android.content.Context;

import com.welmeria.soulmate.R;
import com.tencent.TIMFriendFutureItem;

/**
 * 好友关系链消息会话（好友申请）
 */
public class FriendshipConversation extends Conversation {

    private TIMFriendFutureItem lastMessage;
    private long unreadCount;

    public FriendshipConversation(TIMFriendFutureItem message) {
        lastMessage = message;
        name = "新朋友";
    }

    public void setLastMessage(TIMFriendFutureItem message) {
        lastMessage = message;
    }

    public void setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public long getLastMessageTime() {
        // Always 0, so in a sorted list this conversation falls behind any conversation with a
        // positive time.
        return 0;
    }

    @Override
    public long getUnreadNum() {
        return unreadCount;
    }

    @Override
    public void readAllMessage() {
        unreadCount = 0;
    }

    @Override
    public int getAvatar() {
        return R.drawable.ic_place_head;
    }

    @Override
    public void navToDetail(Context context) {
        // 应用中没有好友申请页面
    }

    @Override
    public String getLastMessageSummary() {
        // With no request set, the summary is empty instead of naming a sender.
        return lastMessage == null ? "" : lastMessage.getIdentifier() + " 请求添加好友";
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UserDto getUserDto() {
        return null;
    }
}
