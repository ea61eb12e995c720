/*
 * Edits the counselor's education level. The level code arrives as an intent extra, a picker
 * dialog changes the shown choice, and the top-right submit button sends it through userEditMsg. A
 * successful type 0 reply returns RESULT_OK and closes the page, which the caller uses to reload;
 * back closes without a result.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import com.welmeria.soulmate.view.dialog.PickerDialog;

/**
 * 类描述：学历修改的页面
 */
public class EductionActivity extends BaseActivity<IView<String>, UserPresenter> implements IView<String> {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_edit)
    TextView headEdit;
    @BindView(R.id.tv_eduction)
    TextView tvEduction;

    private PickerDialog pickerDialog;
    /**
     * Index into arrays, 0 to 4, not the stored code; the conversion happens on entry and on
     * submit.
     */
    private int eductionType;
    private String[] arrays;
    /**
     * Tag given to the picker and checked in clickSend so only education selections update the
     * index.
     */
    private final int EDUCATION = 2;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_education_edit;
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }


    @Override
    public void initView() {
        headEdit.setText("提交");
        headEdit.setTextColor(context.getResources().getColor(R.color.colorBlue));
        headEdit.setVisibility(View.VISIBLE);
        pickerDialog = new PickerDialog(context);
        // Codes 0, 4, 5, 6, 7 as the profile stores them; head_edit sends index + 3 back.
        arrays = new String[]{"保密", "专科", "本科", "硕士", "博士及以上"};
        int code = getIntent().getIntExtra("/Timer/filter", 0);
        // Maps stored codes to indices: 4 gives 1 and 7 gives 4, while anything outside 4 to 7,
        // including 0 and a missing extra, gives 0.
        eductionType = code >= 4 && code <= 7 ? code - 3 : 0;
        pickerDialog.setData(EDUCATION, arrays, "请选择学历", eductionType);
        tvEduction.setText(arrays[eductionType]);

    }

    public static void launch(Activity activity, int educationType) {
        Intent intent = new Intent(activity, EductionActivity.class);
        intent.putExtra("/Timer/filter", educationType);
        // Request code 1 is what CounselorMsgEditActivity.onActivityResult checks before
        // reloading.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void initListener() {
        super.initListener();
        pickerDialog.setDialogInterface(new DialogInterface2<Integer, String>() {
            @Override
            public void clickSend(int type, Integer one, String two) {
                if (type == EDUCATION) {
                    // one is taken as a picker row index and used directly to index arrays.
                    eductionType = one;
                    tvEduction.setText(arrays[eductionType]);
                }
                // Dismissed for every callback, whatever its type.
                pickerDialog.dismiss();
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
    public void resultSuccess(int type, String result) {
        switch (type) {
            case 0:
                BaseEntity baseDao = UtilsGson.getModelfromJson(result, BaseEntity.class);
                // Only a successful reply closes the page; on failure it stays open with the
                // choice intact.
                if (UtilsGson.isSuccess(baseDao)) {
                    setResult(RESULT_OK);
                    outLogFinish();
                }
                break;
        }
    }

    @Override
    public void resultFailure(String errMsg) {

    }

    @OnClick({R.id.head_back, R.id.head_edit, R.id.rl_education})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                // Leaves without setResult, so the caller sees no RESULT_OK and does not reload.
                outLogFinish();
                break;
            case R.id.rl_education:
                pickerDialog.show();
                break;
            case R.id.head_edit:
                // Index 0 is sent as "0". Other indices add 3 before the string join because +
                // evaluates left to right, so index 2 sends "5".
                getPresenter().userEditMsg(0, "education", eductionType == 0 ? 0 + "" : eductionType + 3 + "");
                break;
            default:
                break;
        }
    }
}
