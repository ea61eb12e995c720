package com.welmeria.soulmate.tencentim.model;

/**
 * 群管理消息会话（入群申请）；IM 中没有群，不会出现
 */
public abstract class GroupManageConversation extends Conversation {
}
