package com.welmeria.soulmate.view.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmeria.soulmate.R;

/**
 * Lays its children out left to right and wraps to a new line when a row is full, for rows of
 * word labels. Rows past maxLine are not shown.
 */
public class WrapLayout extends ViewGroup {

    protected int maxLine = Integer.MAX_VALUE;
    private final int space;
    private int usedWidth;

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = (int) getResources().getDimension(R.dimen.x20);
    }

    /**
     * Inflates one label from the item layout (a TextView) and adds it with the given text.
     */
    protected TextView addLabel(int layoutId, CharSequence text) {
        TextView label = (TextView) LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        label.setText(text);
        addView(label);
        return label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            }
        }
        int height = place(maxWidth, false);
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /**
     * Walks the children in rows within maxWidth and returns the height used. With layout set,
     * it also places them; children beyond maxLine get an empty frame.
     */
    private int place(int maxWidth, boolean layout) {
        int left = getPaddingLeft();
        int right = maxWidth == Integer.MAX_VALUE ? Integer.MAX_VALUE : maxWidth - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        int line = 1;
        boolean full = false;
        usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (!full && x > left && (long) x + w > right) {
                if (line == maxLine) {
                    full = true;
                } else {
                    line++;
                    x = left;
                    y += lineHeight + space;
                    lineHeight = 0;
                }
            }
            if (full) {
                if (layout) {
                    child.layout(0, 0, 0, 0);
                }
                continue;
            }
            if (layout) {
                int cl = x + lp.leftMargin;
                int ct = y + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            }
            usedWidth = Math.max(usedWidth, x + w + getPaddingRight());
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
        return y + lineHeight + getPaddingBottom();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
