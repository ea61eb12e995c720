/*
 * A translucent-bar activity that supplies the conversation list layout and passes true to
 * isSetStatueBaseGoneSuccess in initView.
 */
package com.welmeria.soulmate.activity;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;

public class ConversationListActivity extends TranslucentBarBaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_conversation_list;
    }


    @Override
    protected void initView() {
        isSetStatueBaseGoneSuccess(true);

    }
}
