/*
 * Wraps one IM message for display. Subclasses draw it in a chat row and supply the summary and
 * save steps. The base class picks the row side, with your own messages on the right and others on
 * the left, clears the bubble and shows the send time. Revocation always reports false here,
 * because the revoke summary is null.
 */
package com.welmeria.soulmate.tencentim.model;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.welmeria.soulmate.tencentim.adapters.ChatAdapter;
import com.welmeria.soulmate.tencentim.utils.TimeUtil;
import com.tencent.TIMMessage;

/**
 * 消息基类：包装一条 TIMMessage，在聊天列表的一行里显示自己
 */
public abstract class Message {

    protected TIMMessage message;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * 在聊天列表的一行中显示
     */
    public abstract void showMessage(ChatAdapter.ViewHolder viewHolder, Context context);

    /**
     * 消息摘要（会话列表、通知里显示）
     */
    public String getSummary() {
        return "";
    }

    public abstract void save();

    public boolean isSelf() {
        return message.isSelf();
    }

    public String getSender() {
        // A null sender becomes an empty string, so callers can compare or show it directly.
        return message.getSender() == null ? "" : message.getSender();
    }

    /**
     * 显示自己一侧（自己发的在右边），返回该侧的气泡
     */
    public LinearLayout getBubbleView(ChatAdapter.ViewHolder viewHolder) {
        viewHolder.leftPanel.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        viewHolder.rightPanel.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        return isSelf() ? viewHolder.rightMessage : viewHolder.leftMessage;
    }

    public void clearView(ChatAdapter.ViewHolder viewHolder) {
        // Each call re-runs getBubbleView, which also resets the panel visibility, so the bubble
        // cleared is the side this message will use.
        getBubbleView(viewHolder).removeAllViews();
        getBubbleView(viewHolder).setOnClickListener(null);
    }

    /**
     * 显示消息的发送时间
     */
    public void showStatus(ChatAdapter.ViewHolder viewHolder) {
        viewHolder.time.setText(TimeUtil.getChatTimeStr(message.timestamp()));
    }

    /**
     * 撤回的消息显示撤回提示；IM 不支持撤回，消息都未撤回
     */
    public boolean checkRevoke(ChatAdapter.ViewHolder viewHolder) {
        return getRevokeSummary() != null;
    }

    public String getRevokeSummary() {
        return null;
    }
}
