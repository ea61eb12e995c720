/*
 * Draws an orange tag shape behind white text. The constructor fixes the colours and widens the
 * left padding, and onDraw traces the outline before the text is drawn over it.
 */
package com.welmeria.soulmate.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welmeria.soulmate.R;

/**
 * Label shaped like a tag: a coloured body with a triangle pointing left, used for the discount
 * beside a price. The text is kept clear of the triangle.
 */
public class TextViewLeftTriangle extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int triangleWidth;

    public TextViewLeftTriangle(Context context) {
        this(context, null);
    }

    public TextViewLeftTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        triangleWidth = (int) getResources().getDimension(R.dimen.x14);
        paint.setColor(getResources().getColor(R.color.colorOrange1));
        setTextColor(getResources().getColor(R.color.colorWhite));
        // Adds the triangle width to whatever left padding the layout gave, so the text starts
        // right of the triangle's base: 8px of padding plus a 14px triangle starts the text at
        // 22px.
        setPadding(getPaddingLeft() + triangleWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        path.reset();
        // The outline runs from the tip at mid-height on the left edge to the triangle's base at
        // top and bottom, with a rectangle over the rest of the width.
        path.moveTo(0, h / 2f);
        path.lineTo(triangleWidth, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth(), h);
        path.lineTo(triangleWidth, h);
        path.close();
        canvas.drawPath(path, paint);
        // Drawn after the fill, so the text lies on top of the shape.
        super.onDraw(canvas);
    }
}
