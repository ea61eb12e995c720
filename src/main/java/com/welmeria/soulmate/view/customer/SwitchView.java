package com.welmeria.soulmate.view.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welmeria.soulmate.R;

/**
 * On/off switch. A tap asks the listener to switch (toggleToOn / toggleToOff) and the listener
 * decides by calling setOpened; with no listener the tap switches it directly.
 */
public class SwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int onColor;
    private final int offColor;
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onColor = getResources().getColor(R.color.colorGreen1);
        offColor = getResources().getColor(R.color.colorSwitchOff);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    setOpened(!opened);
                } else if (opened) {
                    listener.toggleToOff(SwitchView.this);
                } else {
                    listener.toggleToOn(SwitchView.this);
                }
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        setSelected(opened);
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) getResources().getDimension(R.dimen.x91), widthMeasureSpec),
                resolveSize((int) getResources().getDimension(R.dimen.x52), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(opened ? onColor : offColor);
        canvas.drawRoundRect(rect, r, r, paint);
        // The knob sits at the right end when on and at the left end when off.
        paint.setColor(getResources().getColor(R.color.colorWhite));
        float margin = h / 12f;
        canvas.drawCircle(opened ? w - r : r, r, r - margin, paint);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}
