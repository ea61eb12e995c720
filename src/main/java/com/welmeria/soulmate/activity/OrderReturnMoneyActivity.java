/*
 * Shows the refund orders screen by placing an OrderStatueFragment, created with "0" and "5",
 * inside frame_layout. The presenter and all view callbacks do nothing here; the fragment shows
 * the list. The back arrow leaves through outLogFinish.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.fragment.OrderStatueFragment;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.EmptyPresenter;

public class OrderReturnMoneyActivity extends BaseActivity<IView<String>,EmptyPresenter> implements IView<String> {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.rl_head_right)
    RelativeLayout rlHeadRight;
    @BindView(R.id.iv_head_right_img)
    ImageView ivHeadRightImg;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void resultSuccess(int code, String data) {

    }

    @Override
    public void resultFailure(String error) {

    }

    public static void launch(Context context){
        context.startActivity(new Intent(context,OrderReturnMoneyActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fragment_layout;
    }

    @Override
    public void initView() {
        headTitle.setText("退款订单");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added, not replaced. commitAllowingStateLoss does not throw if state was
        // already saved, but such a commit may be lost when the activity is restored.
        transaction.add(R.id.frame_layout, OrderStatueFragment.newInstance("0","5"));
        transaction.commitAllowingStateLoss();
    }


    /**
     * The back arrow uses the base class's outLogFinish rather than a plain finish.
     */
    @OnClick(R.id.head_back)
    public void onViewClicked() {
        outLogFinish();
    }
}
