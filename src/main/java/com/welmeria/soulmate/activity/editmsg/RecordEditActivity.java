/*
 * Edits the remark record attached to one order. The order is read from the "/Timer/filter" extra,
 * and the name, area, age, question type and description fields are pre-filled from its remark.
 * The age is chosen from the global age-duration list. Saving sends every field through
 * UserPresenter.remarkOrder with request code 0. The string fields declared below hold the values
 * that are actually submitted: initView and the picker callback write age, and the save click
 * copies the text fields in. A successful reply writes those values back into the order's remark
 * and, when the screen was opened with the "type" flag, hands the updated order back as the
 * activity result.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.appdata.AgeDuration;
import com.welmeria.soulmate.bean.appdata.GlobalData;
import com.welmeria.soulmate.bean.order.OrderListRequest;
import com.welmeria.soulmate.bean.orderrecord.OrderRecordBean;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.UserPresenter;
import com.welmeria.soulmate.view.dialog.PickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own view, so presenter replies arrive at resultSuccess and resultFailure.
 */
public class RecordEditActivity extends BaseActivity<IView<String>, UserPresenter> implements IView<String> {


    @BindView(R.id.head_edit)
    TextView headEdit;
    @BindView(R.id.ed_remark_name)
    EditText edRemarkName;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ed_remark_age)
    TextView ed_remark_age;
    @BindView(R.id.ed_remark_question)
    EditText edRemarkQuestion;
    @BindView(R.id.ed_remark_describe)
    EditText edRemarkDescribe;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.head_title)
    TextView headTitle;

    @BindView(R.id.rl_head_right)
    RelativeLayout rlHeadRight;
    /**
     * Remark of the order being edited; null when the order has none yet, in which case
     * resultSuccess creates one after a successful save.
     */
    private OrderRecordBean orderRecordBean;
    private OrderListRequest.DataBean.OrderListBean orderDetail;
    /**
     * True only when the caller put the "type" extra; launch never sets it, so a save from that
     * path returns no result.
     */
    private boolean isFromUser = false;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_record_edit;
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }


    @Override
    public void initView() {
        headTitle.setText("疏解记录");
        headEdit.setText("保存");
        headEdit.setVisibility(View.VISIBLE);
        headEdit.setTextColor(context.getResources().getColor(R.color.colorBlue));
        // The order arrives as a Serializable under this key; launch and RecordUserMsgActivity
        // both use it, and resultSuccess returns the order under the same key.
        orderDetail = (OrderListRequest.DataBean.OrderListBean) getIntent().getSerializableExtra("/Timer/filter");
        isFromUser = getIntent().getBooleanExtra("type", false);
        orderRecordBean = orderDetail.getRemark_orde();
        // Kept as text because remarkOrder receives the id as a string.
        order_id = orderDetail.getId() + "";

        if (orderRecordBean != null) {
            name = orderRecordBean.getName();
            area = orderRecordBean.getArea();
            // An empty stored age becomes "0" instead of the field default "1", so saving an
            // existing remark without picking sends "0".
            age = TextUtils.isEmpty(orderRecordBean.getAge()) ? "0" : orderRecordBean.getAge();
            question_type = orderRecordBean.getQuestion_type();
            mediate_content = orderRecordBean.getMediate_content();
            if (!TextUtils.isEmpty(name)){
                edRemarkName.setText(orderRecordBean.getName());
                edRemarkName.getPaint().setFakeBoldText(true);
            }
            // An area of "0" counts as unset and leaves the field empty.
            if (!TextUtils.isEmpty(area)&&!area.equals("0")){
                edAddress.setText(orderRecordBean.getArea());
                edAddress.getPaint().setFakeBoldText(true);
            }
            if (!TextUtils.isEmpty(question_type)){
                edRemarkQuestion.setText(orderRecordBean.getQuestion_type());
                edRemarkQuestion.getPaint().setFakeBoldText(true);
            }
            if (!TextUtils.isEmpty(mediate_content)){
                edRemarkDescribe.setText(orderRecordBean.getMediate_content());
                edRemarkDescribe.getPaint().setFakeBoldText(true);
                // Shows the current length against 1000, e.g. a 12-character description gives
                // （12/1000）; the watcher in initListener keeps it current while typing.
                tvNum.setText("（" + orderRecordBean.getMediate_content().length() + "/1000）");
            }
        }

        // ageData is filled position by position alongside ageDurationData, which lets the picker
        // callback turn a chosen position back into an age index.
        ageDurationData = GlobalData.getAgeDurationData();
        for (AgeDuration ageDuration : ageDurationData) {
            ageData.add(ageDuration.getDuration());
            if (orderRecordBean != null) {
                // The remark stores an age index, not a label, so the index is compared as text
                // with each entry's index to show the matching duration label.
                if ((ageDuration.getIndex()+"").equals(orderRecordBean.getAge())) {
                    ed_remark_age.setText(ageDuration.getDuration());
                    ed_remark_age.getPaint().setFakeBoldText(true);
                }
            }

        }
        // Built here because initListener attaches its selection callback to this instance.
        pickerDialog = new PickerDialog(context);


    }

    /**
     * Starts the editor without the "type" extra, so a successful save only closes the screen.
     */
    public static void launch(Context context, OrderListRequest.DataBean.OrderListBean orderListBean) {

        Intent intent = new Intent(context, RecordEditActivity.class);
        intent.putExtra("/Timer/filter", orderListBean);

        context.startActivity(intent);
    }


    @OnClick({R.id.head_edit, R.id.head_back, R.id.rl_age_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            // Text fields are re-read at save time, but age comes from the field set by initView
            // or the picker, not from ed_remark_age's text.
            case R.id.head_edit:
                showLoading();
                name = edRemarkName.getText().toString();
                area = edAddress.getText().toString();
                question_type = edRemarkQuestion.getText().toString();
                mediate_content = edRemarkDescribe.getText().toString();
                // Request code 0 is the one resultSuccess handles; the loading indicator stays up
                // until a success or failure callback hides it.
                getPresenter().remarkOrder(0, name, order_id, age, area, question_type, mediate_content);

                break;
            case R.id.rl_age_layout:
                if (pickerDialog != null) {
                    // Type 0 is what the callback in initListener checks before applying a
                    // selection.
                    pickerDialog.setData(0, ageData, "请选择您的年龄", 1);
                }
                pickerDialog.show();
                break;
        }
    }

    private String name = "";
    /**
     * Index of the chosen age range, kept as text; this default is sent only when the order has no
     * remark and no age was picked.
     */
    private String age = "1";
    private String area = "";
    private String question_type = "";
    private String mediate_content = "";
    private String order_id = "";
    /**
     * Labels shown in the picker, added in initView in the same order as ageDurationData.
     */
    private List<String> ageData = new ArrayList<>();
    private List<AgeDuration> ageDurationData = new ArrayList<>();
    private PickerDialog pickerDialog;


    @Override
    public void initListener() {
        super.initListener();


        // Depends on initView having already built pickerDialog.
        pickerDialog.setDialogInterface(new DialogInterface2<Integer, String>() {
            @Override
            public void clickSend(int type, Integer result, String result2) {
                if (type == 0) {


                    // result is the picked position. For example, picking the third label reads
                    // ageDurationData.get(2) and stores that entry's index. result2 is the label
                    // text shown.
                    age = ageDurationData.get(result).getIndex() + "";
                    ed_remark_age.setText(result2);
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
                tvNum.setText("（" + s.toString().length() + "/1000）");

                // Bold marks a filled-in field and is cleared when the text becomes empty; the
                // other watchers below apply the same rule to their own fields.
                if (s.length() == 0){
                    edRemarkDescribe.getPaint().setFakeBoldText(false);

                }else {
                    edRemarkDescribe.getPaint().setFakeBoldText(true);

                }
            }
        });

        edRemarkName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() == 0){
                    edRemarkName.getPaint().setFakeBoldText(false);

                }else {
                    edRemarkName.getPaint().setFakeBoldText(true);

                }
            }
        });
        edAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() == 0){
                    edAddress.getPaint().setFakeBoldText(false);

                }else {
                    edAddress.getPaint().setFakeBoldText(true);

                }
            }
        });

        // ed_remark_age is a TextView, so its text changes only through setText from initView or
        // the picker callback.
        ed_remark_age.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() == 0){
                    ed_remark_age.getPaint().setFakeBoldText(false);

                }else {
                    ed_remark_age.getPaint().setFakeBoldText(true);

                }
            }
        });

        edRemarkQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() == 0){
                    edRemarkQuestion.getPaint().setFakeBoldText(false);

                }else {
                    edRemarkQuestion.getPaint().setFakeBoldText(true);

                }
            }
        });

    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void resultSuccess(int requestCode, String result) {
        // Only request code 0, the remark save, is handled; other codes are ignored.
        switch (requestCode) {
            case 0:
                hideLoading();
                BaseEntity entity = UtilsGson.getModelfromJsonToast(result, BaseEntity.class);
                // On a non-success reply the screen stays open, with loading already hidden, so
                // the user can retry.
                if (UtilsGson.isSuccess(entity)) {
                    // Rebuilds the remark locally from the submitted values, so the caller sees
                    // the saved data without reloading the order.
                    if (orderRecordBean == null) {
                        orderRecordBean = new OrderRecordBean();
                    }
                    orderRecordBean.setAge(age);
                    orderRecordBean.setName(name);
                    orderRecordBean.setArea(area);
                    orderRecordBean.setMediate_content(mediate_content);
                    orderRecordBean.setQuestion_type(question_type);
                    orderDetail.setRemark_orde(orderRecordBean);
                    // Only callers that launched with the "type" flag get the updated order back;
                    // RecordUserMsgActivity reads it in onActivityResult.
                    if (isFromUser) {
                        Intent intent = new Intent();

                        intent.putExtra("/Timer/filter", orderDetail);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
                break;
        }

    }

    @Override
    public void resultFailure(String failure) {
        hideLoading();
        // An empty failure message is dropped without a toast.
        if (!TextUtils.isEmpty(failure)) {
            Toast.makeText(context, failure, Toast.LENGTH_SHORT).show();
        }
    }
}
