/*
 * Shows a confirmation dialog with a title, an HTML-formatted message, and either a cancel/confirm
 * pair or a single confirm button. Setters store text in fields and, if the views already exist,
 * also write it into them. getLayoutView inflates the layout and finds the views, and initView
 * copies the stored fields onto those views, attaches the click handlers and picks the button row.
 * Every button click dismisses the dialog first and then runs the stored callback, if one is set.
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

public class ConfirmDialog extends BaseDialog {
    TextView tvTitle;
    TextView tvContent;
    TextView tvCancel;
    TextView tvConfirm;
    TextView tvConfirm2;
    LinearLayout layMul;
    LinearLayout laySingle;
    private View view;

    /**
     * These defaults are kept unless a non-empty string replaces them, because the setters ignore
     * empty input when updating the fields.
     */
    private String title = "提示";
    private String message;
    private String buttonPositive = "确定";
    private String buttonNegative = "取消";
    /**
     * When false, the back key and taps outside the dialog do not close it until
     * setCancelAble(true) is called.
     */
    private boolean isCancelAble = false;
    /**
     * Chooses the single-button row (laySingle with tvConfirm2) over the two-button row (layMul
     * with tvCancel and tvConfirm); setButtonPositive and initView both read it.
     */
    private boolean isSingle;
    private OnViewClick onConfirmClick;
    private OnViewClick onCancelClick;

    public ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Unlike the setters, this stores title and message exactly as given, so a null or empty value
     * replaces the default; initView then skips empty values and leaves the layout's own text.
     */
    public ConfirmDialog(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
    }

    /**
     * Needs layMul and laySingle from getLayoutView; before that they are null and this throws
     * NullPointerException. Exactly one of the two button rows is visible afterwards.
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
     * An empty argument keeps the stored field, and initView uses that field if it runs later.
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
     * The text is set as plain text here; only initView parses the message as HTML.
     */
    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message))
            this.message = message;
        if (tvContent != null) {
            tvContent.setText(message);
        }
    }

    /**
     * Only the button of the current isSingle mode gets the label, so on a built dialog call
     * setSingle before this.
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
     * Takes effect at once, and the flag is kept so initView applies it again.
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
        // Each found view is kept in a field so the setters can update a dialog that is already
        // built; until this runs those fields are null and the setters only change the stored
        // strings.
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
            // Pre-N devices have only the one-argument fromHtml, so the version check picks the
            // overload the device supports.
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
        // dismiss() runs before the callback, so the callback always sees the dialog already
        // closing.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onCancelClick != null) {
                    onCancelClick.onClick();
                }
            }
        });
        // Both confirm buttons call onConfirmClick; only the one in the visible row can be tapped.
        tvConfirm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onConfirmClick != null) {
                    onConfirmClick.onClick();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onConfirmClick != null) {
                    onConfirmClick.onClick();
                }
            }
        });
        // Runs last so the row visibility matches isSingle once the texts and listeners are in
        // place.
        setSingle(isSingle);
    }
}
