/*
 * List adapter for conversations. Each row inflates the resource layout once and gets a ViewHolder
 * that builds a top line of avatar, name, time and unread badge with the last message below it;
 * the holder is kept in the row's tag. getView then fills those views from the Conversation at the
 * position, formatting the time with TimeUtil.
 */
package com.welmeria.soulmate.tencentim.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmeria.soulmate.tencentim.model.Conversation;
import com.welmeria.soulmate.tencentim.utils.TimeUtil;

import java.util.List;

/**
 * 会话列表：头像、名称（没有名称时显示对方 id）、时间、最后一条消息和未读数。
 * 行布局为 resource，其中的控件在这里加入。
 */
public class ConversationAdapter extends ArrayAdapter<Conversation> {

    private final int resourceId;

    public ConversationAdapter(Context context, int resource, List<Conversation> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
            viewHolder = new ViewHolder((LinearLayout) convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Conversation data = getItem(position);
        viewHolder.avatar.setImageResource(data.getAvatar());
        // TextUtils.isEmpty covers both null and empty, so either case shows getIdentify instead.
        viewHolder.name.setText(TextUtils.isEmpty(data.getName()) ? data.getIdentify() : data.getName());
        viewHolder.time.setText(TimeUtil.getChatTimeStr(data.getLastMessageTime()));
        viewHolder.lastMessage.setText(data.getLastMessageSummary());
        long unread = data.getUnreadNum();
        // A count of 0 hides the badge; its text is still set below but not shown.
        viewHolder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // Counts over 99 are capped: 150 shows 99+, while 99 shows 99.
        viewHolder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        return convertView;
    }

    static class ViewHolder {
        ImageView avatar;
        TextView name;
        TextView time;
        TextView lastMessage;
        TextView unread;

        ViewHolder(LinearLayout row) {
            Context context = row.getContext();
            LinearLayout top = new LinearLayout(context);
            avatar = new ImageView(context);
            top.addView(avatar, new LinearLayout.LayoutParams(96, 96));
            name = new TextView(context);
            name.setTextColor(Color.parseColor("#333333"));
            // Width 0 with weight 1 lets the name take the space left over, which pushes the time
            // and badge to the end of the line.
            top.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            time = new TextView(context);
            time.setTextColor(Color.parseColor("#999999"));
            top.addView(time);
            unread = new TextView(context);
            unread.setTextColor(Color.WHITE);
            unread.setBackgroundColor(Color.parseColor("#E53935"));
            top.addView(unread);
            row.addView(top);
            lastMessage = new TextView(context);
            lastMessage.setSingleLine(true);
            lastMessage.setTextColor(Color.parseColor("#666666"));
            row.addView(lastMessage);
        }
    }
}
