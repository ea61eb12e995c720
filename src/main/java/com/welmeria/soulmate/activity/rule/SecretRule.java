/*
 * Shows the privacy policy screen: initView puts a fixed title in the header and loads the policy
 * text from a string resource into the shared rule layout, and tapping the back header finishes
 * the activity.
 */
package com.welmeria.soulmate.activity.rule;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;

public class SecretRule extends TranslucentBarBaseActivity {
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.content)
    TextView content;

    @Override
    public void initView() {
        headTitle.setText("隐私政策");
        content.setText(R.string.secret_rule);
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
