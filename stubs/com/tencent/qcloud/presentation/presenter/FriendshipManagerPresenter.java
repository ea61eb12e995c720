// Stand-in for the old TIM demo's presentation FriendshipManagerPresenter (never published): friend requests. The IM stand-in keeps none, so there is never a last one to show.
package com.tencent.qcloud.presentation.presenter;

import com.tencent.qcloud.presentation.viewfeatures.FriendshipMessageView;

public class FriendshipManagerPresenter {
    private final FriendshipMessageView view;

    public FriendshipManagerPresenter(FriendshipMessageView view) {
        this.view = view;
    }

    public void getFriendshipLastMessage() {
    }
}
