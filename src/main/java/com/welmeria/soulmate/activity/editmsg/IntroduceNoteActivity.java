/*
 * Static screen that sets its header title and closes when back is tapped; everything else comes
 * from its layout.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;

/**
 * 介绍笔录
 */
public class IntroduceNoteActivity extends TranslucentBarBaseActivity {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_introuduce_note;
    }

    @Override
    protected void initView() {
        headTitle.setText("自我介绍");
    }

    /**
     * Takes no View, because only the back button is bound to it.
     */
    @OnClick(R.id.head_back)
    public void onViewClicked() {

        finish();
    }
}
