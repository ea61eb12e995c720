// Stand-in for TUIKit tuiconversation's ConversationInfo (TUIKit source module, not served): one row of the conversation list, and what the app fills in to open a chat (id, title).
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;

import java.io.Serializable;
import java.util.List;

public class ConversationInfo implements Serializable {
    private String id;
    private String title;
    private String iconPath;
    private boolean group;
    private String groupType;
    private boolean top;
    private DraftInfo draft;
    private List<Object> groupAtInfoList;
    private String lastMessageText;
    private int unRead;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    /**
     * This stub has no setters for group, groupType, top, draft or groupAtInfoList, so they stay
     * false or null on every instance, unlike TUIKit's ConversationInfo, which can set them.
     */
    public boolean isGroup() {
        return group;
    }

    public String getGroupType() {
        return groupType;
    }

    public boolean isTop() {
        return top;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public List<Object> getGroupAtInfoList() {
        return groupAtInfoList;
    }

    public String getLastMessageText() {
        return lastMessageText;
    }

    public void setLastMessageText(String lastMessageText) {
        this.lastMessageText = lastMessageText;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
