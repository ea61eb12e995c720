/*
 * Shows a small centered notice with one button that dismisses it; back or a tap outside also
 * closes it. All setup happens in the constructor, so the dialog is ready as soon as it is built.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.welmeria.soulmate.R;

public class SelfMarkingDialog extends Dialog {

    public SelfMarkingDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog_bgblack);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_self_mark_layout, null);

        mView.findViewById(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(mView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Width and height come from dimension resources, truncated to whole pixels, so the window
        // keeps this fixed size instead of wrapping the layout.
        window.setLayout((int) (getContext().getResources().getDimension(R.dimen.x475)),
                (int) (getContext().getResources().getDimension(R.dimen.x320)));
        window.setWindowAnimations(R.style.animationScale);
    }
}
