/*
 * Passes the gold medal certification title and text resources to RuleIntroDialog, which sets them
 * on the sheet.
 */
package com.welmeria.soulmate.view.dialog;

import android.content.Context;

import com.welmeria.soulmate.R;

/**
 * 金牌认证说明，金牌疏解师详情页点击认证时弹出
 */
public class CounselorGoldMedalDialog extends RuleIntroDialog {

    public CounselorGoldMedalDialog(Context context) {
        super(context, R.string.gold_medal_title, R.string.gold_medal_content);
    }
}
