/*
 * Wraps an IM message whose first element is a custom element, and sorts it into order, typing or
 * invalid by searching the element's data as text. The element's description becomes the summary.
 * Nothing is drawn in the chat list, and saving does nothing.
 */
package com.welmeria.soulmate.tencentim.model;

import android.content.Context;

import com.welmeria.soulmate.tencentim.adapters.ChatAdapter;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;

/**
 * 自定义消息：订单、正在输入，其余为无效
 */
public class CustomMessage extends Message {

    public enum Type {
        TYPING,
        ORDER,
        INVALID,
    }

    private Type type = Type.INVALID;
    private String desc = "";

    public CustomMessage(TIMMessage message) {
        this.message = message;
        // Any other first element leaves the type INVALID and the summary empty.
        if (message.getElement(0) instanceof TIMCustomElem) {
            TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
            String data = new String(elem.getData());
            desc = elem.getDesc();
            // The order check runs first, so data holding both markers counts as an order.
            if (data.contains("CUSTOMMSG_TYPE_ORDER")) {
                type = Type.ORDER;
            } else if (data.contains("\"userAction\":14")) {
                type = Type.TYPING;
            }
        }
    }

    public Type getType() {
        return type;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        // 自定义消息不在列表中显示
    }

    @Override
    public String getSummary() {
        return desc;
    }

    @Override
    public void save() {

    }
}
