/*
 * Shows a confirmation dialog with a title, an HTML-formatted message, and either a cancel/confirm
 * pair or a single confirm button. Setters store text in fields and, if the views already exist,
 * also write them there. getLayoutView inflates the layout and finds the views, and initView
 * applies the stored fields, attaches listeners and selects the button row. Cancel closes the
 * dialog before its callback runs, but the confirm buttons leave it open, so the confirm callback
 * decides whether to dismiss it.
 */
package com.welmeria.soulmate.view.dialog;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.soul_base_library.inter.OnViewClick;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseDialog;

public class ConfirmDialog2 extends BaseDialog {
    TextView tvTitle;
    TextView tvContent;
    TextView tvCancel;
    TextView tvConfirm;
    TextView tvConfirm2;
    LinearLayout layMul;
    LinearLayout laySingle;
    private View view;

    /**
     * These defaults remain until a non-empty string replaces them, because the setters skip empty
     * input when updating the fields.
     */
    private String title = "提示";
    private String message;
    private String buttonPositive = "确定";
    private String buttonNegative = "取消";
    /**
     * Defaults to false, so the back key and outside taps do not close the dialog until
     * setCancelAble(true) is called.
     */
    private boolean isCancelAble = false;
    /**
     * Chooses the single-button row (laySingle with tvConfirm2) over the two-button row (layMul
     * with tvCancel and tvConfirm).
     */
    private boolean isSingle;
    private OnViewClick onConfirmClick;
    private OnViewClick onCancelClick;

    public ConfirmDialog2(Context context) {
        super(context);
    }

    /**
     * Stores both values as given, so null or empty replaces the defaults; initView then skips
     * empty values and leaves the layout's own text.
     */
    public ConfirmDialog2(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
    }

    /**
     * Needs layMul and laySingle from getLayoutView, otherwise they are null and this throws
     * NullPointerException.
     */
    public void setSingle(boolean single) {
        isSingle = single;
        if (!single) {
            layMul.setVisibility(View.VISIBLE);
            laySingle.setVisibility(View.GONE);
        } else {
            layMul.setVisibility(View.GONE);
            laySingle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty arguments keep the stored fields, which initView uses if it runs afterwards.
     */
    public void setTitleAndMessage(String title, String message) {
        if (!TextUtils.isEmpty(title))
            this.title = title;
        if (!TextUtils.isEmpty(message))
            this.message = message;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (tvTitle != null) {
            tvContent.setText(message);
        }
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title))
            this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Sets plain text; HTML parsing happens only in initView.
     */
    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message))
            this.message = message;
        if (tvContent != null) {
            tvContent.setText(message);
        }
    }

    /**
     * Writes only to the button for the current isSingle mode, so on a built dialog call setSingle
     * first.
     */
    public void setButtonPositive(String buttonPositive) {
        if (!TextUtils.isEmpty(buttonPositive))
            this.buttonPositive = buttonPositive;
        if (isSingle) {
            if (tvConfirm2 != null) {
                tvConfirm2.setText(buttonPositive);
            }
        } else {
            if (tvConfirm != null) {
                tvConfirm.setText(buttonPositive);
            }
        }
    }

    public void setButtonNegative(String buttonNegative) {
        if (!TextUtils.isEmpty(buttonNegative))
            this.buttonNegative = buttonNegative;
        if (tvCancel != null) {
            tvCancel.setText(buttonNegative);
        }
    }

    /**
     * Applies immediately and keeps the flag for initView to reapply.
     */
    public void setCancelAble(boolean cancelAble) {
        isCancelAble = cancelAble;
        setCanceledOnTouchOutside(isCancelAble);
        setCancelable(isCancelAble);
    }

    public void setOnConfirmClick(OnViewClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }

    public void setOnCancelClick(OnViewClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    @Override
    protected View getLayoutView() {
        // The found views are kept in fields for later setter calls; before this runs they are
        // null and setters only store strings.
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm2 = view.findViewById(R.id.tv_confirm2);
        layMul = view.findViewById(R.id.lay_mul);
        laySingle = view.findViewById(R.id.lay_single);
        return view;
    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(isCancelAble);
        setCancelable(isCancelAble);

        //标题
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        //内容
        if (!TextUtils.isEmpty(message)) {
            // The version check chooses the fromHtml overload the device has; before N only the
            // one-argument form exists.
            Spanned html;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                html = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
            } else {
                html = Html.fromHtml(message);
            }
            tvContent.setText(html);
        }
        //按钮
        if (isSingle) {
            if (tvConfirm2 != null && !TextUtils.isEmpty(buttonPositive)) {
                tvConfirm2.setText(buttonPositive);
            }
        } else {
            if (tvConfirm != null && !TextUtils.isEmpty(buttonPositive)) {
                tvConfirm.setText(buttonPositive);
            }
        }
        if (!TextUtils.isEmpty(buttonNegative)) {
            tvCancel.setText(buttonNegative);
        }
        // Dismisses before calling back, so the callback runs with the dialog closing.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onCancelClick != null) {
                    onCancelClick.onClick();
                }
            }
        });
        // No dismiss() here: the dialog stays shown after a confirm tap unless onConfirmClick
        // closes it, which lets the callback keep the dialog open, for example while it checks
        // something.
        tvConfirm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConfirmClick != null) {
                    onConfirmClick.onClick();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConfirmClick != null) {
                    onConfirmClick.onClick();
                }
            }
        });
        // Runs last so row visibility matches isSingle after texts and listeners are set.
        setSingle(isSingle);
    }
}
