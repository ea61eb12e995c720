/*
 * Bottom sheet offering camera, photo and cancel buttons. The camera and photo buttons send codes
 * 1 and 2 with an empty string to the listener and leave the dialog open; cancel, the back key or
 * a touch outside closes it. The buttons are found and wired in onCreate, which runs on the first
 * show. Each click reads the listener field at that moment, so a listener set before or after
 * showing is used.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.inter.DialogInterface;

public class ImgTypeChoiceDialog extends Dialog {

    private View view;
    private DialogInterface<String> dialogInterface;

    public void setDialogInterface(DialogInterface<String> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public ImgTypeChoiceDialog(Context context) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_imgtype_choice, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animationFromBottom);
        // Width comes from the x500 dimension; height wraps the buttons.
        window.setLayout((int) getContext().getResources().getDimension(R.dimen.x500), WindowManager.LayoutParams.WRAP_CONTENT);
        setCancelable(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button item_camera = view.findViewById(R.id.item_camera);
        Button item_photo = view.findViewById(R.id.item_photo);
        Button item_cancel = view.findViewById(R.id.item_cancel);

        item_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(dialogInterface!=null){
                        // Code 1 identifies the camera button; the string argument is empty and
                        // carries nothing here.
                        dialogInterface.clickSend(1,"");
                    }
            }
        });
        item_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogInterface!=null){
                    dialogInterface.clickSend(2,"");
                }
            }
        });
        item_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImgTypeChoiceDialog.this.dismiss();
            }
        });
    }
}
