package com.welmeria.soulmate.view.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.welmeria.soulmate.R;

/**
 * Code input of four boxes, one digit per box. The EditText keeps the text; this view draws the
 * boxes and the digits in place of the usual text line.
 */
public class PayPsdInputView extends AppCompatEditText {

    private static final int MAX_COUNT = 4;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int boxSpace;
    private final int lineColor;
    private final int lineColorFocus;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxSpace = (int) getResources().getDimension(R.dimen.x30);
        lineColor = getResources().getColor(R.color.colorGray1);
        lineColorFocus = getResources().getColor(R.color.colorBlue);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.x2));
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 输入的验证码
     */
    public String getPasswordString() {
        return getText() == null ? "" : getText().toString();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays after the last digit.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getPasswordString();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float box = Math.min(height, (width - boxSpace * (MAX_COUNT - 1)) / (float) MAX_COUNT);
        float start = getPaddingLeft() + (width - box * MAX_COUNT - boxSpace * (MAX_COUNT - 1)) / 2f;
        float top = getPaddingTop() + (height - box) / 2f;
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < MAX_COUNT; i++) {
            float left = start + i * (box + boxSpace);
            // The box waiting for the next digit is drawn in the accent colour.
            linePaint.setColor(i == text.length() && hasFocus() ? lineColorFocus : lineColor);
            canvas.drawRect(left, top, left + box, top + box, linePaint);
            if (i < text.length()) {
                float baseline = top + box / 2f - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(text.substring(i, i + 1), left + box / 2f, baseline, textPaint);
            }
        }
    }
}
