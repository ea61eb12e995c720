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

/**
 * Bottom sheet with a title, a scrolling rule text and an OK button, shared by the rule and
 * introduction dialogs. OK, the back key or an outside touch closes it.
 */
public class RuleIntroDialog extends Dialog {

    public RuleIntroDialog(Context context, int titleRes, int contentRes) {
        super(context, R.style.loading_dialog_bgblack);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rule_intro_layout, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvTitle.setText(titleRes);
        tvContent.setText(contentRes);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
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
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, (int) getContext().getResources().getDimension(R.dimen.x689));
        window.setWindowAnimations(R.style.animationFromBottom);
    }
}
