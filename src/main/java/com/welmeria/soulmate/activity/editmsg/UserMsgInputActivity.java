/*
 * Screen for editing one free-text profile value, chosen by the integer type the caller passes to
 * launch: 1 for REQUEST_WORK, 2 for REQUEST_MOTTO and 3 for REQUEST_INTRODUCE. initView reads the
 * type and the current text from the intent and sets the title, hint and input field. Tapping the
 * submit header sends the text to UserPresenter under a key picked from the type. A success
 * response returns the text to the caller as a RESULT_OK result and closes the screen, while a
 * failure keeps it open and shows a warning.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.welmeria.soulmate.util.UtilsSnack;

public class UserMsgInputActivity extends BaseActivity<IView<String>, UserPresenter> implements IView<String> {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_edit)
    TextView headEdit;
    private String msg;
    @BindView(R.id.ed_input)
    EditText edInput;
    InputMethodManager imm;

    /**
     * These values double as the launch type and, through launch, as the request code that the
     * caller's onActivityResult receives.
     */
    private final int REQUEST_WORK = 1;
    private final int REQUEST_MOTTO = 2;
    private final int REQUEST_INTRODUCE = 3;
    private int type = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_msg_input;
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        // Default title, overwritten below for types 1 to 3. Any other type keeps this title and
        // gets no hint.
        headTitle.setText("修改名字");
        headEdit.setVisibility(View.VISIBLE);
        headEdit.setText("提交");
        headEdit.setTextColor(context.getResources().getColor(R.color.colorBlue));
        msg = getIntent().getStringExtra("name");
        // The type stays 0 when the intent has no type extra, and then no case in the switch
        // matches.
        type = getIntent().getIntExtra("type", 0);
        // imm must be set here before any click, because the submit branch dereferences it.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (type) {
            case REQUEST_WORK:
                headTitle.setText("修改工作");
                edInput.setHint("请输入您的工作");
                break;
            case REQUEST_MOTTO:
                headTitle.setText("修改个性签名");
                edInput.setHint("请输入您的个性签名");
                break;
            case REQUEST_INTRODUCE:
                headTitle.setText("修改个人简介");
                edInput.setHint("请输入您的个人简介");
                break;
        }
        // Prefills the current value after the switch has run. If the name extra is missing, msg
        // is null.
        edInput.setText(msg);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @OnClick({R.id.head_back, R.id.head_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.head_edit:
                // Hides the keyboard on every submit tap, before validation, so it is gone even
                // when a warning is shown. For type 0 or any value outside 1 to 3, no case matches
                // and nothing is sent.
                imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0);
                switch (type) {
                    case REQUEST_WORK:
                        // isEmpty rejects only zero-length text, so an input of three spaces
                        // passes and is submitted as it is.
                        if (TextUtils.isEmpty(edInput.getText().toString())) {
                            UtilsSnack.getInstance(activity).showWaring("请输入您的工作名称");
                            return;
                        }
                        showLoading();
                        // The leading 0 is the tag that resultSuccess switches on. The key sent is
                        // work, intro or des for types 1, 2 and 3 respectively.
                        getPresenter().userEditMsg(0, "work", edInput.getText().toString());
                        break;
                    case REQUEST_MOTTO:
                        if (TextUtils.isEmpty(edInput.getText().toString())) {
                            UtilsSnack.getInstance(activity).showWaring("请输入您的个性签名");
                            return;
                        }
                        showLoading();
                        getPresenter().userEditMsg(0, "intro", edInput.getText().toString());
                        break;
                    case REQUEST_INTRODUCE:
                        if (TextUtils.isEmpty(edInput.getText().toString())) {
                            UtilsSnack.getInstance(activity).showWaring("请输入您的个人简介");
                            return;
                        }
                        showLoading();
                        getPresenter().userEditMsg(0, "des", edInput.getText().toString());
                        break;
                }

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
    public void resultSuccess(int type, String json) {
        // This type parameter is the response tag, and it hides the screen's own type field. Only
        // tag 0 is handled.
        switch (type) {
            case 0:
                BaseEntity res = UtilsGson.getModelfromJson(json, BaseEntity.class);
                // Only a successful status closes the screen with the new text.
                if (UtilsGson.isSuccess(res)) {
                    hideLoading();
                    Intent intent = new Intent();
                    // The text is read from the field again here, so the result holds what the
                    // field contains when the response arrives.
                    intent.putExtra("/Timer/filter", edInput.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    hideLoading();
                    UtilsSnack.getInstance(activity).showWaring("提交失败");
                }
                break;
        }
    }

    @Override
    public void resultFailure(String msg) {
        // Loading is hidden on every outcome path, so each showLoading in onViewClicked is matched
        // by a hide.
        hideLoading();
        UtilsSnack.getInstance(activity).showWaring(msg);
    }

    public static void launch(Activity activity, int type, String msg) {
        Intent intent = new Intent(activity, UserMsgInputActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("name", msg);
        // type also serves as the request code, so the caller can tell which field the returned
        // /Timer/filter extra belongs to.
        activity.startActivityForResult(intent, type);
    }
}
