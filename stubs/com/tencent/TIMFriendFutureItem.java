// Stand-in for the legacy Tencent IM SDK's TIMFriendFutureItem (old TIM API, not served): a friend request. The IM stand-in keeps no friend requests.
package com.tencent;

public class TIMFriendFutureItem {
    private String identifier;

    public String getIdentifier() {
        return identifier;
    }
}
