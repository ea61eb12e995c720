/*
 * Edits a remark kept about a user, made of a name, an age range, a question type and a
 * description, and saves it through UserPresenter. launch packs the current values into intent
 * extras. initView reads them back, fills the inputs, and loads the age labels from GlobalData
 * into a PickerDialog. The picker callback sets remark_age_range, and the save click sends all
 * four values with request type 0. resultSuccess sets RESULT_OK and closes the screen only when
 * the reply reports success.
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
import com.welmeria.soulmate.bean.appdata.AgeDuration;
import com.welmeria.soulmate.bean.appdata.GlobalData;
import com.welmeria.soulmate.bean.counselor.CounselorDetailNewRequest;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.UserPresenter;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.dialog.PickerDialog;

import java.util.ArrayList;
import java.util.List;

public class RemarkActivity extends BaseActivity<IView<String>, UserPresenter> implements IView<String> {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_back_txt)
    RelativeLayout headBackTxt;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.ed_remark_name)
    EditText edRemarkName;
    @BindView(R.id.ed_remark_age)
    TextView tvRemarkAge;
    @BindView(R.id.ed_remark_question)
    EditText edRemarkQuestion;
    @BindView(R.id.ed_remark_describe)
    EditText edRemarkDescribe;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.head_edit)
    TextView headEdit;
    private PickerDialog pickerDialog;
    /**
     * Age labels for the picker, one per AgeDuration, in the order GlobalData supplies them.
     */
    private List<String> ageData = new ArrayList<>();
    private List<AgeDuration> ageDurationData = new ArrayList<>();
    /**
     * Age range sent on save. It starts as the value from the intent and is replaced by each
     * picker choice.
     */
    private int remark_age_range;
    String user_id;
    /**
     * Built only from the intent extras so initView can read the incoming values. It is not
     * written to afterwards.
     */
    CounselorDetailNewRequest.DataBean.UserInfoBean userInfo;
    String remark_name;
    String remark_question_type;
    String remark_des;

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_remark;
    }

    @Override
    public void initView() {
        // The header swaps the back arrow for a text back button and shows head_edit in blue as
        // the save action.
        headBack.setVisibility(View.GONE);
        headEdit.setText("保存");
        headEdit.setTextColor(context.getResources().getColor(R.color.colorBlue));
        headEdit.setVisibility(View.VISIBLE);
        headBackTxt.setVisibility(View.VISIBLE);
        headTitle.setText("备注");
        pickerDialog = new PickerDialog(context);
        ageDurationData = GlobalData.getAgeDurationData();
        Intent intent = getIntent();
        user_id = intent.getStringExtra("id");
        userInfo = new CounselorDetailNewRequest.DataBean.UserInfoBean();
        userInfo.setRemark_name(intent.getStringExtra("name"));
        // If there is no "date" extra, the age range defaults to 3.
        userInfo.setRemark_age_range(intent.getIntExtra("date", 3));
        userInfo.setRemark_question_type(intent.getStringExtra("type"));
        // The description uses the "/Timer/filter" key, matching the key that launch writes.
        userInfo.setRemark_des(intent.getStringExtra("/Timer/filter"));
        edRemarkName.setText(userInfo.getRemark_name());
        for (AgeDuration ageDuration : ageDurationData) {
            ageData.add(ageDuration.getDuration());
            if (((ageDuration.getIndex() + "").equals(userInfo.getRemark_age_range()))) {
                tvRemarkAge.setText(ageDuration.getDuration());
            }
        }
        remark_age_range = userInfo.getRemark_age_range();
        edRemarkQuestion.setText(userInfo.getRemark_question_type());
        edRemarkDescribe.setText(userInfo.getRemark_des());
        // Type 1 matches the type check in the picker callback set up in initListener.
        pickerDialog.setData(1, ageData, "请选择您的年龄", 1);
        // Sets the counter from the initial description length, so a 12-character description
        // shows 12/1000. The watcher keeps it up to date afterwards.
        tvNum.setText(edRemarkDescribe.getText().toString().length() + "/1000");
        // Shows the label whose index equals the incoming age range. If none matches, the age
        // field keeps its earlier text.
        for (AgeDuration ageDuration : GlobalData.getAgeDurationData()) {
            if (ageDuration.getIndex() == remark_age_range) {
                tvRemarkAge.setText(ageDuration.getDuration());
            }
        }
    }

    @Override
    public void requestLoading() {

    }

    @OnClick({R.id.ed_remark_age, R.id.head_back_txt, R.id.head_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ed_remark_age:
                pickerDialog.show();
             break;
            case R.id.head_back_txt:
                // Closes without calling setResult.
                outLogFinish();
                break;
            case R.id.head_edit:
                // TextUtils.isEmpty also accepts null, so each value sent below is at least an
                // empty string.
                remark_name = edRemarkName.getText().toString();
                remark_question_type = edRemarkQuestion.getText().toString();
                remark_des = edRemarkDescribe.getText().toString();
                if (TextUtils.isEmpty(remark_name))
                    remark_name = "";
                if (TextUtils.isEmpty(remark_question_type))
                    remark_question_type = "";
                if (TextUtils.isEmpty(remark_des))
                    remark_des = "";
                // Type 0 links this call to the type 0 branch in resultSuccess. The age range is
                // sent as text, so 4 becomes "4".
                getPresenter().remarkMsgCommit(0, user_id, remark_name, remark_age_range + "", remark_question_type,
                        remark_des);
                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        pickerDialog.setDialogInterface(new DialogInterface2<Integer, String>() {
            @Override
            public void clickSend(int type, Integer index, String msg) {
                if (type == 1) {
                    tvRemarkAge.setText(msg);
                    // Stores the reported index plus one, so the first label (index 0) is saved as
                    // 1.
                    remark_age_range = index + 1;
                    pickerDialog.dismiss();
                }
            }
        });
        edRemarkDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count uses String length in UTF-16 units, so an emoji can add 2.
                tvNum.setText(s.toString().length() + "/1000");
            }
        });
    }

    /**
     * data must not be null. Its values go into extras whose keys initView reads back.
     */
    public static void launch(Activity fromActivity, String id, CounselorDetailNewRequest.DataBean.UserInfoBean data) {
        Intent intent = new Intent(fromActivity, RemarkActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", data.getRemark_name());
        intent.putExtra("date", data.getRemark_age_range());
        intent.putExtra("type", data.getRemark_question_type());
        intent.putExtra("/Timer/filter", data.getRemark_des());
        // Request code 1. The caller receives RESULT_OK only after a successful save.
        fromActivity.startActivityForResult(intent, 1);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void resultSuccess(int type, String json) {
        if (type == 0) {
            // If the reply fails UtilsGson.isSuccess, the screen stays open and the entity's
            // message is shown as an error.
            BaseEntity baseEntity = UtilsGson.getModelfromJson(json, BaseEntity.class);
            if (UtilsGson.isSuccess(baseEntity)) {
                setResult(RESULT_OK);
                outLogFinish();
            } else {
                UtilsSnack.getInstance(activity).showError(baseEntity.getMsg());
            }
        }
    }

    @Override
    public void resultFailure(String errorMsg) {

    }
}
