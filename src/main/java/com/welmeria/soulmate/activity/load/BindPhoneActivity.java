/*
 * Collects a phone number to bind to an account that signed in through a third party, and keeps
 * the token it was launched with. As the user types, the text watcher shows the clear button for
 * any non-empty input and marks the next button selected only when the input passes the mobile
 * check. Tapping next repeats both checks and hands the number, the value 1 and the token to
 * LoadIdentifyActivity. On the event bus, code 29 closes this screen, and its escape button posts
 * code 30 before closing.
 */
package com.welmeria.soulmate.activity.load;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.bean.Event;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.LoadRegistePresenter;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.UtilsVeryfy;
import com.ypy.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity<IView<Object>, LoadRegistePresenter> implements IView<Object> {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.rl_esc)
    RelativeLayout rlEsc;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.ed_input_phone)
    EditText edInput;
    @BindView(R.id.iv_phone_clear)
    RelativeLayout ivPhoneClear;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Starts empty and is replaced in initView by the launch extra; that value is forwarded
     * unchanged to the code-entry screen.
     */
    private String token = "";

    /**
     * Passes the token under the "token" extra, the same key initView reads back.
     */
    public static void launch(Context context, String token) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }


    @Override
    protected LoadRegistePresenter createPresenter() {
        return new LoadRegistePresenter();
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
                // INVISIBLE rather than GONE keeps the clear button's space in the layout, so the
                // row does not shift while typing.
                if (s.toString().length() == 0) {
                    ivPhoneClear.setVisibility(View.INVISIBLE);
                } else {
                    ivPhoneClear.setVisibility(View.VISIBLE);
                }
                // The selected state is only a visual cue; the button stays clickable, which is
                // why the click handler repeats the check.
                if (UtilsVeryfy.isMobile(s.toString())) {
                    btnNext.setSelected(true);
                } else {
                    btnNext.setSelected(false);
                }
            }
        });
    }

    @Override
    public void initView() {
        // getStringExtra returns null when the screen was started without the extra, which
        // replaces the empty default.
        token = getIntent().getStringExtra("token");
    }

    @OnClick({R.id.btn_next, R.id.head_back, R.id.iv_phone_clear, R.id.rl_esc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Empty input gets its own warning before the format check; non-empty input such
                // as "138" fails isMobile and gets the second warning.
                if (TextUtils.isEmpty(edInput.getText().toString())) {
                    UtilsSnack.getInstance(activity).showWaring("请输入手机号！");
                } else {
                    if (UtilsVeryfy.isMobile(edInput.getText().toString())) {
                        // The literal 1 and the token are passed through unchanged;
                        // LoadIdentifyActivity decides what they select.
                        LoadIdentifyActivity.launch(activity, edInput.getText().toString(), 1, token);
                    } else {
                        UtilsSnack.getInstance(activity).showWaring("请输入正确的手机号！");
                    }
                }
                break;
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.iv_phone_clear:
                // Setting empty text fires afterTextChanged, which hides the clear button and
                // deselects the next button.
                edInput.setText("");
                break;

            case R.id.rl_esc:
                // 30 closes the login screens
                EventBus.getDefault().post(new Event(30));
                // The event is posted before this screen closes, so LoadAccountActivity, which
                // finishes on code 30, closes as well.
                outLogFinish();
                break;
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        // Only code 29 acts here; any other code leaves the screen as it is after the base
        // handling.
        switch (event.getCode()) {
            // 29: the phone number has been bound
            case 29:
                outLogFinish();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bine_phone;
    }

    @Override
    public void resultSuccess(int resultCode, Object result) {

    }

    @Override
    public void resultFailure(String errorInfo) {

    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

}
