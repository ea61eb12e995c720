/*
 * Shows a single-button message dialog with a fixed width and a height that follows its content.
 * Unlike the other alert dialogs, both setMsg overloads write to the view at once, so they work
 * before or after show. The button runs an optional listener and then dismisses.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmeria.soulmate.R;

public class SoulAlertDialog3 extends Dialog {

    private TextView tvMsg;
    private View.OnClickListener onConfirmClickListener;
    private TextView btnCommon;

    public void setOnConfirmClickListener(View.OnClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public SoulAlertDialog3(@NonNull Context context) {
        super(context, R.style.loading_dialog_bgblack);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_common_wrap, null);
        tvMsg = view.findViewById(R.id.tv_msg);
        btnCommon = view.findViewById(R.id.btn_commit);
        btnCommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onClick(v);
                }
                // Dismissal always follows, whether or not a listener is set.
                dismiss();
            }
        });
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Only the width is fixed; WRAP_CONTENT lets a long message grow the dialog downward.
        getWindow().setLayout((int) (getContext().getResources().getDimension(R.dimen.x468)),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setMsg(String msg) {
        // Null or empty input is ignored and the previous text stays.
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
    }

    /**
     * Takes styled text, so spans such as colors carry over into the message.
     */
    public void setMsg(SpannableStringBuilder builder) {
        if (!TextUtils.isEmpty(builder)) {
            tvMsg.setText(builder);
        }
    }

    public void setBtnMsg(String msg) {
        btnCommon.setText(msg);
    }
}
