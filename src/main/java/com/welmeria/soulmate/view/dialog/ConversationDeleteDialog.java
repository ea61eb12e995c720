/*
 * Small centred dialog with one tappable text. The tap reports the position stored by
 * setPosition() through the listener, with 0 as the second argument, and does not dismiss the
 * dialog.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.inter.DialogInterface;

public class ConversationDeleteDialog extends Dialog {


    private View view;
    private DialogInterface<Integer> mDialogInterface;
    private int position;

    public void setDialogInterface(DialogInterface<Integer> mDialogInterface) {
        this.mDialogInterface = mDialogInterface;
    }

    public ConversationDeleteDialog(Context context) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_conversation_delete_layout, null);
        View contentTv = view.findViewById(R.id.tv_content);
        // position is read when the tap happens, not when the listener is created, so
        // setPosition() can be called any time before the user taps.
        contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mDialogInterface) {
                    mDialogInterface.clickSend(position, 0);
                }

            }
        });
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Fixed size, taken from the x480 and x70 dimension resources.
        window.setLayout((int) getContext().getResources().getDimension(R.dimen.x480),
                (int) getContext().getResources().getDimension(R.dimen.x70));
        setCancelable(true);

    }


    public void setPosition(int position) {
        this.position = position;
    }
}
