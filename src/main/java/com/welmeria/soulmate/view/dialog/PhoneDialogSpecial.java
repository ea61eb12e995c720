/*
 * Shows a small fixed-size pop-up with three text buttons: one closes it, and the other two
 * forward a code to the DialogInterface. The update-phone button sends 2 and the special-call
 * button sends 1, each with 0 as the second value. The dialog keeps no state of its own.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.inter.DialogInterface;

public class PhoneDialogSpecial extends Dialog {

    private DialogInterface<Integer> dialogInterface;
    private View view;

    public PhoneDialogSpecial(Context context) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_phone_special_layout, null);
        setContentView(view);
        //点击外部不消失
        setCanceledOnTouchOutside(false);
        //设置点击返回键消失
        setCancelable(true);
        // Width and height come from the x475 and x323 dimension resources, truncated to whole
        // pixels.
        getWindow().setLayout((int) (getContext().getResources().getDimension(R.dimen.x475)),
                (int) (getContext().getResources().getDimension(R.dimen.x323)));
        // dialogInterface is read when the button is tapped, not when the listener is attached, so
        // it can be set at any time after construction.
        view.findViewById(R.id.tv_update_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInterface.clickSend(2, 0);
            }
        });
        view.findViewById(R.id.tv_esc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_call_special).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInterface.clickSend(1, 0);
            }
        });
    }

    public DialogInterface<Integer> getDialogInterface() {
        return dialogInterface;
    }

    public void setDialogInterface(DialogInterface<Integer> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }
}
