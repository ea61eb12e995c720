/*
 * Binds an order-invite bubble. The sender sees a fixed centered title and a waiting label. The
 * receiver sees the invite text and an accept control that posts the message bean on EventBus for
 * another screen to act on.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.soul_base_library.bean.Event;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomOrderMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.ypy.eventbus.EventBus;

/**
 * 订单邀请消息：用户点“接受”后发 Event 28，由聊天页弹出付款
 */
public class CustomOrderMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomOrderMessageHolder.class.getSimpleName();

    TextView tvTitle;
    TextView tvConfirmCustomer;
    TextView btnNoUse;

    public CustomOrderMessageHolder(View itemView) {
        super(itemView);
        this.tvTitle = itemView.findViewById(R.id.tv_title);
        this.tvConfirmCustomer = itemView.findViewById(R.id.tv_confirm_customer);
        this.btnNoUse = itemView.findViewById(R.id.btn_no_use);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_order_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean message, int position) {
        // Other message types leave the views as they were.
        if (message instanceof CustomOrderMessageBean) {
            CustomOrderMessageBean messageBean = (CustomOrderMessageBean) message;
            // Both branches set every view's visibility because a recycled holder keeps the state
            // of the message it showed before.
            if (messageBean.isSelf()) {
                tvTitle.setText("订单邀请");
                tvTitle.setGravity(Gravity.CENTER);
                tvConfirmCustomer.setVisibility(View.GONE);
                btnNoUse.setVisibility(View.VISIBLE);
                btnNoUse.setText("等待用户接受中");
            } else {
                tvTitle.setText(messageBean.getCus_txt());
                tvTitle.setGravity(Gravity.LEFT);
                btnNoUse.setVisibility(View.GONE);
                tvConfirmCustomer.setVisibility(View.VISIBLE);
                // The listener is replaced on each bind, so it captures the current bean rather
                // than the one this holder showed last.
                tvConfirmCustomer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Subscribers match on code 28; the payload is the whole bean, from which
                        // they can read the order id and type.
                        EventBus.getDefault().post(new Event(28, messageBean));
                    }
                });
            }
        }
    }
}
