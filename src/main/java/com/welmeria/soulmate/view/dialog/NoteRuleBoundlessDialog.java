/*
 * Full-width bottom sheet that shows the dialog_boundless_rule_layout content and closes on the OK
 * text, the back key or a touch outside.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welmeria.soulmate.R;

public class NoteRuleBoundlessDialog extends Dialog {

    private TextView tvOk,tvTitle;
    public NoteRuleBoundlessDialog(Context context) {
        super(context, R.style.loading_dialog_bgblack);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_boundless_rule_layout, null);
        tvOk = view.findViewById(R.id.tv_ok);
        tvTitle = view.findViewById(R.id.tv_title);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Width spans the window; height is fixed by the x689 dimension instead of wrapping the
        // content.
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, (int) getContext().getResources().getDimension(R.dimen.x689));
        window.setWindowAnimations(R.style.animationFromBottom);
    }
}
