package com.welmeria.soulmate.view.customer;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that does not jump to a child taking focus, such as a list inside it that has just
 * been filled. It moves only when the user drags or the code scrolls it.
 */
public class SoulScrollview extends ScrollView {

    public SoulScrollview(Context context) {
        super(context);
    }

    public SoulScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
