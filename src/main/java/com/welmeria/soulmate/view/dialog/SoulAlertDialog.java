/*
 * Shows a confirm dialog with a message and two buttons. Each button calls its own optional
 * listener and then always dismisses, so listeners need not close the dialog. setMsg only stores
 * the message, and show copies it into the view, so it must be set before show is called.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmeria.soulmate.R;

public class SoulAlertDialog extends Dialog {

    private TextView tvMsg;
    private View.OnClickListener onConfirmClickListener;
    /**
     * Runs when the cancel view is tapped, before the dialog is dismissed.
     */
    private View.OnClickListener onConfirmClickListenerCancel;
    private String msg;

    public void setOnConfirmClickListenerCancel(View.OnClickListener onConfirmClickListenerCancel) {
        this.onConfirmClickListenerCancel = onConfirmClickListenerCancel;
    }

    public void setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public SoulAlertDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog_bgblack);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
        tvMsg = view.findViewById(R.id.dialog_msg);
        TextView tvCancel = view.findViewById(R.id.dialog_cancel);
        TextView tvConfirm = view.findViewById(R.id.dialog_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onClick(v);
                }
                // Dismissal comes after the listener, so the listener runs while the dialog is
                // still showing.
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListenerCancel != null) {
                    onConfirmClickListenerCancel.onClick(v);
                }
                dismiss();
            }
        });
        setContentView(view);
        // Back also closes the dialog, but then neither listener runs.
        setCancelable(true);
        getWindow().setWindowAnimations(R.style.animationScale);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public void show() {
        super.show();
        // A null or empty message leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
    }
}
