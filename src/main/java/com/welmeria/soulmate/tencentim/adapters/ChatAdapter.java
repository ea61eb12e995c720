/*
 * List adapter for chat messages. Each row inflates the resource layout once and builds a
 * ViewHolder that appends a time line, a left panel with avatar and message area, and a right
 * panel; the holder is kept in the row's tag. For each position the message fills the holder
 * itself through showMessage, so the drawing of each message kind lives in Message, not here.
 */
package com.welmeria.soulmate.tencentim.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.tencentim.model.Message;

import java.util.List;

/**
 * 聊天消息列表：每条消息自己显示在 ViewHolder 里（对方在左，自己在右）。
 * 行布局为 resource，其中的时间、头像和左右气泡在这里加入。
 */
public class ChatAdapter extends ArrayAdapter<Message> {

    private final int resourceId;

    public ChatAdapter(Context context, int resource, List<Message> objects) {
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
            // Recycled rows reuse their holder, so the views are added only once per row.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Message data = getItem(position);
        if (data != null) {
            data.showMessage(viewHolder, getContext());
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView time;
        public LinearLayout leftPanel;
        public LinearLayout rightPanel;
        public ImageView leftAvatar;
        public LinearLayout leftMessage;
        public LinearLayout rightMessage;

        ViewHolder(LinearLayout row) {
            Context context = row.getContext();
            time = new TextView(context);
            time.setGravity(Gravity.CENTER);
            row.addView(time);
            leftPanel = new LinearLayout(context);
            leftAvatar = new ImageView(context);
            leftAvatar.setImageResource(R.drawable.ic_place_head);
            // 96 by 96 in pixels, as LayoutParams take pixel sizes.
            leftPanel.addView(leftAvatar, new LinearLayout.LayoutParams(96, 96));
            leftMessage = new LinearLayout(context);
            leftPanel.addView(leftMessage);
            row.addView(leftPanel);
            rightPanel = new LinearLayout(context);
            // With the panel as wide as the row, END gravity pushes rightMessage to the far side.
            rightPanel.setGravity(Gravity.END);
            rightMessage = new LinearLayout(context);
            rightPanel.addView(rightMessage);
            row.addView(rightPanel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
