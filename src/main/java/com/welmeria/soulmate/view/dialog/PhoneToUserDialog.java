/*
 * Shows a bottom sheet with a call button and a secondary row, and forwards a tap on either to a
 * caller-supplied DialogInterface as code 0 or 1 with an empty string. The host registers the
 * callback with setDialogInterface and calls updateStatue once the request has gone out. That call
 * swaps in a fixed waiting notice, hides the secondary row and drops the callback, so later taps
 * on the call button are ignored. The close control only dismisses.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.util.UtilsDate;

public class PhoneToUserDialog extends Dialog {
    private View view;
    private TextView  tv_time_content ,tv_time_duration;
    private ImageView ivCallPhone;
    private RelativeLayout iv_esc;
    private LinearLayout llUpdatePhone;
    private DialogInterface<String> dialogInterface;



    public PhoneToUserDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_phone, null);

        tv_time_content = view.findViewById(R.id.tv_time_content);
        tv_time_duration = view.findViewById(R.id.tv_time_duration);
        iv_esc = view.findViewById(R.id.iv_esc);
        ivCallPhone = view.findViewById(R.id.ic_call_phone);
        llUpdatePhone = view.findViewById(R.id.ll_update_phone);

        tv_time_content.setText("点击按钮，通知用户联系我");
        // The second text line starts with the current date text from UtilsDate; updateStatue
        // later reuses this same view for the waiting notice.
        tv_time_duration.setText(UtilsDate.getDateMinute());
        iv_esc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            dismiss();
            }
        });
        ivCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check matters beyond the first show: after updateStatue the callback is
                // null, so a second tap does not forward another request.
                if(dialogInterface!=null){
                    dialogInterface.clickSend(0,"");
                }
            }
        });
        llUpdatePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogInterface!=null){
                    dialogInterface.clickSend(1,"");
                }
            }
        });

        setContentView(view);
        // Touches outside the sheet do not close it, but the back key still does because the
        // dialog stays cancelable.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animationFromBottom);
        int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        // The sheet is full width with a fixed height from a dimension resource, anchored to the
        // bottom and animated in from there.
        int mHeight = (int) getContext().getResources().getDimension(R.dimen.x745);
        window.setLayout(mWidth, mHeight);
    }

    public void setDialogInterface(DialogInterface<String> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public void updateStatue() {
        tv_time_content.setText("");
        tv_time_duration.setText("请耐心等待10秒钟，稍后您将接到一个0755开头的电话，请注意接听。");
        ivCallPhone.setBackgroundResource(R.drawable.ic_audio_red);
        // Clearing the callback disables both tap paths at once; the code-1 row is also hidden
        // below, so only the restyled call button remains.
        dialogInterface=null;
        llUpdatePhone.setVisibility(View.GONE);
    }
}
