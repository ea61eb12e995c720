// Stand-in for the old TIM demo's presentation ConversationPresenter (never published): the logged-in user's conversations from the IM stand-in, each then updated with its last message, and every new message as it arrives (MessageEvent).
package com.tencent.qcloud.presentation.presenter;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.viewfeatures.ConversationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ConversationPresenter implements Observer {
    private final ConversationView view;

    public ConversationPresenter(ConversationView view) {
        this.view = view;
        MessageEvent.getInstance().addObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof TIMMessage) {
            view.updateMessage((TIMMessage) data);
        }
    }

    public void getConversation() {
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> list) {
                List<TIMConversation> conversations = new ArrayList<>();
                List<TIMMessage> last = new ArrayList<>();
                for (V2TIMConversation c : list) {
                    TIMConversation conversation = TIMManager.getInstance().getConversation(c);
                    conversations.add(conversation);
                    last.add(TIMManager.getInstance().message(c.getLastMessage(), conversation));
                }
                view.initView(conversations);
                for (TIMMessage msg : last) {
                    view.updateMessage(msg);
                }
            }

            @Override
            public void onError(int code, String desc) {
                view.initView(new ArrayList<>());
            }
        });
    }

    /** Deletes the conversation and its messages for the logged-in user; true once asked. */
    public boolean delConversation(TIMConversationType type, String id) {
        V2TIMManager.getConversationManager().deleteConversation(id, null);
        return true;
    }
}
