// Stand-in for the old TIM demo's presentation FriendshipMessageView (never published): told of friend requests.
package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.TIMFriendFutureItem;

import java.util.List;

public interface FriendshipMessageView {
    void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unreadCount);

    void onGetFriendshipMessage(List<TIMFriendFutureItem> message);
}
