/*
 * Decodes an order-invite custom message into a CustomOrderMessage when the chat framework
 * processes it, then exposes its fields to the view holder. Parsing also sets the display extra:
 * empty on success, and the unsupported-message text when the data is empty or malformed.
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

/**
 * 订单邀请消息（businessID "order_invite"）：疏解师发出，用户点击后付款
 */
public class CustomOrderMessageBean extends TUIMessageBean {
    private CustomOrderMessage customOrderMessage;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The bytes are decoded with the platform default charset.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        TUIChatLog.d("CustomOrderMessageBean", "data = " + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                customOrderMessage = new Gson().fromJson(data, CustomOrderMessage.class);
            } catch (Exception exception) {
                TUIChatLog.e("CustomOrderMessageBean", "exception e = " + exception);
            }
        }

        // A parse failure only logs, so the outcome is judged by whether customOrderMessage ended
        // up non-null.
        if (customOrderMessage != null) {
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
     * This getter and getCus_order_id read the parsed message directly, so they belong after a
     * successful onProcessMessage.
     */
    public String getCus_order_type() {
        return customOrderMessage.getCus_order_type();
    }

    public String getCus_order_id() {
        return customOrderMessage.getCus_order_id();
    }

    public String getCus_txt() {
        // Returns "" when parsing produced nothing, so the holder can display it without checking
        // first.
        return customOrderMessage == null ? "" : customOrderMessage.getCus_txt();
    }
}
