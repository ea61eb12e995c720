/*
 * Wraps a Tencent IM conversation for the conversation list. The constructor copies the type and
 * peer id into inherited fields. Display name and head URL arrive later through setDataMsg, and
 * the latest message through setLastMessage. The summary and time methods pick between a stored
 * draft and the last message by the same timestamp rule, so the text shown and the time used
 * agree. getUserDto reads a profile from JSON carried in the last message's final custom element.
 */
package com.welmeria.soulmate.tencentim.model;

import android.content.Context;

import com.google.gson.Gson;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.example.soul_base_library.db.TimConversationDao;
import com.welmeria.soulmate.util.UtilsChat;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.io.UnsupportedEncodingException;

/**
 * 普通会话
 */
public class NomalConversation extends Conversation {

    /**
     * Only the unread and read methods check this for null; the other methods call it directly.
     */
    private TIMConversation conversation;
    private long stamp;
    /**
     * Stays null until setLastMessage is called, which makes the summary, time and profile methods
     * fall back to their defaults.
     */
    private Message lastMessage;
    private UserDto userDto;
    protected String imgUrlHead;
    TimConversationDao timConversationDao;
    public NomalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        type = conversation.getType();
        identify = conversation.getPeer();
    }

    public void setLastMessage(Message message) {
        this.lastMessage = message;
    }

    @Override
    public int getAvatar() {
        // One-to-one chats get the placeholder head, groups get the group icon, and any other type
        // returns 0 as "no resource".
        switch (type) {
            case C2C:
                return R.drawable.ic_place_head;
            case Group:
                return R.drawable.head_group;
            default:
                return 0;
        }
    }

    @Override
    public void navToDetail(Context context) {
        // 打开当前的聊天页（activity.ChatActivity）
        ConversationInfo info = new ConversationInfo();
        info.setId(identify);
        // The name is null unless setDataMsg has run before this.
        info.setTitle(name);
        UtilsChat.startChat(info);
    }

    @Override
    public String getLastMessageSummary() {
        if(conversation.hasDraft()){
            TextMessage message = new TextMessage(conversation.getDraft());
            // The newer entry wins, and a tie goes to the message because of >=. For example, a
            // message at 100 and a draft at 90 show the message summary, while a draft at 120
            // shows the draft label followed by the draft text.
            if(lastMessage != null && lastMessage.getMessage().timestamp() >= conversation.getDraft().getTimestamp())
                return lastMessage.getSummary();
            else
                return MyApp.getAppContext().getString(R.string.conversation_draft) + message.getSummary();
        }else {
            // With no draft and no message, a fixed placeholder text is shown.
            if(lastMessage == null)
                return "新消息";
            return lastMessage.getSummary();
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UserDto getUserDto() {
        TIMCustomElem timCustomElem;
        // At least two elements are required and the last must be custom, so a message with only
        // one custom element is never parsed.
        if(lastMessage!=null&&lastMessage.getMessage()!=null&&lastMessage.getMessage().getElementCount() > 1 && lastMessage.getMessage().getElement((int) (lastMessage.getMessage().getElementCount()-1)) instanceof TIMCustomElem){
            timCustomElem = (TIMCustomElem) lastMessage.getMessage().getElement((int) (lastMessage.getMessage().getElementCount()-1));
            Gson gson=new Gson();
            try {
                // The payload bytes are decoded as UTF-8 JSON into UserDto; if that fails, control
                // falls through to null.
                return gson.fromJson(new String(timCustomElem.getData(), "UTF-8"), UserDto.class);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getImgUrlHead() {
        return imgUrlHead;
    }

    public void setImgUrlHead(String imgUrlHead) {
        this.imgUrlHead = imgUrlHead;
    }

    /**
     * Fills the values that getName, getImgUrlHead and navToDetail read.
     */
    public void setDataMsg(String urlHeader, String name){
        this.imgUrlHead =urlHeader;
        this.name = name;

    }

    @Override
    public long getUnreadNum() {
        if(conversation == null){
            return 0;
        }
        return conversation.getUnreadMessageNum();
    }

    @Override
    public void readAllMessage() {
        if (conversation != null){
            conversation.setReadMessage();
        }
    }

    @Override
    public long getLastMessageTime() {
        // Mirrors the summary's choice: a message at 100 and a draft at 120 give 120.
        if (conversation.hasDraft()) {
            if (lastMessage != null && lastMessage.getMessage().timestamp() >= conversation.getDraft().getTimestamp())
                return lastMessage.getMessage().timestamp();
            else
                return conversation.getDraft().getTimestamp();
        } else {
            // 0 means there is no message to date the entry.
            if (lastMessage == null)
                return 0;
            return lastMessage.getMessage().timestamp();
        }
    }

    /**
     * Reads the type live from the wrapped conversation instead of the copied field.
     */
    public TIMConversationType getType() {
        return conversation.getType();
    }

}
