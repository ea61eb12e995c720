/*
 * Confirmation screen for a submitted withdrawal. launch packs the account and amount into the
 * "account" and "price" extras. onCreate binds the views and shows both values, with the amount
 * prefixed by a yuan sign. The back header and the finish view both just close the screen.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmeria.soulmate.R;

/**
 * 提款
 */
public class DepositSuccessActivity extends AppCompatActivity {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_edit)
    TextView headEdit;
    @BindView(R.id.iv_head_right_img)
    ImageView ivHeadRightImg;
    @BindView(R.id.rl_head_right)
    RelativeLayout rlHeadRight;
    @BindView(R.id.tv_zfb_account)
    TextView tvZfbAccount;
    @BindView(R.id.tv_zfb_money)
    TextView tvZfbMoney;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * Both start as empty strings, but onCreate replaces them with the extras, which are null when
     * the screen is launched without them.
     */
    private String account = "";
    private String money = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_success);
        // Binding must run after setContentView because the views are looked up in the inflated
        // layout, and the text writes below depend on it.
        ButterKnife.bind(this);
        headTitle.setText("提现成功");
        account = getIntent().getStringExtra("account");
        money = getIntent().getStringExtra("price");
        tvZfbAccount.setText(account);
        tvZfbMoney.setText("¥" + money);
    }

    public static void launch(Context context, String account, String money) {
        Intent intent = new Intent(context, DepositSuccessActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("price", money);
        context.startActivity(intent);
    }

    /**
     * Both ids lead to finish, so the two cases behave the same.
     */
    @OnClick({R.id.head_back, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.tv_finish:
                finish();
                break;
        }
    }
}
