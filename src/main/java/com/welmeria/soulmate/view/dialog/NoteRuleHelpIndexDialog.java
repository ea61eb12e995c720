/*
 * Passes the help index title and text resources to RuleIntroDialog, which sets them on the rule
 * sheet.
 */
package com.welmeria.soulmate.view.dialog;

import android.content.Context;

import com.welmeria.soulmate.R;

/**
 * 帮助指数说明，我的数据页点击查看时弹出
 */
public class NoteRuleHelpIndexDialog extends RuleIntroDialog {

    public NoteRuleHelpIndexDialog(Context context) {
        super(context, R.string.help_index_title, R.string.help_index_content);
    }
}
