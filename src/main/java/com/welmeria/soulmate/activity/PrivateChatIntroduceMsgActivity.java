/*
 * Lets the user view, fill and save a private-chat introduction text. initView shows loading and
 * asks UserPresenter for the current user's data with request code 0, and resultSuccess case 0
 * puts the stored whisper_intro into the edit box. Tapping save sends the box text as
 * whisper_intro with request code 1. Case 1 then either posts Event(32) and closes, or warns and
 * stays open. The copy button fills the box with a sample string resource, and the note text gets
 * an orange span.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.user.UserInfoRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.UserPresenter;
import com.welmeria.soulmate.util.UtilsSnack;
import com.ypy.eventbus.EventBus;

public class PrivateChatIntroduceMsgActivity extends BaseActivity<IView<String>, UserPresenter> implements IView<String> {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.ed_input)
    EditText edInput;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_chat_note)
    TextView tvChatNote;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_private_chat_introduce_msg;
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initView() {
        showLoading();
        headTitle.setText("私聊介绍语");
        // The 0 is the request code that resultSuccess matches in case 0; the returned value is
        // stored in the inherited parameter field.
        parameter = getPresenter().getUserMsg(0);

        tvChatNote.setText(getNoteStr());
    }

    @Override
    public void resultSuccess(int code, String result) {
        switch (code) {
            case 0://获取当前用户信息
                showSuccess();
                // A reply that fails UtilsGson.isSuccess leaves the edit box as it was, but
                // showSuccess has already ended the loading state.
                UserInfoRequest userInfoRequest = UtilsGson.getModelfromJson(result, UserInfoRequest.class);
                if (UtilsGson.isSuccess(userInfoRequest)) {
                    edInput.setText(userInfoRequest.getData().getWhisper_intro());
                }
                break;
            case 1://用户编辑信息
                // Only a success reply posts Event(32) and closes. Any other reply hides loading,
                // shows a warning and leaves the screen open.
                if (UtilsGson.isSuccess(UtilsGson.getModelfromJson(result, BaseEntity.class))) {
                    EventBus.getDefault().post(new Event(32));
                    hideLoading();
                    finish();
                } else {
                    hideLoading();
                    UtilsSnack.getInstance(activity).showWaring("保存失败");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void resultFailure(String msg) {

    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, PrivateChatIntroduceMsgActivity.class);
        context.startActivity(intent);
    }


    @OnClick({R.id.head_back, R.id.btn_save, R.id.btn_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.btn_save:
                // An empty box stops here with a warning and sends no request, so loading is shown
                // only when a save actually goes out. Text made only of spaces is not empty and is
                // sent.
                if (TextUtils.isEmpty(edInput.getText().toString())) {
                    UtilsSnack.getInstance(activity).showWaring("私聊介绍语未填写");
                    return;
                }
                showLoading();
                // Request code 1 routes the reply to case 1 of resultSuccess, which hides this
                // loading state in both of its branches.
                getPresenter().userEditMsg(1, "whisper_intro", edInput.getText().toString());
                break;
            case R.id.btn_copy:
                // Replaces whatever the user typed; nothing is stored until save is tapped.
                edInput.setText(getString(R.string.private_chat_example));
                break;
        }
    }

    private SpannableStringBuilder getNoteStr() {
        String str = getString(R.string.private_chat_note);
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // Colors the characters from index 33 up to 68 of the note string, so the resource must be
        // at least 68 characters long or setSpan throws. SPAN_INCLUSIVE_INCLUSIVE makes text
        // inserted at either edge of the span take the color too.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorOrange1)), 33, 68, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }
}
