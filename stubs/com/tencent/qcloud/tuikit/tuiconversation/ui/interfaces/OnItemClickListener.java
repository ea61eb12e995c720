// Stand-in for TUIKit tuiconversation's OnItemClickListener (TUIKit source module, not served): told of a tapped conversation row.
package com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public interface OnItemClickListener {
    void onItemClick(View view, int position, ConversationInfo messageInfo);
}
