package com.welmeria.soulmate.view.customer.DatePicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import com.welmeria.soulmate.R;

/**
 * Wheel picker over a list of texts (or numbers from min to max). The value is the position in
 * the list when refreshByNewDisplayedValues set it; a hint such as a unit is drawn beside the
 * selected row.
 */
public class NumberPickerView extends NumberPicker {

    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String hintText;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The wheel is turned, not typed into.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        hintPaint.setColor(getResources().getColor(R.color.colorGray1));
        hintPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        setWillNotDraw(false);
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        invalidate();
    }

    /**
     * Shows the new texts; the value then runs from 0 to values.length - 1.
     */
    public void refreshByNewDisplayedValues(String[] values) {
        // The old texts go first: setting a range larger than them would fail.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }

    /**
     * 当前选中的文字，未设置文字时为当前数值
     */
    public String getContentByCurrValue() {
        String[] values = getDisplayedValues();
        if (values == null) {
            return String.valueOf(getValue());
        }
        return values[getValue() - getMinValue()];
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(NumberPickerView.this, oldVal, newVal);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(hintText)) {
            String current = getContentByCurrValue();
            float x = getWidth() / 2f + hintPaint.measureText(current) + hintPaint.getTextSize() / 2f;
            float y = getHeight() / 2f - (hintPaint.ascent() + hintPaint.descent()) / 2f;
            canvas.drawText(hintText, x, y, hintPaint);
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }
}
