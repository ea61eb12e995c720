// Stand-in for the legacy Tencent IM SDK's TIMGroupPendencyItem (old TIM API, not served): a group join request. The IM stand-in has no groups.
package com.tencent;

public class TIMGroupPendencyItem {
}
