// Stand-in for Tencent IM's V2TIMSimpleMsgListener (imsdk-plus, not served): told of each one-to-one message that reaches the logged-in user.
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
    }

    public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
    }
}
