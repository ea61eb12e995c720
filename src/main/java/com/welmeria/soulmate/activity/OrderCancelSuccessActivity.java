/*
 * Shows the result screen after a cancellation succeeds. It makes no requests: it uses
 * EmptyPresenter, and its IView callbacks are empty. initView only sets the header title. The back
 * button posts an Event with code 18 on the default EventBus and then leaves through outLogFinish.
 */
package com.welmeria.soulmate.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.bean.Event;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.EmptyPresenter;
import com.ypy.eventbus.EventBus;

public class OrderCancelSuccessActivity extends BaseActivity<IView<String>, EmptyPresenter> implements IView<String> {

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
    @BindView(R.id.iv_statue_success)
    ImageView ivStatueSuccess;

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_cancel_success;
    }

    @Override
    public void initView() {
        headTitle.setText("订单结果");

    }

    @Override
    public void resultSuccess(int requestId, String date) {

    }

    @Override
    public void resultFailure(String date) {

    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        // Posted before outLogFinish on every back-button press, so any subscriber on the default
        // bus receives it.
        EventBus.getDefault().post(new Event(18));
        outLogFinish();
    }
}
