/*
 * Draws a row of thin bars that move like an audio level meter. The constructor reads the styled
 * attributes, then builds one ImageView per bar, each only 1 pixel tall, and keeps a wrapper for
 * each in an array. start() gives every bar a vertical ScaleAnimation that reverses forever, with
 * a random peak factor, so a bar's drawn height in pixels is roughly that factor. It then posts
 * this view as a Runnable so start() runs again after one period. run() restarts only while
 * isRunning is true, so stop() ends the cycle by clearing that flag and holding all bars at scale
 * 1, and destroy() drops any pending restart.
 */
package com.welmeria.soulmate.view.customer.audiohz;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welmeria.soulmate.R;

import java.util.Random;

public class AudioChartView extends LinearLayout implements Runnable {

    private final static int DEFAULT_CHARTCOUNT = 1;
    private final static int DEFAULT_CHARTWIDTH = 20;
    private final static int DEFAULT_CHARTHEIGHT = 0;
    private final static int DEFAULT_CHARTMARGIN = 5;
    private final static int DEFAULT_CHARTDURATION = 1600;
    /**
     * One wrapper per bar, in left-to-right order. It stays null when the bar count is zero or
     * less, and start() then does nothing.
     */
    private ViewWrapper[] mViewWrapper;

    /**
     * 柱状图的个数
     */
    private int barchartCount = DEFAULT_CHARTCOUNT;

    /**
     * 每个柱状图的宽度
     */
    private int barchartWidth = DEFAULT_CHARTWIDTH;


    /**
     * 每个柱状图的高度
     */
    private int barchartHeight = DEFAULT_CHARTHEIGHT;


    /**
     * 柱状图左边距
     */
    private int barcharMarginLeft = DEFAULT_CHARTMARGIN;

    /**
     * 柱状图的动画时长
     */
    private int barchartDuration = DEFAULT_CHARTDURATION;


    /**
     * 是否正在运行
     */
    private boolean isRunning = false;


    /**
     * Fill colour, used only when myShape gives no background drawable resource.
     */
    private int barcharBackColor;

    /**
     * Background drawable resource id for each bar; 0 means none, so the colour is used instead.
     */
    private int myShape;

    public boolean isRunning() {
        return isRunning;
    }

    public AudioChartView(Context context) {
        this(context, null);
    }

    public AudioChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before addBarView(), because the bar count, size, margin and
     * background all come from them.
     */
    public AudioChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        addBarView();
    }


    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);


        // attribute indices within R.styleable.BarChartView
        final TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.BarChartView);
        // The numbers are positions in R.styleable.BarChartView, so reordering that styleable
        // changes which attribute each read gets. The defaults given here replace the DEFAULT_
        // constants above.
        barchartCount = array.getInt(2, 120);
        barchartWidth = array.getDimensionPixelSize(6, (int) context.getResources().getDimension(R.dimen.x2));
        barchartHeight = array.getDimensionPixelSize(4, (int) context.getResources().getDimension(R.dimen.x44));
        barcharMarginLeft = array.getDimensionPixelSize(1, (int) context.getResources().getDimension(R.dimen.x2));
        barchartDuration = array.getInt(3, 800);
        myShape = array.getResourceId(5, 0);
        barcharBackColor = array.getColor(0, context.getResources().getColor(R.color.colorBlue));
        array.recycle();

    }

    private void addBarView() {
        if (barchartCount <= 0) {
            return;
        }
        mViewWrapper = new ViewWrapper[barchartCount];

        for (int i = 0; i < barchartCount; i++) {
            ImageView imgv = new ImageView(getContext());
            if (myShape != 0) {
                imgv.setBackgroundResource(myShape);
            } else {
                imgv.setBackgroundColor(barcharBackColor);
            }
            // Each bar is laid out only 1 pixel tall. Its visible height comes from the vertical
            // scale factor in startAnimator, which multiplies that single pixel.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(barchartWidth, 1);
            // The fixed bottom margin lifts every bar by the same amount, so with bottom gravity
            // all bars share one baseline.
            params.setMargins(barcharMarginLeft, 0, 0, (int) getResources().getDimension(R.dimen.x58));
            imgv.setLayoutParams(params);
            addView(imgv);
            ViewWrapper wrapper = new ViewWrapper(imgv);
            mViewWrapper[i] = wrapper;
        }

    }


    public void start() {
        if (mViewWrapper != null && mViewWrapper.length > 0) {
            isRunning = true;
            Random random = new Random();
            for (int i = 0; i < mViewWrapper.length; i++) {

                // Bars are shaped by index. With barchartHeight 60, bars 21 to 39 peak anywhere in
                // 0 to 59, bars 10 to 20 and 40 to 50 in 0 to 39, and all others in 0 to 19, so
                // the middle of the row is tallest. A draw of 0 flattens the bar. Random.nextInt
                // needs a positive bound, so barchartHeight must be at least 3 for the outer bars.
                if (i >= 10 && i <= 50) {
                    if ((i >= 10 && i <= 20) || (i >= 40 && i <= 50)) {
                        startAnimator(mViewWrapper[i], random.nextInt(barchartHeight * 2 / 3));
                    } else {
                        startAnimator(mViewWrapper[i], random.nextInt(barchartHeight));
                    }
                } else {
                    startAnimator(mViewWrapper[i], random.nextInt(barchartHeight / 3));
                }
            }

            // Removing first keeps only one pending restart, however often start() is called.
            removeCallbacks(this);
            postDelayed(this, barchartDuration);
        }
    }


    public void destroy() {
        removeCallbacks(this);
    }

    /**
     * Scale 1 holds each bar at its 1-pixel laid-out height. A restart that is already posted
     * still fires, but run() skips it because the flag is now false.
     */
    public void stop() {
        isRunning = false;
        for (int i = 0; i < mViewWrapper.length; i++) {
            startAnimator(mViewWrapper[i], 1);
        }
    }


    private void startAnimator(ViewWrapper wrapper, int sy) {
        wrapper.getTarget().clearAnimation();
        // Scales only the Y axis, from 1 to sy, about the view's current centre given in pixels
        // (Animation.ABSOLUTE).
        ScaleAnimation sa = new ScaleAnimation(1.0f, 1.0f, 1.0f, sy, Animation.ABSOLUTE, wrapper.getTarget().getWidth() / 2.0f, Animation.ABSOLUTE, wrapper.getTarget().getHeight() / 2.0f);
        // The bar grows for half the period and, with REVERSE, shrinks back for the other half.
        // One full rise and fall therefore lasts barchartDuration, which matches the delay before
        // start() picks new peaks.
        sa.setDuration(barchartDuration / 2);
        sa.setFillAfter(true);
        sa.setFillBefore(true);
        sa.setRepeatMode(Animation.REVERSE);
        sa.setRepeatCount(Animation.INFINITE);
        wrapper.getTarget().startAnimation(sa);
    }

    /**
     * Reads and writes the bar's layout params directly; each setter calls requestLayout() so the
     * new size takes effect.
     */
    private static class ViewWrapper {
        public View mTarget;

        public ViewWrapper(View target) {
            mTarget = target;
        }

        public int getWidth() {
            return mTarget.getLayoutParams().width;
        }

        public void setWidth(int width) {
            mTarget.getLayoutParams().width = width;
            mTarget.requestLayout();
        }

        public View getTarget() {
            return mTarget;
        }

        public int getHeight() {
            return mTarget.getLayoutParams().height;
        }

        public void setHeight(int height) {
            mTarget.getLayoutParams().height = height;
            mTarget.requestLayout();
        }
    }


    @Override
    public void run() {
        if (isRunning) {
            start();
        }
    }
}
