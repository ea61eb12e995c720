// Stand-in for the legacy Tencent IM SDK's TIMElem (old TIM API, not served): one element of a message.
package com.tencent;

public class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
