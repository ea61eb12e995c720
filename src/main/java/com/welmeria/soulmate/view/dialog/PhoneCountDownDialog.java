/*
 * Shows a small notice whose close view also serves as a countdown label, and closes the notice
 * when the countdown ends. show starts a TimeCount built with the handler. The handler turns
 * message 99 into the remaining seconds on the label and message 100 into dismiss. dismiss cancels
 * and drops the TimeCount, so each later show builds a fresh one.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.util.TimeCount;

public class PhoneCountDownDialog extends Dialog {
    private View view;
    private TextView tvCountDownShow;
    private TimeCount timeCount;

    public PhoneCountDownDialog(Context context) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_phone_countdown_layout, null);
        this.setContentView(view);
        // The back key can close the dialog, but touches outside it cannot.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        getWindow().setLayout((int) (getContext().getResources().getDimension(R.dimen.x475)), (int) (getContext().getResources().getDimension(R.dimen.x231)));
        tvCountDownShow = view.findViewById(R.id.tv_count_down_show);
        tvCountDownShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneCountDownDialog.this.dismiss();
            }
        });

    }

    /**
     * Handler's no-argument constructor binds to the Looper of the thread that creates the dialog,
     * so handleMessage runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 99:
                    // msg.obj must hold a Long, because the cast to long unboxes it. Any other
                    // object type throws ClassCastException.
                    tvCountDownShow.setText("我知道了" + " （" + ((long) msg.obj) + "s）");
                    break;
                case 100:
                    // Message 100 closes the dialog through the overridden dismiss, which also
                    // stops the timer.
                    dismiss();
                    break;

            }
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        handler.removeCallbacks(null);
    }

    @Override
    public void show() {
        super.show();
        startCountDown();
    }

    private void startCountDown() {
        if (timeCount != null) {
            timeCount.start();
        } else {
            // Built with 10000 and 1000 plus the handler, which TimeCount keeps for its messages.
            timeCount = new TimeCount(10000, 1000, handler);
        }
        timeCount.start();
    }


}
