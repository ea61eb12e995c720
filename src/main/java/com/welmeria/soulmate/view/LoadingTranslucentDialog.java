package com.welmeria.soulmate.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.welmeria.soulmate.R;

/**
 * Translucent loading dialog with a spinning progress bar, shown by the base screens while a
 * request runs. Touches outside do not close it; the back key does.
 */
public class LoadingTranslucentDialog extends Dialog {

    public LoadingTranslucentDialog(@NonNull Context context) {
        super(context, R.style.tran_dialog);
        setContentView(LayoutInflater.from(context).inflate(R.layout.view_loading_dialog, null));
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
