// Stand-in for the old TIM demo's presentation GroupManageMessageView (never published): told of group join requests.
package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.TIMGroupPendencyItem;

import java.util.List;

public interface GroupManageMessageView {
    void onGetGroupManageLastMessage(TIMGroupPendencyItem message, long unreadCount);

    void onGetGroupManageMessage(List<TIMGroupPendencyItem> message);
}
