/*
 * A bottom action sheet offers reply, delete and cancel for one QuestionUserAnswerBean. The host
 * sets the bean and a DialogInterface and may hide delete with setDeleteShow. Reply sends code 1
 * and delete sends code 2, each with the bean, and neither closes the sheet. Click listeners are
 * attached in onCreate, which runs when the dialog is first created for showing. The delete button
 * is looked up in the constructor, so setDeleteShow works even before show.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.mind.QuestionUserAnswerBean;
import com.welmeria.soulmate.inter.DialogInterface;

public class ReplyOperateDialog extends Dialog {
    private Button btnDelete;
    private View view;
    private ImageView ivDivider;
    private DialogInterface<QuestionUserAnswerBean> dialogInterface;
    /**
     * The bean is passed back unchanged with each action, and is null if setQuestionUserListBean
     * was never called.
     */
    private  QuestionUserAnswerBean questionUserListBean;

    public void setQuestionUserListBean(QuestionUserAnswerBean questionUserListBean) {
        this.questionUserListBean = questionUserListBean;
    }

    public void setDialogInterface(DialogInterface<QuestionUserAnswerBean> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public ReplyOperateDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_reply_operate, null);
        btnDelete = view.findViewById(R.id.item_delete);
        ivDivider = view.findViewById(R.id.iv_divider_delete);

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animationFromBottom);
        // Width is a fixed dimension rather than full width, and the height follows the content.
        int mWidth = (int) getContext().getResources().getDimension(R.dimen.x500);
        int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(mWidth, mHeight);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // view was inflated and set as content in the constructor, so these lookups find the
        // buttons already on screen.
        Button btnReply = view.findViewById(R.id.item_reply);
        Button btnCancel = view.findViewById(R.id.item_cancel);
        btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogInterface != null) {
                    dialogInterface.clickSend(1, questionUserListBean);
                }
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogInterface != null) {
                    dialogInterface.clickSend(2, questionUserListBean);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setDeleteShow(boolean show) {
        if (!show) {
            // GONE removes the button from layout so the sheet shrinks, instead of leaving a blank
            // slot as INVISIBLE would.
            btnDelete.setVisibility(View.GONE);
        } else {
            btnDelete.setVisibility(View.VISIBLE);
        }
    }
}
