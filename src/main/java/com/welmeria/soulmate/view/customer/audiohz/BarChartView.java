package com.welmeria.soulmate.view.customer.audiohz;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bouncing bar chart of the audio list's playing row. It is AudioChartView, which reads this
 * view's attributes (R.styleable.BarChartView).
 */
public class BarChartView extends AudioChartView {

    public BarChartView(Context context) {
        super(context);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
