/*
 * Picks a message wrapper from the first element: an order element is checked first, then text or
 * face, then custom; any other kind gives null.
 */
package com.welmeria.soulmate.tencentim.model;

import com.tencent.TIMMessage;

/**
 * 按第一个元素的类型生成消息
 */
public class MessageFactory {

    private MessageFactory() {}

    public static Message getMessage(TIMMessage message) {
        // A null or empty message returns null, so callers must check the result before use.
        if (message == null || message.getElementCount() == 0) {
            return null;
        }
        if (message.getElement(0) instanceof TimOrderElem) {
            return new OrderMessage(message);
        }
        switch (message.getElement(0).getType()) {
            case Text:
            case Face:
                return new TextMessage(message);
            case Custom:
                return new CustomMessage(message);
            default:
                return null;
        }
    }
}
