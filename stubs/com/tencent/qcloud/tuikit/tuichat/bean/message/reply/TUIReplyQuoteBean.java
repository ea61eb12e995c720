// Stand-in for TUIKit tuichat's TUIReplyQuoteBean (TUIKit source module, not served): the kind of quote a reply to a message shows. The stand-in chat page has no replies; beans only name their quote class.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import java.io.Serializable;

public class TUIReplyQuoteBean implements Serializable {
}
