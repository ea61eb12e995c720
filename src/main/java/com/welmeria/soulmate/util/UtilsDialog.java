package com.welmeria.soulmate.util;

import android.app.Dialog;

/**
 * 弹窗释放
 */
public class UtilsDialog {

    /**
     * Dismisses the dialog if it is showing, so it does not leak its window when the page closes.
     */
    public static void destroyDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
