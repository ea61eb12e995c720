/*
 * Wraps an incoming custom message whose payload is CustomHelpMessage JSON. onProcessMessage
 * decodes the bytes, parses them with Gson and sets the extra text, and the getters then forward
 * to the parsed object. The display string is that extra value, so a parsed message shows empty
 * text and an unreadable one shows the no-support string. Quote replies reuse the evaluation
 * message's quote bean class.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomEvaluationMessageReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomHelpMessageBean extends TUIMessageBean {
    private CustomHelpMessage customHelpMessage;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Bytes are decoded with the platform default charset; empty data skips parsing and leaves
        // customHelpMessage null.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomEvaluationMessageBean", "data = " + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                customHelpMessage = gson.fromJson(data, CustomHelpMessage.class);
            } catch (Exception exception) {
                TUIChatLog.e("CustomEvaluationMessage", "exception e = " +
                        exception);
            }
        }

        // A failed or skipped parse leaves customHelpMessage null, and that null selects the
        // no-support text.
        if (customHelpMessage != null) {
            setExtra("");
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomEvaluationMessageReplyQuoteBean.class;
    }

    /**
     * Each getter below calls through customHelpMessage, so onProcessMessage must have parsed the
     * payload first.
     */
    public String getCus_order_type() {
        return customHelpMessage.getCus_order_type();
    }

    public String getCus_order_id() {
        return customHelpMessage.getCus_order_id();
    }

    public String getCus_sender_id() {
        return customHelpMessage.getCus_sender_id();
    }

    public String getCus_type() {
        return customHelpMessage.getCus_type();
    }

    public String getCus_uniq_id() {
        return customHelpMessage.getCus_uniq_id();
    }

    public int getCus_status() {
        return customHelpMessage.getCus_status();
    }

    public String getCus_txt() {
        return customHelpMessage.getCus_txt();
    }
}
