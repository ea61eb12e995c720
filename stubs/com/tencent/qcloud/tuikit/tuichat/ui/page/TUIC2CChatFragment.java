// Stand-in for TUIKit tuichat's TUIC2CChatFragment (TUIKit source module, not served): the one-to-one chat page of the ChatInfo in its arguments ("chatInfo"), run by the C2CChatPresenter it is given.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

public class TUIC2CChatFragment extends Fragment {
    private ChatView chatView;
    private C2CChatPresenter presenter;

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    public ChatView getChatView() {
        return chatView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ChatInfo chatInfo = (ChatInfo) requireArguments().getSerializable("chatInfo");
        chatView = new ChatView(inflater.getContext());
        presenter.setChatInfo(chatInfo);
        chatView.setPresenter(presenter);
        if (chatInfo.getDraft() != null && chatInfo.getDraft().getDraftText() != null) {
            chatView.setDraft(chatInfo.getDraft().getDraftText());
        }
        presenter.loadMessage();
        return chatView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
