/*
 * Screen for editing a counselor's self-introduction. launch starts it for a result with the
 * current text. initView puts that text in the editor and shows a submit button, and a text
 * watcher updates a counter against 5000. Submit sends the text to the presenter under "des". When
 * resultSuccess sees tag 0 with a successful response, it sets RESULT_OK and finishes. The same
 * click handler also opens an example screen and a customer-service chat.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.UserPresenter;
import com.welmeria.soulmate.util.UtilsChat;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.permission.RxPermissions;

/**
 * 自我介绍编辑
 */
public class CounselorIntroduceActivity extends BaseActivity<IView<String>, UserPresenter> implements IView<String> {
    @BindView(R.id.head_back) RelativeLayout headBack;
    @BindView(R.id.head_title) TextView headTitle;
    @BindView(R.id.head_edit) TextView headEdit;
    @BindView(R.id.tv_show_example) TextView tvShowExample;
    @BindView(R.id.ed_input) EditText edInput;
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.rl_head_right) RelativeLayout rlHeadRight;
    /**
     * Text received through the intent; it is used only to fill the editor.
     */
    private String content;

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.counselor_activity_introduce;
    }

    @Override
    public void initView() {
        headTitle.setVisibility(View.VISIBLE);
        // Reads the same "/Timer/filter" key that launch writes.
        content = getIntent().getStringExtra("/Timer/filter");
        edInput.setText(content);
        headEdit.setText("提交");
        headEdit.setTextColor(context.getResources()
                                     .getColor(R.color.colorBlue));
        headEdit.setVisibility(View.VISIBLE);
        headTitle.setText("自我介绍");
    }

    @Override
    public void initListener() {
        super.initListener();
        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is set only from this watcher and shows the length after each edit,
                // for example "(120/5000)". It does not cap input.
                tvNum.setText("(" + s.toString().length() + "/5000)");
            }
        });
    }

    public static void launch(Activity activity, String content) {
        Intent intent = new Intent(activity, CounselorIntroduceActivity.class);
        intent.putExtra("/Timer/filter", content);
        // Request code 1 identifies this screen's result in the caller.
        activity.startActivityForResult(intent, 1);
    }

    @OnClick({R.id.head_back, R.id.head_edit, R.id.tv_show_example, R.id.rl_head_right}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                // Back calls finish directly, while the success path uses outLogFinish.
                finish();
                break;
            case R.id.head_edit:
                // Empty text gets a warning and no request is sent.
                if (TextUtils.isEmpty(edInput.getText()
                                              .toString())) {
                    UtilsSnack.getInstance(activity)
                              .showWaring("请输入您的自我介绍！");
                } else {
                    // 0 is the request tag that resultSuccess checks.
                    getPresenter().userEditMsg(0, "des", edInput.getText()
                                                               .toString());
                }
                break;
            case R.id.tv_show_example:
                startActivity(new Intent(context, IntroduceNoteActivity.class));
                break;
            case R.id.rl_head_right://客服
                // A new RxPermissions for this activity is handed to the chat helper on each
                // click.
                UtilsChat.startServerChat(context, new RxPermissions(this));
                break;
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int tag, String result) {
        // Other tags and unsuccessful responses leave the screen open; resultFailure does nothing.
        if (tag == 0) {
            BaseEntity baseEntity = UtilsGson.getModelfromJson(result, BaseEntity.class);
            if (UtilsGson.isSuccess(baseEntity)) {
                setResult(RESULT_OK);
                outLogFinish();
            }
        }

    }

    @Override
    public void resultFailure(String err) {

    }
}
