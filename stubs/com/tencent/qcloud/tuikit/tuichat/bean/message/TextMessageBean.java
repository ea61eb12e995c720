// Stand-in for TUIKit tuichat's TextMessageBean (TUIKit source module, not served): a text message; a custom message of no registered kind shows its description, or that it is not supported.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

public class TextMessageBean extends TUIMessageBean {
    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            setExtra(v2TIMMessage.getTextElem().getText());
        } else if (!TextUtils.isEmpty(v2TIMMessage.getCustomElem().getDescription())) {
            setExtra(v2TIMMessage.getCustomElem().getDescription());
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }
}
