/*
 * Shows a fixed-size message dialog with one button, which runs an optional listener and then
 * dismisses. As in the two-button version, setMsg only stores the text and show copies it in
 * afterwards. setBtnMsg, by contrast, changes the button label at once.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmeria.soulmate.R;

public class SoulAlertDialog2 extends Dialog {

    private TextView tvMsg;
    private View.OnClickListener onConfirmClickListener;
    private View.OnClickListener onConfirmClickListenerCancel;
    private String msg;
    private Button btnCommon;

    public void setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public SoulAlertDialog2(@NonNull Context context) {
        super(context, R.style.loading_dialog_bgblack);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_common, null);
        tvMsg = view.findViewById(R.id.tv_msg);
        btnCommon = view.findViewById(R.id.btn_commit);
        btnCommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onClick(v);
                }
                dismiss();
            }
        });
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The size is fixed from the x468 and x214 dimensions, so the message has to fit inside
        // that box.
        getWindow().setLayout((int) (getContext().getResources().getDimension(R.dimen.x468)),
                (int) (getContext().getResources().getDimension(R.dimen.x214)));
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setBtnMsg(String msg) {
        // Applies immediately, unlike setMsg, because the button is created in the constructor.
        btnCommon.setText(msg);
    }

    @Override
    public void show() {
        super.show();
        // Skipped for null or empty text, keeping the layout's default message.
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
    }
}
