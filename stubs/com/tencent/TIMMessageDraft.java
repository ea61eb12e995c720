// Stand-in for the legacy Tencent IM SDK's TIMMessageDraft (old TIM API, not served): a conversation's unsent elements and when they were left.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessageDraft {
    private final List<TIMElem> elems = new ArrayList<>();
    private long timestamp;

    public List<TIMElem> getElems() {
        return elems;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
