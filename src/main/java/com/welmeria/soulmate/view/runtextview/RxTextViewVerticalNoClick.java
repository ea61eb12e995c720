/*
 * Runs the same vertical text carousel as RxTextViewVertical, with the same call order: style,
 * then setAnimTime, then setTextStillTime, then start. Its text views get no click listener, so
 * taps are not turned into item indexes. Restarts work by clearing the Handler's queue:
 * startAutoScroll empties it before posting the first tick, and the stop message only removes
 * pending ticks.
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
public class RxTextViewVerticalNoClick extends TextSwitcher implements ViewSwitcher.ViewFactory {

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
     * Works the same as in RxTextViewVertical: it counts the lines shown since the list was set,
     * starting at -1, and the entry shown is currentId modulo the list size.
     */
    private int currentId = -1;
    private boolean isRun = false;
    private ArrayList<String> textList;
    private Context mContext;
    private static final int FLAG_START_AUTO_SCROLL = 0;
    private static final int FLAG_STOP_AUTO_SCROLL = 1;
    private Handler handler;
    private RxTextViewVertical.OnItemClickListener itemClickListener;


    public RxTextViewVerticalNoClick(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public RxTextViewVerticalNoClick(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        textList = new ArrayList<String>();
    }


    /**
     * Must run before setAnimTime, because makeView reads these fields when setFactory builds the
     * switcher's views.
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
        // animTime serves as both milliseconds and pixel distance; for example, 500 slides the
        // incoming line up from 500 px below over 500 ms.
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
        // Created on the calling thread's looper; startAutoScroll and stopAutoScroll post to this
        // field, so it must be set before they are called.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_START_AUTO_SCROLL:
                        if (textList.size() > 0) {
                            // Entries cycle, so with two strings the indexes shown go 0, 1, 0, 1
                            // as currentId climbs.
                            currentId++;
                            setText(textList.get(currentId % textList.size()));
                        }
                        // The next tick is queued even while the list is empty, so new text
                        // appears on the first tick after setTextList.
                        handler.sendEmptyMessageDelayed(FLAG_START_AUTO_SCROLL, time);
                        break;
                    case FLAG_STOP_AUTO_SCROLL:
                        // Unlike RxTextViewVertical, no restart happens here; a quick
                        // startAutoScroll clears this stop message from the queue before it is
                        // handled.
                        handler.removeMessages(FLAG_START_AUTO_SCROLL);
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
        this.textList.addAll(textList);
        // The next tick shows entry 0 again, and because the entries are copied, later changes to
        // the caller's list do not reach the carousel.
        currentId = -1;
    }

    /**********
     * 开始轮播
     **********/
    public void startAutoScroll() {
        if (!isRun) {
            isRun = true;
            // Clearing every queued message first drops any pending tick or unhandled stop, so a
            // single loop runs after a restart.
            handler.removeCallbacksAndMessages(null);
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
        // The size is applied in raw pixels, so the default of 16 is 16 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setClickable(true);
        return textView;
    }

    public void setOnItemClickListener(RxTextViewVertical.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
