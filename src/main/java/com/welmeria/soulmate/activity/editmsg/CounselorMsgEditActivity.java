/*
 * Loads the counselor's own profile and presents it as a menu of editable sections. initView
 * requests the profile, and resultSuccess stores it and turns its tag ids into names for
 * tv_good_field. Each row click opens a separate editor seeded from the stored profile. An editor
 * launched with request code 1 that finishes with RESULT_OK makes onActivityResult request the
 * profile again. A self-marking dialog is shown once, guarded by the stored selfMarkFirst flag.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.db.TagConfigDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.edit.TrainIntent;
import com.welmeria.soulmate.bean.user.UserInfoRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.UserPresenter;
import com.welmeria.soulmate.util.SpUtils;
import com.welmeria.soulmate.view.dialog.SelfMarkingDialog;

import java.util.Arrays;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CounselorMsgEditActivity extends BaseActivity<IView<String>, UserPresenter> implements IView<String> {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    //擅长领域
    @BindView(R.id.rl_good_field)
    RelativeLayout rlGoodField;
    @BindView(R.id.ll_honour)
    LinearLayout llHonour;
    @BindView(R.id.ll_good_cure)
    LinearLayout llGoodCure;
    @BindView(R.id.ll_help_hour)
    LinearLayout llHelpHour;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.ll_training)
    LinearLayout llTraining;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;

    @BindView(R.id.tv_good_field)
    TextView tvGoodField;
    @BindView(R.id.tv_update_msg_label)
    TextView tvUpdateLabel;
    @BindView(R.id.ll_introduce_audio)
    LinearLayout llIntroduceAudio;

    /**
     * Tag names joined for tv_good_field; replaced with a new buffer on every profile result so
     * names from an earlier load are not appended twice.
     */
    private StringBuffer goodStr = new StringBuffer();
    private String[] tagIds;
    private SelfMarkingDialog mSelfMarkingDialog;
    /**
     * Most recent profile response; null until the first one arrives, which is what onViewClicked
     * checks before opening any editor.
     */
    UserInfoRequest userInfoRequest;

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_counselor_msg_edit;
    }


    @Override
    public void initView() {
        headTitle.setText("修改资料");
        // Request type 0 answers in resultSuccess case 0, which calls showSuccess to end this
        // loading state.
        showLoading();
        parameter = getPresenter().getUserMsg(0);
        int selfMarkFirst = (int) SpUtils.getData(context, "selfMarkFirst", 0);
        // Stored 0 means the dialog was never shown; writing 1 right after showing it keeps it
        // from appearing on later visits.
        if (selfMarkFirst == 0) {
            mSelfMarkingDialog = new SelfMarkingDialog(context);
            mSelfMarkingDialog.show();
            SpUtils.saveData(context, "selfMarkFirst", 1);
        }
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
                showSuccess();
                goodStr = new StringBuffer();
                userInfoRequest = UtilsGson.getModelfromJson(result, UserInfoRequest.class);
                // A failed response returns early and leaves the tag text as it was;
                // userInfoRequest still holds that response, so onViewClicked's getData null check
                // matters here.
                if (!UtilsGson.isSuccess(userInfoRequest)) {
                    return;
                }
                // An empty tag_ids shows the prompt label instead of names; in that branch
                // tv_good_field keeps whatever text it had.
                if (!TextUtils.isEmpty(userInfoRequest.getData().getTag_ids())) {
                    tvUpdateLabel.setVisibility(View.GONE);
                    tagIds = userInfoRequest.getData().getTag_ids().split(",");
                    for (String t : Arrays.asList(tagIds)) {
                        // Each id is looked up by config_id in the local tag table, and ids with
                        // no row are skipped, so for "3,9" with only 3 stored the result is just
                        // the name for 3.
                        List<TagConfigDao> tagConfigDaos = DataSupport.where("config_id = ?", t).find(TagConfigDao.class);
                        if (tagConfigDaos != null && tagConfigDaos.size() != 0) {
                            String name = DataSupport.where("config_id = ?", t).find(TagConfigDao.class).get(0).getValue();
                            // Names are separated by a full-width comma, and the last one is cut
                            // off below: names A and B give "A，B".
                            goodStr.append(name + "，");
                        }
                    }
                    try {
                        // If no id matched, goodStr is empty and substring(0, -1) throws an
                        // IndexOutOfBoundsException, which is caught here so the label keeps its
                        // previous text.
                        tvGoodField.setText(goodStr.toString().substring(0, goodStr.length() - 1));
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tvUpdateLabel.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // A type 2 result only triggers a fresh profile load, which then arrives as type
                // 0.
                parameter = getPresenter().getUserMsg(0);
                break;
        }
    }

    @Override
    public void resultFailure(String errMsg) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads; that is the code EductionActivity.launch
        // uses. A cancelled editor leaves the screen as it is.
        if (RESULT_OK == resultCode) {
            if (1 == requestCode) {
                //更新个人资料
                getPresenter().getUserMsg(0);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.head_back, R.id.rl_good_field, R.id.ll_honour
            , R.id.ll_good_cure, R.id.ll_help_hour, R.id.ll_education, R.id.ll_training
            , R.id.ll_introduce, R.id.ll_introduce_audio, R.id.btn_preview})
    public void onViewClicked(View view) {
        // The back button always works; every other row is ignored until a profile with data has
        // loaded, since each one reads from userInfoRequest.getData().
        if (view.getId() != R.id.head_back
                && (userInfoRequest == null || userInfoRequest.getData() == null)) {
            return;
        }
        switch (view.getId()) {
            case R.id.head_back:
                setResult(RESULT_OK);
                outLogFinish();
                break;
            case R.id.rl_good_field:
                GoodFieldActivity.launch(activity, userInfoRequest.getData().getTag_ids());
                break;
            case R.id.ll_education:
                EductionActivity.launch(activity, userInfoRequest.getData().getEducation());
                break;
            case R.id.ll_help_hour:
                HelpHourActivity.launch(activity, userInfoRequest.getData().getUser_help_total());
                break;
            case R.id.ll_honour:
                // Honours and best therapy share one editor, told apart by the 0 or 1 passed as
                // its first argument.
                CounselorEditCommonActivity.launch(activity, 0, userInfoRequest.getData().getUser_title());
                break;
            case R.id.ll_training:
                TrainIntent trainIntent = new TrainIntent();
                trainIntent.setTrainList(userInfoRequest.getData().getTrain_list());
                TrainActivity.launch(activity, trainIntent);
                break;
            case R.id.ll_introduce:
                CounselorIntroduceActivity.launch(activity, userInfoRequest.getData().getDes());
                break;
            case R.id.ll_good_cure:
                CounselorEditCommonActivity.launch(activity, 1, userInfoRequest.getData().getUser_best_therapy());
                break;
            case R.id.ll_introduce_audio:
                AudioIntroduceActivity.launch(context, userInfoRequest.getData().getUser_id());
                break;
            case R.id.btn_preview:
                //是否是会员
                String isPlus = userInfoRequest.getData().getIs_plus();
                // Only is_plus equal to "1" opens the member preview; null or any other value
                // falls to the standard preview, and calling equals on the literal avoids a null
                // check.
                if ("1".equals(isPlus)) {
                    //预览后的会员页面
                    SelfMarkingGoldActivity.launch(context, userInfoRequest.getData().getUser_id());
                } else {
                    //预览后的页面
                    SelfMarkingActivity.launch(context, userInfoRequest.getData().getUser_id());
                }
                break;
            default:
                break;
        }
    }


}
