/*
 * Carries an order notice as a TIMMessage, either wrapped when received or built locally from a
 * status, a text and an identifier. showMessage then draws it as one text view inside the chat
 * bubble.
 */
package com.welmeria.soulmate.tencentim.model;

import android.content.Context;
import android.widget.TextView;

import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.tencentim.adapters.ChatAdapter;
import com.tencent.TIMMessage;

/**
 * 订单消息
 */
public class OrderMessage extends Message {
    public OrderMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Builds a fresh message whose only element, at index 0, is the order element that showMessage
     * reads.
     */
    public OrderMessage(String statue, String content, String extra) {
        message = new TIMMessage();
        TimOrderElem elem = new TimOrderElem();
        elem.setStatue(statue);
        elem.setText(content);
        elem.setIdentifier(extra);
        message.addElement(elem);
    }
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        // A revoked message stops here, with the bubble already cleared.
        if (checkRevoke(viewHolder)) return;
        TextView text = new TextView(MyApp.getAppContext());
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 18sp.
        text.setTextSize(2,18);
        // White text for the user's own messages, black for others.
        text.setTextColor(MyApp.getAppContext().getResources().getColor(isSelf()?R.color.white:R.color.black));
        // Only the first element is checked; any other type shows fixed fallback text.
        if (message.getElement(0) instanceof TimOrderElem) {
            TimOrderElem elem = (TimOrderElem) message.getElement(0);
            text.setText(elem.getStatue()+"\n"+elem.getText());
        }else {
            text.setText("不属于");
        }
        getBubbleView(viewHolder).addView(text);
        showStatus(viewHolder);
    }

    /**
     * Nothing is stored for order messages.
     */
    @Override
    public void save() {

    }

    private String content;
    private String extra;

}
