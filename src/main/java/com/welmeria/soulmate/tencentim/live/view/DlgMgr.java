/*
 * Shows a plain message dialog whose single confirm button only dismisses it.
 */
package com.welmeria.soulmate.tencentim.live.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 提示框
 */
public class DlgMgr {

    public static void showMsg(Context context, String msg) {
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("确定", null).show();
    }
}
