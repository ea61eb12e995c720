package com.welmeria.soulmate.util;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

/**
 * 倒计时：each tick sends message 99 with the seconds left (a Long) to handler, the end sends
 * message 100.
 */
public class TimeCount extends CountDownTimer {
    private final Handler handler;

    public TimeCount(long millisInFuture, long countDownInterval, Handler handler) {
        super(millisInFuture, countDownInterval);
        this.handler = handler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        handler.sendMessage(Message.obtain(handler, 99, (millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        handler.sendEmptyMessage(100);
    }
}
