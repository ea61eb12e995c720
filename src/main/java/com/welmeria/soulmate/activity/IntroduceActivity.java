/*
 * Shows a static service-agreement screen: it inflates the layout, binds the header views, sets
 * the title and closes when the back area is tapped.
 */
package com.welmeria.soulmate.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmeria.soulmate.R;

public class IntroduceActivity extends AppCompatActivity {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        headTitle.setText("服务协议");

    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        finish();
    }
}
