/*
 * Shows an agreement dialog that cannot be cancelled. Its text links to two rule screens, and its
 * two buttons report the user's choice. onCreate inflates the layout and sizes the window. Then
 * initView builds the linked text and initListener wires the buttons. The caller learns the choice
 * only through the OnDataClick set with setOnDataClick, as 0 for quit or 1 for agree. The dialog
 * never dismisses itself, so that callback must close it.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.soul_base_library.inter.OnDataClick;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.rule.SecretRule;
import com.welmeria.soulmate.activity.rule.UserRule;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

public class SecretDialog extends Dialog {

    TextView quit;
    TextView agree;
    TextView contentView;

    public SecretDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_secret);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Subclasses can change this height through getHeight, but initView runs afterwards and
        // sets its own height, so the window ends up with that one.
        params.height = getHeight();
        getWindow().setAttributes(params);
        initView();
        initListener();
    }

    /**
     * Defaults to wrapping the content; it is read only once, in onCreate.
     */
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private OnDataClick<Integer> onDataClick;

    public void setOnDataClick(OnDataClick<Integer> onDataClick) {
        this.onDataClick = onDataClick;
    }

    protected void initView() {
        quit = findViewById(R.id.quit);
        agree = findViewById(R.id.agree);
        contentView = findViewById(R.id.content_view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is the screen height less four status bar heights, e.g. 2400 - 4 * 80 = 2080
        // px, and it replaces the height set in onCreate.
        params.height = ScreenUtil.getScreenHeight(MyApp.getInstance()) - 4 * ScreenUtil.getStatusBarHeight();
        getWindow().setAttributes(params);

        // With this off, back and taps outside do nothing, so only the two buttons act.
        setCancelable(false);

        String agreement = getContext().getResources().getString(R.string.welcome_txt);
        SpannableStringBuilder agreementAndPrivacy = new SpannableStringBuilder (agreement);
        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), UserRule.class));
            }
        };

        ClickableSpan privacyRules = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), SecretRule.class));
            }
        };

        // welcome_txt must contain 《 and 》, or indexOf gives -1 and setSpan throws. For text
        // x《A》y《B》 the first pair spans indices 1 to 4, end exclusive, so the brackets belong to
        // the link. The second pair, found with lastIndexOf, spans 5 to 8. With only one pair,
        // both links land on the same text.
        agreementAndPrivacy.setSpan(userAgreement, agreement.indexOf("《"), agreement.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementAndPrivacy.setSpan(new ForegroundColorSpan(Color.parseColor("#0070FB")), agreement.indexOf("《"), agreement.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        agreementAndPrivacy.setSpan(privacyRules, agreement.lastIndexOf("《"), agreement.lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementAndPrivacy.setSpan(new ForegroundColorSpan(Color.parseColor("#0070FB")), agreement.lastIndexOf("《"), agreement.lastIndexOf("》") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView ignores taps on the ClickableSpans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(agreementAndPrivacy);
    }

    private void initListener() {
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped until setOnDataClick has been called.
                if (onDataClick != null) {
                    onDataClick.itemClick(0);
                }
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDataClick != null) {
                    onDataClick.itemClick(1);
                }
            }
        });
    }

}
