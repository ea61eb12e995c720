/*
 * Fixed-size notice dialog, sized from the x475 and x491 dimensions, with a scale animation; its
 * only button closes it, and the back key also cancels it.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.welmeria.soulmate.R;

public class DiagnoseDialog extends Dialog {

    private Button btnKnow;
    public DiagnoseDialog(Context context) {
        super(context, R.style.loading_dialog_bgblack);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_diagnose_layout, null);
        btnKnow = view.findViewById(R.id.btn_know);

        // The button only dismisses; nothing is reported back to the caller.
        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setCancelable(true);
        getWindow().setLayout((int) getContext().getResources().getDimension(R.dimen.x475), (int) getContext().getResources().getDimension(R.dimen.x491));
        getWindow().setWindowAnimations(R.style.animationScale);
    }
}
