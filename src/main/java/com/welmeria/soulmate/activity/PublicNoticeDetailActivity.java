/*
 * Displays one system notice's title, content and formatted show time in a translucent-bar screen.
 * launch puts the PublicNoticeItem into the intent under a fixed key, and initView reads it back
 * by that same key, so both strings must match. The back view finishes the activity.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;
import com.welmeria.soulmate.bean.msg.PublicNoticeItem;
import com.welmeria.soulmate.util.UtilsDate;

public class PublicNoticeDetailActivity extends TranslucentBarBaseActivity {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.tv_ttile)
    TextView tvTtile;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    PublicNoticeItem item;

    public static void launch(Context context, PublicNoticeItem item) {
        Intent intent = new Intent(context, PublicNoticeDetailActivity.class);
        intent.putExtra("/Timer/filter", item);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_public_notice_detail;
    }

    @Override
    protected void initView() {
        headTitle.setText("疏解师公告");
        // Opening this screen without that extra leaves item null, and the lines after this throw.
        item = (PublicNoticeItem) getIntent().getSerializableExtra("/Timer/filter");
        tvTtile.setText(item.getTitle());
        tvContent.setText(item.getContent());
        // show_time must parse as a whole number for Long.valueOf, or this line throws.
        tvTime.setText(UtilsDate.getDateSecondPhp(Long.valueOf(item.getShow_time())));
    }


    @OnClick(R.id.head_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
        }
    }
}
