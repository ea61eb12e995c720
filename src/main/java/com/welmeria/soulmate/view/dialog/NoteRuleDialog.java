/*
 * Builds a full-width sheet anchored to the bottom of the window that shows the refund-rule string
 * resource. Before showing it, the code colours two fixed phrases inside that text dark grey and
 * makes them bold. Tapping the OK view or touching outside dismisses it. Both setData overloads
 * replace the title and the whole content, so a plain String loses the phrase styling, while a
 * SpannableStringBuilder keeps whatever spans the caller built.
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

public class NoteRuleDialog extends Dialog
{
    private TextView tvOk,tvTitle,tvContent;
    public NoteRuleDialog(Context context) {
        super(context, R.style.loading_dialog_bgblack);

        // The layout is inflated with a null parent, so the root view's layout_* attributes are
        // dropped. The window size is set by window.setLayout further down.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_return_mondy_rule_layout,null);
        tvOk = inflate.findViewById(R.id.tv_ok);
        tvTitle = inflate.findViewById(R.id.tv_title);
        tvContent = inflate.findViewById(R.id.tv_content);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        SpannableStringBuilder ssb = new SpannableStringBuilder(context.getString(R.string.return_money_rule));
        // Each span runs from the phrase's first indexOf match to that index plus the phrase
        // length, so only the first occurrence is styled. The phrase must appear in the string
        // resource: otherwise indexOf returns -1 and setSpan rejects the negative start.
        // SPAN_INCLUSIVE_INCLUSIVE means text later inserted at either edge also takes the style.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")),ssb.toString().indexOf("疏解服务完成后的三天内")
                ,ssb.toString().indexOf("疏解服务完成后的三天内")+"疏解服务完成后的三天内".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The bold span covers exactly the same range as the colour span, so the phrase is both
        // dark grey and bold.
        ssb.setSpan(new StyleSpan(Typeface.BOLD),ssb.toString().indexOf("疏解服务完成后的三天内")
                ,ssb.toString().indexOf("疏解服务完成后的三天内")+"疏解服务完成后的三天内".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")),ssb.toString().indexOf("套餐疏解、公益疏解不享受不满意全额退款。")
                ,ssb.toString().indexOf("套餐疏解、公益疏解不享受不满意全额退款。")+"套餐疏解、公益疏解不享受不满意全额退款。".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD),ssb.toString().indexOf("套餐疏解、公益疏解不享受不满意全额退款。")
                ,ssb.toString().indexOf("套餐疏解、公益疏解不享受不满意全额退款。")+"套餐疏解、公益疏解不享受不满意全额退款。".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The styled text is set before the view is attached, so the dialog opens with the default
        // rule text even if setData is never called.
        tvContent.setText(ssb);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setContentView(inflate);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);      //此处可以设置dialog显示的位置
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // getDimension returns pixels as a float, and the cast truncates any fraction.
        int height = (int) (getContext().getResources().getDimension(R.dimen.x689)); //高度px
        window.setLayout(width,height);
        window.setWindowAnimations(R.style.animationFromBottom);
    }

    /**
     * Replaces the styled rule text with plain text.
     */
    public  void setData(String title,String note){
        tvTitle.setText(title);
        tvContent.setText(note);
    }

    /**
     * Keeps any spans the caller put on the note.
     */
    public  void setData(String title,SpannableStringBuilder note){
        tvTitle.setText(title);
        tvContent.setText(note);
    }
}
