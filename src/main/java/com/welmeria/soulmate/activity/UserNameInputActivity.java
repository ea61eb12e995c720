/*
 * Lets the user edit their display name. The caller starts it with launch, which passes the
 * current name in the "name" extra and expects a result back. initView fills the input with that
 * name, and a text watcher shows the clear icon only while the input has text. Save hides the
 * keyboard and sends the text through UserPresenter with request code 0. When resultSuccess
 * receives a successful response for that code, it writes the text into the cached Global user
 * info, returns the text under "/Timer/filter" with RESULT_OK, and finishes. Global.getRole()
 * decides the edited field: role 0 means nickname and "user_name", any other role means name and
 * "true_name".
 */
package com.welmeria.soulmate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.load.UserInfoBean;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.UserPresenter;
import com.welmeria.soulmate.util.UtilsSnack;

/**
 * 修改名字界面
 */

public class UserNameInputActivity extends BaseActivity<IView<String>, UserPresenter> implements IView<String> {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.ed_input)
    EditText edInput;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.head_edit)
    TextView headEdit;
    /**
     * Fetched in initView and used only to close the soft keyboard before a save request.
     */
    InputMethodManager imm;
    /**
     * Starting name from the launch intent; it is null when the caller put no "name" extra.
     */
    private String name;

    /**
     * The caller receives the edited text in onActivityResult, under the requestCode it passed
     * here, in the "/Timer/filter" extra.
     */
    public static void launch(Activity context, int requestCode, String name) {
        Intent intent = new Intent(context, UserNameInputActivity.class);
        intent.putExtra("name", name);
        context.startActivityForResult(intent, requestCode);
    }
    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_name_input;
    }

    /**
     * Turns the shared header's edit slot into a blue Save button, then pre-fills the input. The
     * clear icon is set from the starting name directly, so it matches the pre-filled text without
     * relying on the watcher.
     */
    @Override
    public void initView() {
        headTitle.setText("修改名字");
        headEdit.setVisibility(View.VISIBLE);
        headEdit.setText("保存");
        headEdit.setTextColor(context.getResources().getColor(R.color.colorBlue));
        name = getIntent().getStringExtra("name");
        edInput.setText(name);
        if (!TextUtils.isEmpty(name)) {
            ivClear.setVisibility(View.VISIBLE);
        }
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only onTextChanged does work here. INVISIBLE hides the clear icon but keeps its layout
        // space, so the input does not shift as the text empties and refills.
        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes the three @OnClick ids to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Only request code 0, the code Save uses, is handled here. The reply is parsed as BaseEntity,
     * and a reply that fails UtilsGson.isSuccess leaves the screen open with nothing changed.
     */
    @Override
    public void resultSuccess(int requstCode, String returnData) {
        if (requstCode == 0){
            BaseEntity baseEntity = UtilsGson.getModelfromJson(returnData, BaseEntity.class);
            if (UtilsGson.isSuccess(baseEntity)){
                hideLoading();
                // The text is re-read from the input at response time, not taken from the request,
                // so the cached user info and the result both hold whatever the field shows now.
                String text = edInput.getText().toString();
                // Role 0 updates nickname and other roles update name. This mirrors the
                // "user_name"/"true_name" key chosen when the request was sent.
                if (Global.getRole() == 0) {
                    UserInfoBean userInfoBean = Global.getUserInfoBean();
                    userInfoBean.setNickname(text);
                    Global.setUserInfoBean(userInfoBean);
                } else {
                    UserInfoBean userInfoBean = Global.getUserInfoBean();
                    userInfoBean.setName(text);
                    Global.setUserInfoBean(userInfoBean);
                }
                Intent intent = new Intent();
                intent.putExtra("/Timer/filter", text);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void resultFailure(String error) {

    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.head_back, R.id.head_edit, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.head_edit:
                // The keyboard is closed before validating, so the warning snack is not hidden
                // behind it.
                imm.hideSoftInputFromWindow(edInput.getWindowToken(), 0);
                // Only an empty string is rejected. Text made of spaces is sent to the presenter
                // unchanged.
                if (TextUtils.isEmpty(edInput.getText().toString())) {
                    UtilsSnack.getInstance(activity).showWaring("请输入您的真实姓名");
                } else {
                    // The first argument, 0, is the request code that resultSuccess checks for.
                    getPresenter().userEditMsg(
                            0,
                            Global.getRole() == 0 ? "user_name" : "true_name",
                            edInput.getText().toString());
                }
                break;
            case R.id.iv_clear:
                // Clearing the text fires the watcher, which then hides the clear icon.
                edInput.setText("");
                break;
        }
    }
}
