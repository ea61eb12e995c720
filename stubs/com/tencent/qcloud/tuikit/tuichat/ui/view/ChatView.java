// Stand-in for TUIKit tuichat's ChatView (TUIKit source module, not served): the chat page's body, a plain message list (custom messages shown by the holders TUIChatService registers) over an input and a send button.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TextMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.List;

public class ChatView extends LinearLayout {
    private final RecyclerView messageList;
    private final EditText input;
    private C2CChatPresenter presenter;

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        messageList = new RecyclerView(context);
        messageList.setId(R.id.chat_message_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        addView(messageList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        input.setId(R.id.chat_message_input);
        input.setHint("请输入消息");
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setId(R.id.chat_send_btn);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text) && presenter != null) {
                input.setText("");
                sendMessage(ChatMessageBuilder.buildTextMessage(text), false);
            }
        });
        bar.addView(send);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
        final List<TUIMessageBean> messages = presenter.getMessages();
        final RecyclerView.Adapter<MessageContentHolder> adapter = new RecyclerView.Adapter<MessageContentHolder>() {
            @Override
            public int getItemViewType(int position) {
                return TUIChatService.getViewType(messages.get(position));
            }

            @NonNull
            @Override
            public MessageContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                if (viewType == 0) {
                    return new TextMessageHolder(row);
                }
                try {
                    return TUIChatService.getHolderClass(viewType).getConstructor(android.view.View.class).newInstance(row);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onBindViewHolder(@NonNull MessageContentHolder holder, int position) {
                holder.layoutViews(messages.get(position), position);
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        };
        messageList.setAdapter(adapter);
        presenter.setOnChanged(() -> {
            adapter.notifyDataSetChanged();
            if (!messages.isEmpty()) {
                messageList.scrollToPosition(messages.size() - 1);
            }
        });
    }

    public void setDraft(String text) {
        input.setText(text);
    }

    /** Shows a message in the list and sends it to the chat's peer (a retried one is sent anew). */
    public void sendMessage(TUIMessageBean msg, boolean retry) {
        // The retry flag is ignored in this stub, so a retried message is always added to the list
        // again as a new entry, while TUIKit's ChatView passes the flag on to its presenter.
        presenter.sendMessage(msg);
    }
}
