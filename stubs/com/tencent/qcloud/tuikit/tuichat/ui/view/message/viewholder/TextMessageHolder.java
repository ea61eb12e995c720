// Stand-in for TUIKit tuichat's TextMessageHolder (TUIKit source module, not served): a text message (or one of no registered kind) as a bubble, blue for the user's own, grey for the other party's.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public class TextMessageHolder extends MessageContentHolder {
    private final TextView msgBodyText;

    public TextMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = new TextView(itemView.getContext());
        msgBodyText.setTextSize(16);
        msgBodyText.setPadding(28, 18, 28, 18);
        msgContentFrame.addView(msgBodyText);
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgBodyText.setText(msg.onGetDisplayString());
        msgBodyText.setBackgroundColor(Color.parseColor(msg.isSelf() ? "#3A8BFF" : "#EEEEEE"));
        msgBodyText.setTextColor(Color.parseColor(msg.isSelf() ? "#FFFFFF" : "#333333"));
    }
}
