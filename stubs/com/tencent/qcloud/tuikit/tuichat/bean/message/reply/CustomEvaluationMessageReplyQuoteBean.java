// Stand-in for TUIKit tuichat's CustomEvaluationMessageReplyQuoteBean (TUIKit source module, not served): the quote of a custom card message.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

public class CustomEvaluationMessageReplyQuoteBean extends TUIReplyQuoteBean {
}
