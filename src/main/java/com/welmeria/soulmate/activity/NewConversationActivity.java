/*
 * Shows a screen whose header title comes from the launching intent's data URI, with the order
 * section hidden. A presenter is created, but every result callback is empty, so nothing it
 * returns changes the screen. The back header just finishes the activity.
 */
package com.welmeria.soulmate.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.ConversationPresenter;

public class NewConversationActivity extends BaseActivity<IView<Object>, ConversationPresenter> implements IView<Object> {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.ll_order_layout)
    LinearLayout llOrderLayout;

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields through the generated NewConversationActivity_ViewBinding and
        // attaches the back click.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_conversation;
    }

    @Override
    public void initView() {
        // The launching intent must carry a data URI; the title shown is that URI's "title" query
        // parameter.
        String titleString = getIntent().getData().getQueryParameter("title");
        headTitle.setText(titleString);
        llOrderLayout.setVisibility(View.GONE);
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int tag, Object data) {

    }

    @Override
    public void resultFailure(String msg) {

    }

    public static void launch() {
    }

    @Override
    public void onRetry() {

    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        finish();
    }
}
