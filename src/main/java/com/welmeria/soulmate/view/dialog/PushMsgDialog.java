/*
 * Shows an in-app banner at the top of the screen for a PushReceiveBean and, on tap, opens the
 * screen matching the bean's message id before closing. Both setPushReceiveBean and setMsg fill
 * the single text view, but only the bean drives navigation, so a banner filled through setMsg
 * alone ignores taps. Swiping up or sideways also closes it. Every dismiss cancels the
 * notification with id 1000 through the NotificationManager fetched at construction.
 */
package com.welmeria.soulmate.view.dialog;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.CouponListActivity;
import com.welmeria.soulmate.activity.OrderCenterActivity;
import com.welmeria.soulmate.activity.mindsocial.NewWenDaDetailActivity;
import com.welmeria.soulmate.activity.webview.WebViewBackTestActivity;
import com.welmeria.soulmate.bean.PushReceiveBean;

public class PushMsgDialog extends Dialog {
    public NotificationManager notiManager;
    private String msg;
    private View view;
    private TextView tv_content;
    private LinearLayout llParent;
    private float mCurPosX;
    private float mCurPosY;
    private float mPosX;
    private float mPosY;
    private PushReceiveBean pushReceiveBean;

    public PushMsgDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog_bgblack);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_push_msg, null);
        llParent = view.findViewById(R.id.ll_parent_layout);
        tv_content = view.findViewById(R.id.tv_content);
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pushReceiveBean != null) {
                    // Ids 1, 8, 100, 600002, 600003 and 200001 each launch an activity. Id 8
                    // passes getMsg_url and id 200001 passes getUrl, two different bean fields.
                    // Any other id launches nothing, and every branch still reaches the dismiss
                    // below.
                    switch (pushReceiveBean.getMsg_id()){
                        case 1:
                            context.startActivity(new Intent(context,CouponListActivity.class));
                            break;
                        case 8:
                            WebViewBackTestActivity.launch(context,pushReceiveBean.getMsg_url());
                            break;
                        case 100:
                            OrderCenterActivity.launch(context,1);
                            break;
                        case 600003:
                        case 600002:
                            NewWenDaDetailActivity.launch(context,pushReceiveBean.getType_id());
                            break;
                        case 200001:
                       WebViewBackTestActivity.launch(context,pushReceiveBean.getUrl());
                            break;
                        case 800800:
                            dismiss();
                            break;
                    }
                    dismiss();
                }
            }
        });

        // The manager is kept so the dismiss override can clear the matching notification.
        notiManager = ((NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE));
        setContentView(view);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        // The banner uses a fixed width and height from dimension resources rather than spanning
        // the screen.
        window.setLayout((int) getContext().getResources().getDimension(R.dimen.x517), (int) getContext().getResources().getDimension(R.dimen.x115));
        window.setWindowAnimations(R.style.animationFromTop);
    }

    public String getMsg() {
        return msg;
    }

    public void setPushReceiveBean(PushReceiveBean pushReceiveBean) {
        this.pushReceiveBean = pushReceiveBean;
        // The bean must be non-null here, because its message content is read without a check.
        if (tv_content != null) {
            tv_content.setText(pushReceiveBean.getMsg_content());
        }

    }

    public void setMsg(String msg) {
        this.msg = msg;
        if (tv_content != null) {
            tv_content.setText(msg);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // DOWN records the start point and also resets the current point, so a tap with no MOVE in
        // between measures a distance of zero.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPosX = event.getX();
                mPosY = event.getY();
                mCurPosX = mPosX;
                mCurPosY = mPosY;
                break;
            case MotionEvent.ACTION_MOVE:
                mCurPosX = event.getX();
                mCurPosY = event.getY();
                break;
            // An upward swipe closes the banner once it exceeds 25 px vertically; for example,
            // DOWN at y 80 and UP at y 40 gives -40. Otherwise a horizontal move over 35 px in
            // either direction closes it, so a downward drag closes only through the horizontal
            // test.
            case MotionEvent.ACTION_UP:
                // dismiss on an upward or horizontal swipe
                if (mCurPosY - mPosY < 0
                        && (Math.abs(mCurPosY - mPosY) > 25)) {
                    this.dismiss();
                } else if (Math.abs(mCurPosX - mPosX) > 35
                ) {
                    this.dismiss();
                }
                break;
        }
        // The event is still passed to Dialog, so its default touch handling runs after the swipe
        // check.
        return super.onTouchEvent(event);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The notification is cancelled here, so it is also cleared when the tap and swipe
        // handlers close the banner.
        notiManager.cancel(1000);
    }
}
