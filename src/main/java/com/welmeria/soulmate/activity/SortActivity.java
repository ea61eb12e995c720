/*
 * Shows a fixed list of sort rows and returns the chosen one to the caller. A tap on a row becomes
 * an order-type code plus that row's own text, packed into a result Intent just before the screen
 * closes. The back button closes without setting a result, so the caller receives the default
 * cancel result instead of a choice.
 */
package com.welmeria.soulmate.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.EmptyPresenter;

/**
 * 疏解师列表的排序方式。选中的一项以 type（即列表请求的 order_type）和 type_name（显示的名字）返回给
 * CounselorListActivity。
 */
public class SortActivity extends BaseActivity<IView<String>, EmptyPresenter> implements IView<String> {

    /**
     * Bound by SortActivity_ViewBinding, which also routes its clicks to onViewClicked.
     */
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sort;
    }

    @Override
    public void initView() {
        headTitle.setText("排序");
    }

    /**
     * order_type：0 综合排序，1 价格从低到高，2 价格从高到低，3 接单最多，4 好评最多
     */
    @OnClick({R.id.head_back, R.id.tv_sort_all, R.id.tv_sort_price_up, R.id.tv_sort_price_down, R.id.tv_sort_order, R.id.tv_sort_star})
    public void onViewClicked(View view) {
        // Java's definite-assignment rule accepts the read below only because the default branch
        // returns.
        String type;
        switch (view.getId()) {
            case R.id.tv_sort_all:
                type = "0";
                break;
            case R.id.tv_sort_price_up:
                type = "1";
                break;
            case R.id.tv_sort_price_down:
                type = "2";
                break;
            case R.id.tv_sort_order:
                type = "3";
                break;
            case R.id.tv_sort_star:
                type = "4";
                break;
            // Reached by head_back, the only bound id without a case; leaving without setResult
            // gives the caller a cancel.
            default:
                outLogFinish();
                return;
        }
        Intent data = new Intent();
        data.putExtra("type", type);
        // The label is read from the tapped row, so the cast needs every sort row in the layout to
        // be a TextView, and editing a row's text changes what is returned.
        data.putExtra("type_name", ((TextView) view).getText().toString());
        // setResult has to come before finish() for the result to reach the caller.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * The IView callbacks are empty because this screen sends no request.
     */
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
}
