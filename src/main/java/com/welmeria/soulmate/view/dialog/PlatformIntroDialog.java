/*
 * Passes the platform introduction title and text resources to RuleIntroDialog, which sets them on
 * the sheet.
 */
package com.welmeria.soulmate.view.dialog;

import android.content.Context;

import com.welmeria.soulmate.R;

/**
 * 平台介绍，自我介绍页点击平台图标时弹出
 */
public class PlatformIntroDialog extends RuleIntroDialog {

    public PlatformIntroDialog(Context context) {
        super(context, R.string.platform_intro_title, R.string.platform_intro_content);
    }
}
