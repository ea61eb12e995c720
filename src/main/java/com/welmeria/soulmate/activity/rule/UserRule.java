/*
 * Shows the user agreement screen with the same layout as SecretRule: initView sets the header
 * title and loads the agreement text from a string resource, and the back header finishes the
 * activity.
 */
package com.welmeria.soulmate.activity.rule;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;

public class UserRule extends TranslucentBarBaseActivity {
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.content)
    TextView content;

    @Override
    public void initView() {
        headTitle.setText("用户协议");
        content.setText(R.string.user_rule);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_rule;
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        finish();
    }
}
