/*
 * Fixed-size dialog showing one image and an OK text that reports a tap to the listener. setImg
 * can be called any time after construction, because the image view is found in the constructor.
 * The OK handler is attached in onCreate, which runs on the first show. It calls clickSend(0, 0)
 * and does not close the dialog, so closing it is up to the listener.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.inter.DialogInterface;

public class DepositDialog extends Dialog {

   private DialogInterface<Integer> dialogInterface;
    private TextView tvOk;
    private ImageView iv;

    public DialogInterface<Integer> getDialogInterface() {
        return dialogInterface;
    }

    public void setDialogInterface(DialogInterface<Integer> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public DepositDialog(Context context) {
        super(context, R.style.loading_dialog_bgblack);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_img_style, null);
        tvOk=contentView.findViewById(R.id.tv_ok);
        iv=contentView.findViewById(R.id.iv);
        setContentView(contentView);
        getWindow().setLayout((int) getContext().getResources().getDimension(R.dimen.x468), (int) getContext().getResources().getDimension(R.dimen.x576));
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogInterface!=null){
                    dialogInterface.clickSend(0,0);
                }
            }
        });
    }

    public void setImg(int resId){
        // The image is set as the view's background, so it stretches to the view's bounds instead
        // of keeping its aspect ratio.
        iv.setBackgroundResource(resId);
    }

    @Override
    public void show() {
        super.show();
    }
}
