/*
 * Cycles a list of strings in a single-line TextSwitcher, sliding each new line up into view at a
 * fixed interval, and reports taps with the index of the line shown. The setup order matters.
 * setText(size, padding, color) must come before setAnimTime, because setAnimTime registers this
 * class as the factory and the switcher builds its text views at that point. setTextStillTime
 * creates the Handler that startAutoScroll and stopAutoScroll post to, so it must come before
 * both. All scrolling runs as messages on that Handler, and currentId is the shared position read
 * by both the scroll loop and the click listener.
 */
package com.welmeria.soulmate.view.runtextview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * 一个垂直滚动TextView，继承自TextSwitcher
 *
 */
public class RxTextViewVertical extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**************
     * 开始自动滚动
     **************/
    private static final int FLAG_START_AUTO_SCROLL = 0;

    /**************
     * 停止自动滚动
     **************/
    private static final int FLAG_STOP_AUTO_SCROLL = 1;

    /**************
     * 每次显示的文本内容(字体大小)
     **************/
    private int mTextSize = 16;

    /**************
     * 文本内边距
     **************/
    private int mPadding = 0;

    /**************
     * 文本颜色
     **************/
    private int textColor = Color.BLACK;

    /**
     * Counts the lines shown since the list was last set, with -1 meaning none yet; the index
     * shown is currentId modulo the list size.
     */
    private int currentId = -1;
    private boolean isRun = false;
    private ArrayList<String> textList;
    private Context mContext;

    /**************
     * 定时任务，按设定的间隔发送消息，达到切换文本的目的
     **************/
    private Handler handler;

    private OnItemClickListener itemClickListener;

    public RxTextViewVertical(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public RxTextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        textList = new ArrayList<String>();
    }

    /**
     * This affects only text views made after the call, because makeView reads these fields when
     * the factory builds its views.
     */
    public void setText(int mTextSize, int mPadding, int textColor) {
        this.mTextSize = mTextSize;
        this.mPadding = mPadding;
        this.textColor = textColor;
    }

    /**********
     * 设置动画时间
     *
     * @param animTime 动画时长
     **********/
    public void setAnimTime(long animTime) {
        setFactory(this);
        // animTime is both the duration in ms and the slide distance in pixels; with 300, the new
        // line rises from 300 px below over 300 ms while the old one leaves to 300 px above.
        Animation anim_in = new TranslateAnimation(0, 0, animTime, 0);
        anim_in.setDuration(animTime);
        anim_in.setInterpolator(new AccelerateInterpolator());
        Animation anim_out = new TranslateAnimation(0, 0, 0, -animTime);
        anim_out.setDuration(animTime);
        anim_out.setInterpolator(new AccelerateInterpolator());
        setInAnimation(anim_in);
        setOutAnimation(anim_out);
    }

    /**********
     * 每隔一段时间循环切换文本内容
     *
     * @param time 每次展示的间隔时间
     **********/
    public void setTextStillTime(final long time) {
        // Handler() binds to the looper of the calling thread, so this must be called on a thread
        // with a looper, normally the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        if (textList.size() > 0) {
                            // With three entries, successive ticks give currentId 0, 1, 2, 3 and
                            // show indexes 0, 1, 2, 0.
                            currentId++;
                            setText(textList.get(currentId % textList.size()));
                        }
                        // The next tick is rescheduled even when the list is empty, so text starts
                        // showing on the first tick after setTextList fills the list.
                        handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, time);
                        break;
                    case FLAG_STOP_AUTO_SCROLL:
                        // Drops the pending tick; if startAutoScroll ran again before this message
                        // was handled, isRun is already true, so one fresh tick restarts a single
                        // loop.
                        handler.removeMessages(FLAG_START_AUTO_SCROLL);
                        if (isRun) {
                            handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
                        }
                        break;
                }
            }
        };
    }

    /**********
     * 设置文本列表
     *
     * @param textList 每次循环的文本内容
     **********/
    public void setTextList(ArrayList<String> textList) {
        this.textList.clear();
        // Entries are copied into the view's own list, so later changes to the caller's list do
        // not affect the loop.
        this.textList.addAll(textList);
        // Resetting to -1 makes the next tick show entry 0 and ignores taps until that tick.
        currentId = -1;
    }

    /**********
     * 开始轮播
     **********/
    public void startAutoScroll() {
        // The isRun guard stops repeated calls from posting extra ticks and running two loops at
        // once.
        if (!isRun) {
            isRun = true;
            handler.sendEmptyMessage(FLAG_START_AUTO_SCROLL);
        }
    }

    /**********
     * 停止轮播
     **********/
    public void stopAutoScroll() {
        if (isRun) {
            isRun = false;
            handler.sendEmptyMessage(FLAG_STOP_AUTO_SCROLL);
        }
    }

    public boolean isRun() {
        return isRun;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setMaxLines(1);
        textView.setPadding(mPadding, mPadding, mPadding, mPadding);
        textView.setTextColor(textColor);
        // The size is applied in raw pixels, so the default of 16 means 16 px, not scaled units.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setClickable(true);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A currentId of -1 means no line has been shown yet, so taps before the first
                // tick, or right after setTextList, report nothing.
                if (itemClickListener != null && textList.size() > 0 && currentId != -1) {
                    itemClickListener.onItemClick(currentId % textList.size());
                }
            }
        });
        return textView;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
