/*
 * Dialog anchored at the bottom that offers two choices and a cancel button. Tapping a choice
 * reports a fixed string through the listener set by setDialogInterface(), with 1 as the first
 * argument, and leaves the dialog open; cancel only dismisses it.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.inter.DialogInterface;

public class AnalysisOnlineDialog extends Dialog {
    private View view;
    private DialogInterface<String> dialogInterface;

    public void setDialogInterface(DialogInterface<String> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public AnalysisOnlineDialog(Context context) {
        super(context, R.style.loading_dialog_bgblack);
        // The layout is inflated and set here, so its child views already exist when onCreate()
        // wires their listeners.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_online_analysis, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animationFromBottom);
        // Width comes from the x516 dimension resource and height wraps the content; the window
        // slides in using the animationFromBottom style.
        window.setLayout((int) getContext().getResources().getDimension(R.dimen.x516), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout rl_phone1 = view.findViewById(R.id.rl_phone1);
        RelativeLayout rl_phone2 = view.findViewById(R.id.rl_phone2);
        Button item_cancel = view.findViewById(R.id.item_cancel);
        rl_phone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing, and neither row dismisses the dialog.
                if (dialogInterface != null) {
                    dialogInterface.clickSend(1, "10000000001");
                }
            }
        });

        rl_phone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogInterface != null) {
                    dialogInterface.clickSend(1, "10000000002");
                }
            }
        });

        item_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
