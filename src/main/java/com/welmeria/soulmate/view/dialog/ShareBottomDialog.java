/*
 * Shows a full-width share sheet anchored to the bottom of the screen, with two targets and a
 * close control. The constructor inflates and wires everything, so setTitle and setDialogInterface
 * can be called before or after show. Picking a target reports its index through
 * DialogInterface.clickSend: 0 for the first row and 1 for the second, always with 0 as the second
 * argument. The dialog stays open, so the listener decides whether to dismiss it.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.inter.DialogInterface;

public class ShareBottomDialog extends Dialog {

    private TextView tvEsc;
    private LinearLayout llWeiXin;
    private LinearLayout llPengyouquan;
    private DialogInterface<Integer> mDialogInterface;
    /**
     * Kept alongside the TextView text; nothing in this class reads it back.
     */
    private String title;

    public void setTitle(String title) {
        this.title = title;
        // tvTitle is found in the constructor, so this guard only matters if the layout lacks
        // tv_title.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    private TextView tvTitle;

    public ShareBottomDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog_bgblack);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_share_layout, null);
        tvEsc = mView.findViewById(R.id.tv_esc);
        llWeiXin = mView.findViewById(R.id.ll_share_weixin);
        llPengyouquan = mView.findViewById(R.id.ll_share_pengyouquan);
        tvTitle = mView.findViewById(R.id.tv_title);

        tvEsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llWeiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogInterface != null) {
                    mDialogInterface.clickSend(0, 0);
                }
            }
        });
        llPengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogInterface != null) {
                    mDialogInterface.clickSend(1, 0);
                }
            }
        });

        setContentView(mView);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // A transparent window background lets the layout's own background and corners show.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.animationFromBottom);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setDialogInterface(DialogInterface<Integer> mDialogInterface) {
        this.mDialogInterface = mDialogInterface;
    }
}
