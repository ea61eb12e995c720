/*
 * A ListView that, when nested in a ScrollView, asks for as much height as its rows need, so the
 * whole list is measured and laid out instead of being clipped.
 */
package com.welmeria.soulmate.view.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ListViewForScrollView extends ListView{
    public ListViewForScrollView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
    {
        super(paramContext, paramAttributeSet, paramInt);
    }

    public ListViewForScrollView(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    public ListViewForScrollView(Context paramContext)
    {
        super(paramContext);
    }

    // Measure with the largest AT_MOST height so every item is laid out inside a ScrollView
    @Override
    protected void onMeasure(int paramInt1, int paramInt2)
    {
        // The height is shifted right by two because MeasureSpec keeps the mode in the top two
        // bits; Integer.MAX_VALUE itself would overflow into them.
        super.onMeasure(paramInt1,View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }

}
