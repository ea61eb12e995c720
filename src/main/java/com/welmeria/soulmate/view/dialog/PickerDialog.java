/*
 * Wraps a NumberPickerView wheel in a bottom sheet and reports the confirmed row to a
 * DialogInterface2 as type, index and text. One of three setData overloads loads the wheel from a
 * list, an array or an inclusive integer range. Each stores the caller's type tag, selects a
 * default row and installs a change listener that keeps choiceIndex and choice in step with the
 * wheel. The OK button only forwards the current pair and does not dismiss, so closing is left to
 * the callback or the cancel button. Tapping OK before any setData sends index 0 and a null
 * choice.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.view.customer.DatePicker.NumberPickerView;

import java.util.ArrayList;
import java.util.List;

public class PickerDialog extends Dialog {

    private View view;
    NumberPickerView wheelView;
    TextView tvEsc;
    TextView tvOk;
    TextView tvTitle;
    /**
     * choiceIndex and choice describe the same row; every setData overload and every wheel
     * listener assigns them together.
     */
    private int choiceIndex = 0;
    /**
     * A caller-defined tag handed back unchanged, so one callback can tell several pickers apart.
     */
    private int type = 0;
    private String[] sourceData;
    private List<String> data;
    private String choice;
    private DialogInterface2<Integer, String> dialogInterface;

    public PickerDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_picker, null);
        wheelView = view.findViewById(R.id.wheel_view);
        tvEsc = view.findViewById(R.id.tv_esc);
        tvOk = view.findViewById(R.id.tv_ok);
        tvTitle = view.findViewById(R.id.tv_title);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogInterface != null) {
                    dialogInterface.clickSend(type, choiceIndex, choice);
                }
            }
        });
        tvEsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        int mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(mWidth, mHeight);
        window.setWindowAnimations(R.style.animationFromBottom);
    }

    public void setDialogInterface(DialogInterface2<Integer, String> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    /**
     * The list is read without a range check, so defIndex must be a valid index or data.get throws
     * IndexOutOfBoundsException. The listener reads from this list, so later changes to it show up
     * in choice.
     */
    public void setData(int type,List<String> data, String title,int defIndex) {
        this.type=type;
        this.data = data;
        tvTitle.setText(title);
        sourceData = data.toArray(new String[0]);
        wheelView.setHintText("");
        wheelView.refreshByNewDisplayedValues(sourceData);
        this.choiceIndex = defIndex;
        choice = data.get(choiceIndex);
        wheelView.setValue(choiceIndex);
        wheelView.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                choiceIndex = newVal;
                choice = data.get(choiceIndex);
            }
        });
    }

    /**
     * An out-of-range defIndex falls back to row 0. For example, defIndex 7 with 5 strings selects
     * index 0 and choice becomes strings[0]. The array must hold at least one entry, since the
     * fallback reads sourceData[0].
     */
    public void setData(int type, String[] strings, String title, int defIndex) {
      this.type=type;
        tvTitle.setText(title);
        sourceData = strings;
        wheelView.setHintText("");
        wheelView.refreshByNewDisplayedValues(strings);
        if (defIndex < sourceData.length && defIndex >= 0) {
            choiceIndex = defIndex;
            wheelView.setValue(choiceIndex);
            choice = sourceData[choiceIndex];
        } else {
            wheelView.setValue(0);
            choice = sourceData[0];
            choiceIndex = 0;
        }

        wheelView.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                choiceIndex = newVal;
                choice = sourceData[choiceIndex];
            }
        });
    }

    /**
     * Builds labels from startIndex to endIndex inclusive, so 18 to 60 gives 43 rows from "18" to
     * "60". defIndex is an offset into that list, not a value: defIndex 2 with startIndex 18
     * selects "20". It must lie within the range or data.get throws.
     */
    public void setData(int type,int startIndex, int endIndex, String title, int defIndex) {
        this.type=type;
        List<String> data = new ArrayList();
        tvTitle.setText(title);
        for (int i = startIndex; i <= endIndex; i++) {
            data.add(i + "");
        }
        sourceData = data.toArray(new String[data.size()]);
        // Unlike the other overloads, the wheel shows a fixed hint text beside the numbers.
        wheelView.setHintText("岁");
        wheelView.refreshByNewDisplayedValues(sourceData);
        wheelView.setValue(defIndex);
        choiceIndex = defIndex;
        choice = data.get(choiceIndex);

        wheelView.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                choiceIndex = newVal;
                choice = data.get(choiceIndex);
            }
        });
    }
}
