/*
 * Shows the package-rule string resource in a full-width sheet anchored to the bottom of the
 * window. Before showing it, the code colours two fixed phrases dark grey and makes them bold. The
 * OK view, the back key and outside touches all dismiss it. The content is fixed at construction,
 * because there is no setter.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.welmeria.soulmate.R;

public class NoteRulePackageDialog extends Dialog
{
    private TextView tvOk,tvContent;
    public NoteRulePackageDialog(Context context) {
        super(context, R.style.loading_dialog_bgblack);

        // Inflated with a null parent, so the root's layout_* attributes are ignored and the
        // window size below decides the sheet's size.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_note_rule_package_layout,null);

        // Building the spans does not depend on any view, so this can come before the findViewById
        // calls.
        SpannableStringBuilder ssb = new SpannableStringBuilder(context.getString(R.string.package_rule_note_detail));
        // The span starts at the first match of the phrase and ends at that index plus the phrase
        // length. The phrase must exist in the resource, because a -1 index from indexOf is
        // rejected by setSpan.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")),ssb.toString().indexOf("套餐服务不享受不满意全额退款服务")
                ,ssb.toString().indexOf("套餐服务不享受不满意全额退款服务")+"套餐服务不享受不满意全额退款服务".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD),ssb.toString().indexOf("套餐服务不享受不满意全额退款服务")
                ,ssb.toString().indexOf("套餐服务不享受不满意全额退款服务")+"套餐服务不享受不满意全额退款服务".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // The colon is part of the phrase, so it is styled along with the heading words.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")),ssb.toString().indexOf("特殊情况说明：")
                ,ssb.toString().indexOf("特殊情况说明：")+"特殊情况说明：".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD),ssb.toString().indexOf("特殊情况说明：")
                ,ssb.toString().indexOf("特殊情况说明：")+"特殊情况说明：".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tvOk = inflate.findViewById(R.id.tv_ok);
        tvContent = inflate.findViewById(R.id.tv_content);
        tvContent.setText(ssb);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(inflate);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);      //此处可以设置dialog显示的位置
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // getDimension gives pixels as a float, and the cast drops the fraction.
        int height = (int) (getContext().getResources().getDimension(R.dimen.x689)); //高度px
        window.setLayout(width,height);
        window.setWindowAnimations(R.style.animationFromBottom);
    }


}
