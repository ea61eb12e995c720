/*
 * Lets the user choose a helping-hours bracket from a picker and submit it. launch passes the
 * current value as a bare number, and initView shows it with the hours suffix and builds a
 * PickerDialog holding six bracket labels. initListener stores the picked label in hourStr. Submit
 * strips the suffix and sends the number under the key user_help_total as request type 0. A
 * successful reply sets RESULT_OK and closes the screen. initView must run before initListener,
 * because the listener is attached to the dialog that initView creates.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.UserPresenter;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.dialog.PickerDialog;

public class HelpHourActivity extends BaseActivity<IView<String>,UserPresenter> implements IView<String> {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_edit)
    TextView headEdit;
    @BindView(R.id.iv_head_right_img)
    ImageView ivHeadRightImg;
    @BindView(R.id.rl_head_right)
    RelativeLayout rlHeadRight;
    @BindView(R.id.ed_input)
    TextView edInput;
    @BindView(R.id.ll_honour)
    LinearLayout llHonour;

    /**
     * Holds either the bare number from the extra or a full label from the picker; submit reduces
     * both to the number.
     */
    private String hourStr ="";
    /**
     * Each label is a number followed by the same suffix that submit strips.
     */
    private String[] hourArray = {"200小时以上","500小时以上","800小时以上","1500小时以上","2500小时以上","4000小时以上"};
    String num;
    PickerDialog pickerDialog;

    @Override
    protected int setLayoutId() {
        return  R.layout.activity_help_hour;
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }



    /**
     * num is a bare hour count, for example "500".
     */
    public static void launch(Activity activity, String num) {
        Intent intent = new Intent(activity, HelpHourActivity.class);
        intent.putExtra("/Timer/filter",num);
        activity.startActivityForResult(intent,1);
    }

    @Override
    public void initView() {
        headEdit.setVisibility(View.VISIBLE);
        headTitle.setText("助人时长");
        headEdit.setText("提交");
        headEdit.setTextColor(context.getResources().getColor(R.color.colorBlue));
        headEdit.setVisibility(View.VISIBLE);
        // If the extra is absent this is null; the display is skipped and the empty check on
        // submit treats null as no choice.
        hourStr = getIntent().getStringExtra("/Timer/filter");
        if(hourStr != null){
            // "500" is shown as "500小时以上", matching the picker labels.
            edInput.setText(hourStr+"小时以上");
        }
        pickerDialog = new PickerDialog(context);
        pickerDialog.setData(0,hourArray,"请选择助人时长",1);
    }

    @Override
    public void initListener() {
        super.initListener();
        pickerDialog.setDialogInterface(new DialogInterface2<Integer, String>() {
            @Override
            public void clickSend(int pos, Integer type, String name) {
                // Stores the whole label, for example "800小时以上", not just its number.
                hourStr = name;
                edInput.setText(hourStr);
                pickerDialog.dismiss();
            }
        });
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int type, String body) {
        if(type == 0){
            BaseEntity be = UtilsGson.getModelfromJson(body,BaseEntity.class);
            if(UtilsGson.isSuccess(be)){
                setResult(RESULT_OK);
                outLogFinish();
            }
        }
    }

    @Override
    public void resultFailure(String err) {

    }


    @OnClick({R.id.head_back, R.id.head_edit,R.id.ed_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.head_edit:
                // TextUtils.isEmpty covers both null and "".
                if(TextUtils.isEmpty(hourStr)){
                    UtilsSnack.getInstance(activity).showWaring("请选择您的助人时长！");
                    return;
                }
                // "800小时以上" is sent as "800"; a bare number from the extra is sent unchanged.
                getPresenter().userEditMsg(0,"user_help_total",hourStr.replaceAll("小时以上",""));
                break;
            case R.id.ed_input:
                // Tapping the value field opens the picker.
                pickerDialog.show();
                break;
        }
    }

    @Override
    public void onRetry() {

    }
}
