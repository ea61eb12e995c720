/*
 * Shows a fixed-size payment-method chooser at the bottom of the window and reports the choice to
 * a DialogInterface listener. The type field and the two check images are kept as a mutually
 * exclusive pair: 0 selects ic_zfb_check and 1 selects ic_wx_check. Views are looked up and wired
 * in onCreate, which runs on first show, so the default selection applies then rather than at
 * construction.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.inter.DialogInterface;

public class PayStyleDialog extends Dialog {
    private View view;
    private DialogInterface<Integer> dialogInterface;
    private Button btnPay;
    private ImageView ivZfb;
    private ImageView ivWx;
    /**
     * Starts at 0, matching the image that onCreate marks as selected. Only the two row listeners
     * change it.
     */
    private int type = 0;  //0 支付宝，1 微信

    public PayStyleDialog(Context context) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_layout, null);
        this.setContentView(view);
        setCancelable(true);
        // 获取当前Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        // 设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.animationFromBottom);
        // Both width and height come from dimension resources, so this window has a fixed size
        // instead of filling the width.
        dialogWindow.setLayout((int) (getContext().getResources().getDimension(R.dimen.x517)), (int) getContext().getResources().getDimension(R.dimen.x412));
        setCancelable(true);
    }

    public void setDialogInterface(DialogInterface<Integer> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups happen in onCreate, so ivWx and ivZfb stay null until the dialog is first
        // shown.
        ivWx = view.findViewById(R.id.ic_wx_check);
        ivZfb = view.findViewById(R.id.ic_zfb_check);
        ivWx.setSelected(false);
        ivZfb.setSelected(true);
        view.findViewById(R.id.btn_pay_zfb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                ivWx.setSelected(false);
                ivZfb.setSelected(true);


            }
        });
        view.findViewById(R.id.btn_pay_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                ivWx.setSelected(true);
                ivZfb.setSelected(false);
            }
        });

        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogInterface != null) {
                    // The first argument is always 0, and the chosen method is the second. With no
                    // listener set, tapping OK neither reports the choice nor dismisses the
                    // dialog.
                    dialogInterface.clickSend(0, type);
                    dismiss();
                }
            }
        });
    }

}
