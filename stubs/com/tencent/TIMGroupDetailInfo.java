// Stand-in for the legacy Tencent IM SDK's TIMGroupDetailInfo (old TIM API, not served): a group's id. The IM stand-in has no groups.
package com.tencent;

public class TIMGroupDetailInfo {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
