/*
 * Fixed-size, scale-animated dialog whose receive button opens LoadActivity and closes the dialog.
 * dismiss is overridden to store a flag through SpUtils.saveSecond(true). A cancel from the back
 * key or an outside touch also ends in dismiss, so the flag is saved however the dialog closes.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.load.LoadActivity;
import com.welmeria.soulmate.util.SpUtils;

public class LoadFirstDialog extends Dialog {

    TextView tvReceive;
    public LoadFirstDialog(Context context) {
        super(context, R.style.loading_dialog_bgblack);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_first_load_coupon, null);
        tvReceive = view.findViewById(R.id.btn_receive_coupon);
        tvReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts LoadActivity with the context passed to the constructor, then dismisses,
                // which also saves the flag.
                context.startActivity(new Intent(context, LoadActivity.class));
                dismiss();
            }
        });

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) getContext().getResources().getDimension(R.dimen.x468), (int) getContext().getResources().getDimension(R.dimen.x626));
        window.setWindowAnimations(R.style.animationScale);
    }

    @Override
    public void dismiss() {
        // The flag is written after the window is removed, once for every dismiss call.
        super.dismiss();
        SpUtils.saveSecond(true);
    }
}
