/*
 * Passes the counselor class rule's title and text resources to RuleIntroDialog, which sets them
 * on the sheet.
 */
package com.welmeria.soulmate.view.dialog;

import android.content.Context;

import com.welmeria.soulmate.R;

/**
 * 疏解师等级说明，详情页点击等级时弹出
 */
public class CounselorClassRuleDialog extends RuleIntroDialog {

    public CounselorClassRuleDialog(Context context) {
        super(context, R.string.class_rule_title, R.string.class_rule_content);
    }
}
