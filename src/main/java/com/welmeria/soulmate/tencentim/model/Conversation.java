/*
 * Defines a chat conversation; subclasses fill in the last message time, unread count, avatar,
 * summary and navigation. Two conversations are the same when both the id and the conversation
 * type match, and lists sort by last message time, newest first.
 */
package com.welmeria.soulmate.tencentim.model;

import android.content.Context;

import com.tencent.TIMConversationType;

/**
 * 会话基类：按最后一条消息的时间排序，新的在前；同一标识即同一会话
 */
public abstract class Conversation implements Comparable<Conversation> {

    //会话对象id
    protected String identify;

    //会话类型
    protected TIMConversationType type;

    //会话对象名称
    protected String name;

    public abstract long getLastMessageTime();

    public abstract long getUnreadNum();

    public abstract void readAllMessage();

    public abstract int getAvatar();

    public abstract void navToDetail(Context context);

    public abstract String getLastMessageSummary();

    public abstract String getName();

    public abstract UserDto getUserDto();

    public String getIdentify() {
        return identify;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Conversation)) return false;
        Conversation that = (Conversation) o;
        // A conversation with a null identify equals only itself.
        return identify != null && identify.equals(that.identify) && type == that.type;
    }

    @Override
    public int hashCode() {
        return 31 * (identify == null ? 0 : identify.hashCode()) + (type == null ? 0 : type.hashCode());
    }

    @Override
    public int compareTo(Conversation another) {
        // The arguments are swapped so a later time sorts first; for example, times 200 and 100
        // order as 200, then 100.
        return Long.compare(another.getLastMessageTime(), getLastMessageTime());
    }
}
