// Stand-in for TUIKit tuiconversation's TUIConversationFragment (TUIKit source module, not served): a plain list of the logged-in user's conversations from the IM stand-in, each with the peer's name, the last message and the unread count, reloaded when shown and when the unread total changes. On top, as the app's copy of the module had them, the rows for system messages and customer service, which post EventMessage 0 and 1.
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.EventMessage;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemClickListener;
import com.ypy.eventbus.EventBus;

import java.util.List;

public class TUIConversationFragment extends Fragment {
    private LinearLayout list;
    private OnItemClickListener onItemClickListener;
    private final V2TIMConversationListener unreadListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            load();
        }
    };

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        V2TIMManager.getConversationManager().addConversationListener(unreadListener);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        V2TIMManager.getConversationManager().removeConversationListener(unreadListener);
    }

    private void load() {
        // Asks for every conversation in one call that returns a List. The IM SDK's
        // V2TIMConversationManager instead pages the list with a sequence number and a count, and
        // hands back a V2TIMConversationResult.
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> conversations) {
                if (isAdded() && list != null) {
                    show(conversations);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (isAdded() && list != null) {
                    show(java.util.Collections.emptyList());
                }
            }
        });
    }

    private void show(List<V2TIMConversation> conversations) {
        list.removeAllViews();
        row("系统消息", "平台通知与订单消息", 0).setOnClickListener(v -> EventBus.getDefault().post(new EventMessage(0)));
        row("在线客服", "有问题请联系客服", 0).setOnClickListener(v -> EventBus.getDefault().post(new EventMessage(1)));
        for (int i = 0; i < conversations.size(); i++) {
            V2TIMConversation c = conversations.get(i);
            V2TIMMessage last = c.getLastMessage();
            final ConversationInfo info = new ConversationInfo();
            info.setId(c.getUserID());
            info.setTitle(c.getShowName());
            info.setIconPath(c.getFaceUrl());
            info.setUnRead(c.getUnreadCount());
            info.setLastMessageText(last.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                    ? last.getTextElem().getText() : last.getCustomElem().getDescription());
            final int position = i;
            row(info.getTitle(), info.getLastMessageText(), info.getUnRead()).setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, info);
                }
            });
        }
    }

    private View row(String title, String text, int unread) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(32, 24, 32, 24);
        LinearLayout top = new LinearLayout(getContext());
        TextView name = new TextView(getContext());
        name.setText(title);
        name.setTextSize(16);
        name.setTextColor(Color.parseColor("#333333"));
        name.setTypeface(Typeface.DEFAULT_BOLD);
        top.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (unread > 0) {
            TextView badge = new TextView(getContext());
            badge.setText(unread > 99 ? "99+" : String.valueOf(unread));
            badge.setTextColor(Color.WHITE);
            badge.setBackgroundColor(Color.parseColor("#E53935"));
            badge.setPadding(12, 2, 12, 2);
            top.addView(badge);
        }
        row.addView(top);
        TextView last = new TextView(getContext());
        last.setText(text);
        last.setSingleLine(true);
        last.setTextColor(Color.parseColor("#999999"));
        row.addView(last);
        list.addView(row);
        return row;
    }
}
