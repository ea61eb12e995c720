/*
 * Renders a help-request message row. The constructor looks up the title, confirm and no-use views
 * in the item view, and layoutVariableViews fills them from a CustomHelpMessageBean, choosing the
 * text by whether the current user sent the message. In both cases a tap on the counselor confirm
 * view posts an Event with code 40 and the message bean on the default EventBus, for a subscriber
 * to handle.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.soul_base_library.bean.Event;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomHelpMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.ypy.eventbus.EventBus;

public class CustomHelpMessageHolder extends MessageContentHolder {
    public static final String TAG = CustomHelpMessageHolder.class.getSimpleName();

    TextView tvTitle;
    TextView tvConfirmCustomer;
    TextView tvConfirmCounselor;
    TextView btnNoUse;
    public CustomHelpMessageHolder(View itemView) {
        super(itemView);
        this.tvTitle = itemView.findViewById(R.id.tv_title);

        this.tvConfirmCustomer = itemView.findViewById(R.id.tv_confirm_customer);
        this.tvConfirmCounselor = itemView.findViewById(R.id.tv_confirm_counselor);
        this.btnNoUse = itemView.findViewById(R.id.btn_no_use);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_help_message_layout;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean message, int position) {
        if (message instanceof CustomHelpMessageBean) {
            CustomHelpMessageBean messageBean = (CustomHelpMessageBean) message;
            // Sent messages show a fixed prompt centred; received ones show the payload's cus_txt
            // aligned left.
            if (messageBean.isSelf()) {
                tvTitle.setText("您向用户推荐了疏解助理\n请耐心等待...");
                tvTitle.setGravity(Gravity.CENTER);
                tvConfirmCustomer.setText("");
                tvConfirmCounselor.setVisibility(View.VISIBLE);
                // The listener is replaced on every bind, so a recycled holder posts the bean
                // bound at its current position.
                tvConfirmCounselor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new Event(40, messageBean));
                    }
                });
            } else {
                // getCus_txt forwards to the bean's parsed payload, so this needs onProcessMessage
                // to have parsed it.
                tvTitle.setText(messageBean.getCus_txt());
                tvTitle.setGravity(Gravity.LEFT);

                btnNoUse.setText("该推荐已失效");
                tvConfirmCustomer.setText("");

                tvConfirmCounselor.setVisibility(View.VISIBLE);
                // Received messages hide the customer confirm view and keep the counselor one, so
                // both branches offer the same tap action.
                tvConfirmCustomer.setVisibility(View.GONE);
                tvConfirmCounselor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new Event(40, messageBean));
                    }
                });
            }
        }
    }
}
