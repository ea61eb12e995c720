/*
 * Feedback form: the submit button checks the text, shows a loading indicator and passes the text
 * to UserPresenter as request 0. A "002" reply posts an EventBus Event with id 18 and closes the
 * screen. Any other code, or a failure, hides the loading and shows the message in an error
 * snackbar.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.UserPresenter;
import com.welmeria.soulmate.util.UtilsSnack;
import com.ypy.eventbus.EventBus;

/**
 * 本类用于: 意见反馈
 */
public class FeedBackActivity extends BaseActivity<IView<String>, UserPresenter> implements IView<String> {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.ed_input)
    EditText edInput;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fade_back;
    }

    @Override
    public void initView() {
        headTitle.setText("意见反馈");
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int page, String res) {
        switch (page) {
            case 0:
                // Loading is hidden before parsing, so it clears even when the reply cannot be
                // parsed into an entity.
                hideLoading();
                BaseEntity mBaseEntity = UtilsGson.getModelfromJson(res, BaseEntity.class);
                if (mBaseEntity != null) {
                    if (mBaseEntity.getCode().equals("002")) {
                        // The event is posted on the default bus before finish, so it goes out
                        // while this screen is still open.
                        EventBus.getDefault().post(new Event(18));
                        finish();
                    } else {
                        UtilsSnack.getInstance(activity).showError(mBaseEntity.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void resultFailure(String msg) {
        hideLoading();
        UtilsSnack.getInstance(activity).showError(msg);
    }

    @Override
    public void onRetry() {
    }

    @OnClick({R.id.head_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.btn_commit:
                String report = edInput.getText().toString();
                if (TextUtils.isEmpty(report)) {
                    UtilsSnack.getInstance(activity).showWaring("请输入您的意见！");
                } else if (report.length() < 15) {
                    UtilsSnack.getInstance(activity).showWaring("描述不能少于15字");
                } else {
                    // This showLoading is paired with hideLoading in both resultSuccess and
                    // resultFailure.
                    showLoading();
                    getPresenter().userFeedback(0, report);
                }
                break;
        }
    }

    /**
     * Starts the form with no extras; initView only sets the title.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }
}
