// Stand-in for the legacy Tencent IM SDK's TIMMessageListener (old TIM API, not served): told of new messages to the logged-in user.
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
