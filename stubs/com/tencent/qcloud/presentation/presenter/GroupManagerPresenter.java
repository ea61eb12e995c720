// Stand-in for the old TIM demo's presentation GroupManagerPresenter (never published): group join requests. The IM stand-in has no groups, so there is never a last one to show.
package com.tencent.qcloud.presentation.presenter;

import com.tencent.qcloud.presentation.viewfeatures.GroupManageMessageView;

public class GroupManagerPresenter {
    private final GroupManageMessageView view;

    public GroupManagerPresenter(GroupManageMessageView view) {
        this.view = view;
    }

    public void getGroupManageLastMessage() {
    }
}
