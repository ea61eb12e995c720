// Stand-in for the legacy Tencent IM SDK's TIMGroupCacheInfo (old TIM API, not served): a group's cached details. The IM stand-in has no groups.
package com.tencent;

public class TIMGroupCacheInfo {
    private final TIMGroupDetailInfo groupInfo = new TIMGroupDetailInfo();

    public TIMGroupDetailInfo getGroupInfo() {
        return groupInfo;
    }
}
