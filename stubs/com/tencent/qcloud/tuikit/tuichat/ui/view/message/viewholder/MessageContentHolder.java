// Stand-in for TUIKit tuichat's MessageContentHolder (TUIKit source module, not served): one row of the chat page's message list. The row (itemView, a LinearLayout) gets the holder's own layout (getVariableLayout) before the subclass's constructor looks up its views, and a send-state line; the row sits at the right for the user's own messages.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {
    protected final FrameLayout msgContentFrame;
    private final TextView statusText;

    public MessageContentHolder(View itemView) {
        super(itemView);
        LinearLayout row = (LinearLayout) itemView;
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 12, 24, 12);
        msgContentFrame = new FrameLayout(itemView.getContext());
        row.addView(msgContentFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        statusText = new TextView(itemView.getContext());
        statusText.setTextColor(Color.parseColor("#E53935"));
        row.addView(statusText);
        if (getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
        }
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    public void layoutViews(TUIMessageBean msg, int position) {
        ((LinearLayout) itemView).setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
        int status = msg.getV2TIMMessage().getStatus();
        statusText.setText(status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL ? "发送失败" : "发送中…");
        statusText.setVisibility(status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC ? View.GONE : View.VISIBLE);
        layoutVariableViews(msg, position);
    }
}
