/*
 * Extends the IM custom element with an order's status, text and the other party's identifier,
 * kept as plain fields; MessageFactory checks for this type before its element-type switch.
 */
package com.welmeria.soulmate.tencentim.model;

import com.tencent.TIMCustomElem;

/**
 * 订单消息元素：订单状态、内容和对方标识
 */
public class TimOrderElem extends TIMCustomElem {
    private String statue;
    private String text;
    private String identifier;

    public String getStatue() {
        return statue;
    }

    public void setStatue(String statue) {
        this.statue = statue;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
