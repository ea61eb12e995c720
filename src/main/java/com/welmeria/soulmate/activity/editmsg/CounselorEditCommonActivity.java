/*
 * Screen for editing one counselor text field, either the personal title or the preferred
 * therapies, chosen by an int passed through the intent. launch starts it for a result with the
 * current text. initView fills the editor, title and example note from the extras, and a text
 * watcher keeps a length counter current. Submitting sends the text through the presenter.
 * resultSuccess sets RESULT_OK and closes the screen once the response parses as a success.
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
import com.welmeria.soulmate.util.UtilsSnack;

/**
 * 个人头衔 / 擅长疗法编辑
 */
public class CounselorEditCommonActivity extends BaseActivity<IView<String>, UserPresenter> implements IView<String> {
    @BindView(R.id.head_back)RelativeLayout headBack;
    @BindView(R.id.head_title)TextView headTitle;
    @BindView(R.id.head_edit)TextView headEdit;
    @BindView(R.id.ed_input)EditText edInput;
    @BindView(R.id.tv_num)TextView tvNum;
    @BindView(R.id.tv_note)TextView tvNote;
    /**
     * 0 selects the personal-title wording and the user_title field; any other value selects the
     * therapy wording and user_best_therapy.
     */
    private int type;
    private String content;
    private String typeStr0="示例：\n 中国心理卫生协会会员、国家二级心理咨询师、中美认证国际婚恋促进师";
    private String typeStr1="示例：\n 人本主义疗法、精神分析疗法、认知行为主义疗法等";

    /**
     * Request code 1 is what the calling activity receives in its result callback. The content
     * travels under the "/Timer/filter" key, which initView reads back.
     */
    public static void launch(Activity activity,int type,String content) {
        Intent intent = new Intent(activity,CounselorEditCommonActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("/Timer/filter",content);
        activity.startActivityForResult(intent,1);
    }
    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_counselor_edit_common;
    }

    @Override
    public void initView() {
        headEdit.setText("提交");
        headEdit.setTextColor(context.getResources().getColor(R.color.colorBlue));
        headEdit.setVisibility(View.VISIBLE);
        // The field's current value, 0, is the default, so a launch without the extra behaves as
        // type 0.
        type=getIntent().getIntExtra("type",type);
        content=getIntent().getStringExtra("/Timer/filter");
        edInput.setText(content);
        if(type==0){
            headTitle.setText("个人头衔");
            tvNote.setText(typeStr0);
        }else{
            headTitle.setText("擅长疗法");
            tvNote.setText(typeStr1);
        }
        // Shows the character count against 50, for example "(12/50)" for a 12-character value; it
        // only displays the number.
        tvNum.setText("("+content.length()+"/50)");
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
                // Recomputed from the full text after each edit, so pastes and deletions are
                // counted the same way as typing.
                tvNum.setText("("+s.toString().length()+"/50)");
            }
        });
    }

    @OnClick({R.id.head_back, R.id.head_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.head_edit:
                // Empty text is rejected locally with a warning that matches the type, and no
                // request is sent.
                if(TextUtils.isEmpty(edInput.getText().toString())){
                    if(type==0){
                        UtilsSnack.getInstance(activity).showWaring("请输入您的个人头衔！");
                    }else{
                        UtilsSnack.getInstance(activity).showWaring("请输入您的擅长疗法！");
                    }
                }else{
                    if(type==0){
                        // The leading 0 is the request tag; resultSuccess acts only on tag 0.
                        getPresenter().userEditMsg(0,"user_title",edInput.getText().toString());
                    }else{
                        getPresenter().userEditMsg(0,"user_best_therapy",edInput.getText().toString());
                    }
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
    public void resultSuccess(int tag, String result) {
        // Any other tag, or a response that is not a success, leaves the screen open unchanged.
        if(tag==0){
            BaseEntity baseEntity=UtilsGson.getModelfromJson(result,BaseEntity.class);
            if(UtilsGson.isSuccess(baseEntity)){
                setResult(RESULT_OK);
                outLogFinish();
            }
        }

    }

    @Override
    public void resultFailure(String err) {

    }
}
