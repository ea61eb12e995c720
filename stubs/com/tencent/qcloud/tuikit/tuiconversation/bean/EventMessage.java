// Stand-in for the tuiconversation EventMessage (TUIKit source module as the app's copy of it had it, not served): posted on the app's EventBus by the conversation page's top rows, code 0 system messages, 1 customer service.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

public class EventMessage {
    private final int code;

    public EventMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
