/*
 * Bottom sheet with a year wheel and a month wheel that reports the chosen year and month text to
 * a listener when OK is tapped. The constructor fills the year wheel with labels 1950 to 2018,
 * selects the last one, and selects the current month. setCurrentDate can reposition both wheels
 * afterwards. OK sends the labels shown on the wheels, not numeric values, and does not close the
 * dialog; the cancel text closes it.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.view.customer.DatePicker.NumberPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class DatePickerDialog extends Dialog {

    NumberPickerView wheelYear;
    NumberPickerView wheelMonth;
    TextView tvEsc;
    TextView tvOk;
    private DialogInterface2<String,String> dialogInterface;
    private View view;
    public DatePickerDialog(Context context) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
        tvEsc = view.findViewById(R.id.tv_esc);
        tvOk = view.findViewById(R.id.tv_ok);
        wheelYear = view.findViewById(R.id.wheel_year);
        wheelMonth = view.findViewById(R.id.wheel_month);
        GregorianCalendar gregorianCalendar = (GregorianCalendar) GregorianCalendar.getInstance();
        int month = gregorianCalendar.get(Calendar.MONTH);
        int year= gregorianCalendar.get(Calendar.YEAR);

        // 69 labels, with index i showing year 1950 + i, so index 68 is 2018; the count must match
        // the size of the wheel's value range.
        yearData = new String[69];
        for(int i  =0;i <=68;i++){
            yearData[i] = ""+(i+1950);
        }

        monthData = context.getResources().getStringArray(R.array.hour_display);
        wheelYear.setDisplayedValues(yearData);
        // Months show as "01".."12", so OK reports the month as a date field, not the 0-based index.
        wheelMonth.setDisplayedValues(monthData);
        // Year values are indices 0..68 here, so starting at 68 shows 2018. Month starts at
        // Calendar.MONTH, which is 0-based, so March (2) selects the third label.
        setData(wheelYear,0,68,68);
        setData(wheelMonth,0,11,month);
        tvEsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.this.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(dialogInterface!=null){
                   // The first argument is always 0; the listener receives the two label strings.
                   dialogInterface.clickSend(0,wheelYear.getContentByCurrValue(),wheelMonth.getContentByCurrValue());
               }
            }
        });

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.animationFromBottom);
    }
    private String[] yearData;
    private String[] monthData;
    private List<String> yearList = new ArrayList<>();
    public void setDialogInterface(DialogInterface2<String,String> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    /**
     * After this call the year wheel's range is 1950..2018, so year must be a year in that range and
     * not an index. month is a 0-based month.
     */
    public void setCurrentDate(int year,int month) {
        // Moves the year wheel from indices 0..68 to values 1950..2018, still 69 entries, so each
        // value maps to one label: 1990 is 40 above the minimum and shows yearData[40], "1990".
        setData(wheelYear,1950,2018,year);
        setData(wheelMonth,0,11,month);
    }
    /**
     * The range is set before the value, so current must lie within the min..max given in the same
     * call.
     */
    private void setData(NumberPickerView picker,int min,int max,int current){
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(current);
    }
}
