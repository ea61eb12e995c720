package com.welmeria.soulmate.view.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.welmeria.soulmate.R;

/**
 * RelativeLayout that lays a light shade over itself while it is pressed, so a tap on an entry
 * card shows.
 */
public class ShadeRelativeLayout extends RelativeLayout {

    private final int shadeColor;

    public ShadeRelativeLayout(Context context) {
        this(context, null);
    }

    public ShadeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadeColor = getResources().getColor(R.color.colorShade);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isPressed()) {
            canvas.drawColor(shadeColor);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }
}
