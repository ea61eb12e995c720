/*
 * Scale-animated dialog with one text field that returns its text to a listener. Callers open it
 * through clear, which preloads the field, stores an inputType code and shows the dialog. Confirm
 * sends that code and the field's text to the listener and closes the dialog, while cancel only
 * closes it.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.inter.DialogInterface;

public class MoneyInputDialog extends Dialog {


    private EditText mEditText;
    private int inputType;

    public void setStringDialogInterface(DialogInterface<String> mStringDialogInterface) {
        this.mStringDialogInterface = mStringDialogInterface;
    }

    private DialogInterface<String> mStringDialogInterface;

    public MoneyInputDialog(Context context) {
        super(context, R.style.loading_dialog_bgblack);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_layout, null);
        TextView tvCancel = view.findViewById(R.id.dialog_cancel);
        TextView tvConfirm = view.findViewById(R.id.dialog_confirm);
        mEditText = view.findViewById(R.id.ed_input);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStringDialogInterface != null) {
                    // The text is sent as typed, with no parsing or check; inputType is passed
                    // back so one listener can tell which value was being edited.
                    mStringDialogInterface.clickSend(inputType, mEditText.getText().toString());
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        setCancelable(true);
        getWindow().setWindowAnimations(R.style.animationScale);
    }

    /**
     * currentinputStr must be non-null, because its length places the cursor at the end; an empty
     * string gives an empty field with the cursor at 0.
     */
    public void clear(int inputType,String currentinputStr) {
        mEditText.setText(currentinputStr);
        mEditText.setSelection(currentinputStr.length());
        this.inputType=inputType;
        show();
    }
}
