/*
 * Shows the text-input layout as a full-width, content-height sheet at the bottom of the screen,
 * cancelable by back key, and attaches no listeners of its own to any of its views.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.welmeria.soulmate.R;

public class ReplyInputTxtDialog extends Dialog {
    public ReplyInputTxtDialog(Context context) {
        super(context, R.style.loading_dialog_bgblack);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_input_txt_layout, null));
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(mWidth, mHeight);
        setCancelable(true);
    }

}
