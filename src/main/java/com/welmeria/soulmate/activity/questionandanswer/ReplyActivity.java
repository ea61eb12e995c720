/*
 * Screen where the user writes a text reply to a question. The question id and title arrive as
 * intent extras through launch, and a counter tracks the typed length against 3000. Pressing the
 * save button opens a confirmation dialog whose confirm action asks WenDaPresenter to send the
 * reply. The presenter reports back through resultSuccess or resultFailure; when the answer has
 * code "002", the stored draft is cleared, an event is posted, RESULT_OK is set and the screen
 * finishes. Cancelling keeps non-empty input as a draft in Global, which initView restores on the
 * next open.
 */
package com.welmeria.soulmate.activity.questionandanswer;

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
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.WenDaPresenter;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.ypy.eventbus.EventBus;

public class ReplyActivity extends BaseActivity<IView<String>,WenDaPresenter> implements IView<String>{
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_back_txt)
    RelativeLayout headBackTxt;
    @BindView(R.id.head_edit)
    TextView headEdit;
    @BindView(R.id.ed_input)
    EditText edInput;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_back_txt)
    TextView tvHeadBackTxt;
    @BindView(R.id.rl_head_right)
    RelativeLayout rlHeadRight;
    //回答内容
    private String replyTxt = "";
    /**
     * Replaced in initView by the "id" extra; getStringExtra gives null when that extra is
     * missing.
     */
    private String questionId = "";
    private String title = "";
    private SoulAlertDialog soulAlertDialog;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_reply;
    }

    @Override
    protected WenDaPresenter createPresenter() {
        return new WenDaPresenter();
    }

    @Override
    public void initView() {
        tvHeadBackTxt.setText("取消");
        headBackTxt.setVisibility(View.VISIBLE);
        headEdit.setText("保存");
        headEdit.setTextColor(context.getResources().getColor(R.color.colorBlue));
        headEdit.setVisibility(View.VISIBLE);
        headBack.setVisibility(View.GONE);
        questionId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // The dialog is built here and its confirm listener is attached in initListener, so
        // initView has to run first or that listener call finds a null dialog.
        soulAlertDialog = new SoulAlertDialog(context);
        soulAlertDialog.setMsg("是否确认发送？");
        if (!TextUtils.isEmpty(Global.getRepContent())){
            edInput.setText(Global.getRepContent());
            // The counter shows the restored draft's length, e.g. a 12-character draft shows
            // "12/3000". The 3000 is only displayed here, not enforced.
            tvNum.setText(Global.getRepContent().length()+"/3000");
        }
    }

    public static void launch(Activity activity,String id,String title){
        Intent intent = new Intent(activity,ReplyActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("title",title);
        // Request code 1 lets the caller match the RESULT_OK that is set after a successful send.
        activity.startActivityForResult(intent,1);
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
                // Counts the UTF-16 chars of the whole text after every edit, so typing "hello"
                // shows "5/3000".
                tvNum.setText(s.toString().length()+"/3000");
            }
        });

        soulAlertDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Sends replyTxt as it was captured when save was pressed. The first argument 0
                // matches the case 0 handled in resultSuccess.
                getPresenter().replyText(0,questionId,replyTxt);
                soulAlertDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.head_back_txt, R.id.head_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back_txt:
                // Only non-empty input overwrites the draft; cancelling with an empty box leaves
                // any earlier draft in Global as it was.
                if (!TextUtils.isEmpty(edInput.getText().toString())){
                    Global.setRepContent(edInput.getText().toString());
                }
                outLogFinish();
                break;
            case R.id.head_edit:
                replyTxt = edInput.getText().toString();
                // Empty input shows an error and returns before the dialog opens, so nothing is
                // sent.
                if (TextUtils.isEmpty(replyTxt)){
                    UtilsSnack.getInstance(activity).showError("请输入回复内容！");
                    return;
                }
                soulAlertDialog.show();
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
    public void resultSuccess(int code, String data) {
        hideLoading();
        switch (code){
            case 0:
                BaseEntity baseEntity = UtilsGson.getModelfromJson(data,BaseEntity.class);
                if (baseEntity != null){
                    // Any other code still clears the loading indicator above, but it keeps the
                    // screen and the draft open and shows the server message.
                    if (baseEntity.getCode().equals("002")){
                        UtilsSnack.getInstance(activity).showSuccess(baseEntity.getMsg());
                        Global.setRepContent("");
                        EventBus.getDefault().post(new Event(15));
                        setResult(RESULT_OK);
                        outLogFinish();
                    }else {
                        UtilsSnack.getInstance(activity).showError(baseEntity.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void resultFailure(String failure) {
        hideLoading();
        UtilsSnack.getInstance(activity).showError(failure);
    }
}
