/*
 * A centered input dialog. Confirm forwards the typed text to a DialogInterface with code 0 and
 * closes the dialog. Cancel runs an optional click listener and then closes. Empty input is
 * ignored on confirm and the dialog stays open. Both callbacks are optional and are set through
 * their setters.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.inter.DialogInterface;

public class PriceSetDialog extends Dialog {
    private String msg;
    private DialogInterface<String> dialogInterface;
    private EditText edInput;
    private View.OnClickListener onConfirmClickListenerCancel;

    public void setOnConfirmClickListenerCancel(View.OnClickListener onConfirmClickListenerCancel) {
        this.onConfirmClickListenerCancel = onConfirmClickListenerCancel;
    }

    public void setDialogInterface(DialogInterface<String> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public PriceSetDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog_bgblack);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_price_input, null);
        edInput = view.findViewById(R.id.ed_input);
        TextView btnConfirm = view.findViewById(R.id.dialog_confirm);
        TextView btnCancel = view.findViewById(R.id.dialog_cancel);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strValue = edInput.getText().toString();
                // Empty text returns without calling back or dismissing. Whitespace-only text
                // still passes, because TextUtils.isEmpty only tests for null or zero length.
                if (TextUtils.isEmpty(strValue)) {
                    return;
                }
                if (dialogInterface != null) {
                    dialogInterface.clickSend(0, strValue);
                }
                // Dismiss runs after the callback, so the callback still sees the dialog showing.
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel listener receives the cancel button's view, and the dialog closes
                // whether or not a listener is set.
                if (onConfirmClickListenerCancel != null) {
                    onConfirmClickListenerCancel.onClick(v);
                }
                dismiss();
            }
        });
        setContentView(view);
        setCancelable(true);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public void show() {
        super.show();
    }
}
