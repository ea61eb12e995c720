/*
 * Withdrawal screen: launch passes the available balance as the "price" extra, and initView shows
 * it as the total. A tap on the submit view checks that the account, name and amount fields are
 * filled and that the amount parses to a nonzero number, then asks the WalletPresenter for request
 * 0. Results come back through resultSuccess keyed by that number. A "002" code on request 0 shows
 * the message, refreshes the balance with request 1 and opens DepositSuccessActivity with the
 * typed account and amount; request 1 writes the refreshed revenue figure into the total.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.wallet.WalletDetailRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.WalletPresenter;

/**
 * 提现页面
 */
public class DepositActivity extends BaseActivity<IView<String>, WalletPresenter> implements IView<String> {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.ed_input_zfb)
    EditText edInputZfb;
    @BindView(R.id.ed_input_name)
    EditText edInputName;
    @BindView(R.id.ed_input_money)
    EditText edInputMoney;
    @BindView(R.id.tv_money_total)
    TextView tvMoneyTotal;
    @BindView(R.id.tv_deposit_now)
    TextView tvDepositNow;
    /**
     * Balance string taken from the launching Intent; it is only read in initView.
     */
    private String money;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_deposit;
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public void initView() {
        headTitle.setText("提现");
        // The extra may be absent, and when the string is null or empty the total view keeps its
        // layout text.
        money = getIntent().getStringExtra("price");
        if (!(TextUtils.isEmpty(money))) {
            tvMoneyTotal.setText(money);
        }
    }

    public static void launch(Context context, String money) {
        Intent intent = new Intent(context, DepositActivity.class);
        intent.putExtra("price", money);
        context.startActivity(intent);
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int page, String res) {
        // The page number is the request id given to the presenter: 0 for the withdrawal and 1 for
        // the wallet refresh.
        switch (page) {
            case 0:
                BaseEntity response = UtilsGson.getModelfromJson(res, BaseEntity.class);
                if (response != null) {
                    // Any other code, including a null one, falls to the else branch and only
                    // shows the server message.
                    if ("002".equals(response.getCode())) {
                        UtilsToast.showToast(response.getMsg());
                        getPresenter().getWalletDetail(1);
                        // The success screen reads the edit texts at response time, so it shows
                        // whatever the fields hold when the reply arrives.
                        DepositSuccessActivity.launch(context, edInputZfb.getText().toString(), edInputMoney.getText().toString());
                    } else {
                        UtilsToast.showToast(response.getMsg());
                    }
                }
                break;
            case 1:
                WalletDetailRequest walletResponse = UtilsGson.getModelfromJson(res, WalletDetailRequest.class);
                if (walletResponse != null && walletResponse.getCode().equals("002")) {
                    tvMoneyTotal.setText(walletResponse.getData().getMy_revenue());
                }
                break;
        }
    }

    @Override
    public void resultFailure(String msg) {

    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.head_back, R.id.tv_deposit_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.tv_deposit_now:
                if (TextUtils.isEmpty(edInputZfb.getText().toString())) {
                    UtilsToast.showToast("支付宝账号不能空");
                    return;
                }

                if (TextUtils.isEmpty(edInputName.getText().toString())) {
                    UtilsToast.showToast("名字不能空");
                    return;
                }

                if (TextUtils.isEmpty(edInputMoney.getText().toString())) {
                    UtilsToast.showToast("请输入提款金额");
                    return;
                }

                try {
                    // The parse only validates; the raw field text is sent, not this double. For
                    // example, "0.00" parses to 0 and is stopped here, while "abc" throws and
                    // shows the enter-amount toast.
                    double amount = Double.parseDouble(edInputMoney.getText().toString());
                    if (amount == 0) {
                        UtilsToast.showToast("提现金额不能为0");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UtilsToast.showToast("请输入提款金额");
                    return;
                }

                getPresenter().getWalletDeposit(0, edInputZfb.getText().toString(), edInputName.getText().toString(), edInputMoney.getText().toString(), "0");
                break;
        }
    }
}
