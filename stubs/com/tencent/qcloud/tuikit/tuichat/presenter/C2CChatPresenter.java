// Stand-in for TUIKit tuichat's C2CChatPresenter (TUIKit source module, not served): the messages of one one-to-one chat. It loads the history from the IM stand-in, sends, adds the messages that arrive from the peer and marks them read.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.List;

public class C2CChatPresenter {
    private static final String TAG = "C2CChatPresenter";
    private static final int PAGE = 50;

    private ChatInfo chatInfo;
    private Runnable onChanged = () -> { };
    private final List<TUIMessageBean> messages = new ArrayList<>();

    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && msg.getUserID().equals(chatInfo.getId()) && !contains(msg.getMsgID())) {
                messages.add(ChatMessageBuilder.buildMessage(msg));
                onChanged.run();
                markRead();
            }
        }
    };

    public void initListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
    }

    public void destroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    /** Run (on the main thread) whenever the list changes. */
    public void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    public List<TUIMessageBean> getMessages() {
        return messages;
    }

    private boolean contains(String msgID) {
        for (TUIMessageBean m : messages) {
            if (msgID.equals(m.getV2TIMMessage().getMsgID())) {
                return true;
            }
        }
        return false;
    }

    /** Loads the newest messages; messages already shown and not in them (still sending) stay after them. */
    public void loadMessage() {
        // Only one page of the 50 newest messages is ever fetched, and this stub has no way to
        // load older ones, while TUIKit's presenter can page further back through the history.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> history) {
                List<TUIMessageBean> shown = new ArrayList<>(messages);
                messages.clear();
                for (int i = history.size() - 1; i >= 0; i--) {
                    messages.add(ChatMessageBuilder.buildMessage(history.get(i)));
                }
                for (TUIMessageBean m : shown) {
                    String id = m.getV2TIMMessage().getMsgID();
                    if (id == null || !contains(id)) {
                        messages.add(m);
                    }
                }
                onChanged.run();
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "loadMessage failed " + code + " " + desc);
            }
        });
    }

    public void sendMessage(final TUIMessageBean message) {
        messages.add(message);
        onChanged.run();
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                onChanged.run();
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "sendMessage failed " + code + " " + desc);
                ToastUtil.toastShortMessage(desc);
                onChanged.run();
            }
        });
    }

    private void markRead() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
    }
}
