/*
 * Shows the signed-in user's statistics screen. initView sets the title, asks the Tab05Presenter
 * for user data with request type 0, fills the date-range labels and prepares the explanation
 * dialogs. The presenter's reply comes back through resultSuccess. For type 0, that method parses
 * the JSON payload into UserRequest and copies each figure into its bound TextView. Taps on the
 * header and the three data panels go to onViewClicked, which opens the matching dialog.
 */
package com.welmeria.soulmate.activity.mydata;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.load.UserRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab05Presenter;
import com.welmeria.soulmate.util.UtilsDate;
import com.welmeria.soulmate.view.dialog.NoteRuleDialog;
import com.welmeria.soulmate.view.dialog.NoteRuleHelpIndexDialog;

/**
 * The activity is its own IView, so presenter callbacks (requestLoading, resultSuccess,
 * resultFailure) land on this instance; the presenter comes from createPresenter.
 */
public class MyDataActivity extends BaseActivity<IView<Object>, Tab05Presenter> implements IView<Object> {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_back_txt)
    RelativeLayout headBackTxt;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_edit)
    TextView headEdit;
    @BindView(R.id.iv_head_right_img)
    ImageView ivHeadRightImg;
    @BindView(R.id.rl_head_right)
    RelativeLayout rlHeadRight;


    @BindView(R.id.tv_date_duration)
    TextView tvDateDuration;

    @BindView(R.id.tv_help_index)
    TextView tvPeopleIndex;
    @BindView(R.id.tv_answer_num_week)
    TextView tvAnswerNumWeek;
    @BindView(R.id.tv_answer_num_best)
    TextView tvAnswerNumBest;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;

    @BindView(R.id.tv_date_duration1)
    TextView tvDateDuration1;

    @BindView(R.id.rl_order_data)
    RelativeLayout rlOrderData;

    @BindView(R.id.tv_date_duration2)
    TextView tvDateDuration2;
    @BindView(R.id.tv_visit_num)
    TextView tvVisitNum;
    @BindView(R.id.tv_user_visit_num)
    TextView tvUserVisitNum;
    @BindView(R.id.tv_order_visit_num)
    TextView tvOrderVisitNum;
    @BindView(R.id.tv_order_user_visit_num)
    TextView tvOrderUserVisitNum;
    @BindView(R.id.tv_order_success)
    TextView tvOrderSuccess;
    @BindView(R.id.tv_order_success_degree)
    TextView tvOrderSuccessDegree;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_help_index_add)
    TextView tvHelpIndexAdd;
    @BindView(R.id.tv_date_duration3)
    TextView tvDateDuration3;

    @BindView(R.id.rl_risk_data)
    RelativeLayout rlRiskData;
    @BindView(R.id.tv_return_num)
    TextView tvReturnNum;
    @BindView(R.id.tv_order_error_num)
    TextView tvOrderErrorNum;
    @BindView(R.id.tv_head_back_txt)
    TextView tvHeadBackTxt;
    /**
     * Both rule dialogs are built eagerly in initView and only shown on click, so their text is
     * set once.
     */
    private NoteRuleDialog orderWeekDialog;
    private NoteRuleDialog dataRiskDialog;
    /**
     * Starts empty and is computed once in initView, then shared by the two weekly labels.
     */
    private String weekDuration = "";
    /**
     * Stays null until the first tap on rl_total_data, then is reused.
     */
    private NoteRuleHelpIndexDialog noteRuleHelpIndexDialog;

    /**
     * Uses a plain Intent with no extras, because the screen loads everything itself from Global
     * and the presenter. Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity
     * context, and this Intent does not set it.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyDataActivity.class));
    }

    @Override
    public void initView() {
        headTitle.setText("我的数据");
        // Type 0 must match the type == 0 branch in resultSuccess; any other type would skip the
        // parsing there.
        getPresenter().getUserMsg(0);
        orderWeekDialog = new NoteRuleDialog(context);
        dataRiskDialog = new NoteRuleDialog(context);
        weekDuration = UtilsDate.weekDuration();
        try {
            // Both ends are passed in seconds (currentTimeMillis() / 1000) and formatted as
            // yyyy-MM-dd, then joined with a full-width tilde. The label reads "creation
            // date～today", for example "2020-01-05～2020-03-01".
            tvDateDuration.setText(UtilsDate.getDatePhp(Global.getUserInfoBeanX().getCreate_time(), "yyyy-MM-dd") +
                    "～" + UtilsDate.getDatePhp(System.currentTimeMillis() / 1000, "yyyy-MM-dd"));
            tvDateDuration1.setText(weekDuration);
            tvDateDuration2.setText(weekDuration);
            tvDateDuration3.setText(UtilsDate.getDatePhp(Global.getUserInfoBeanX().getCreate_time(), "yyyy-MM-dd") +
                    "～" + UtilsDate.getDatePhp(System.currentTimeMillis() / 1000, "yyyy-MM-dd"));
        } catch (ClassCastException e) {
            // Only ClassCastException is caught. If it is thrown, labels after the failing one
            // keep their layout text, and the dialog setup below still runs.
            e.printStackTrace();
        }

        // Both dialogs share the same title but take different body strings from resources.
        orderWeekDialog.setData("数据说明", context.getResources().getString(R.string.data_add_note));
        dataRiskDialog.setData("数据说明", context.getResources().getString(R.string.data_risk_note));
    }

    @OnClick({R.id.head_back, R.id.rl_order_data, R.id.rl_risk_data, R.id.rl_total_data})
    public void onViewClicked(View view) {
        // The switch covers exactly the four ids that the binding class wires to this method; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.rl_order_data:
                orderWeekDialog.show();
                break;
            case R.id.rl_risk_data:
                dataRiskDialog.show();
                break;
            case R.id.rl_total_data://查看
                // Lazy creation means the dialog is built on the first tap and the same instance
                // is shown on later taps.
                if (noteRuleHelpIndexDialog == null) {
                    noteRuleHelpIndexDialog = new NoteRuleHelpIndexDialog(context);
                }
                noteRuleHelpIndexDialog.show();
                break;
        }
    }

    @Override
    protected Tab05Presenter createPresenter() {
        return new Tab05Presenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_data;
    }

    @Override
    public void requestLoading() {
        // Switches to the base loading state; resultSuccess switches it back with showSuccess.
        showLoading();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void resultSuccess(int type, Object s) {
        // Runs before the type check, so the loading state clears for any result type, even when
        // nothing is parsed.
        showSuccess();
        if (type == 0) {
            // For type 0 the payload must be the raw JSON String; any other object type would
            // throw ClassCastException here.
            UserRequest mFromJson = UtilsGson.getModelfromJson((String) s, UserRequest.class);
            // When the response is not a success, no label is touched and every view keeps its
            // previous text.
            if (UtilsGson.isSuccess(mFromJson)) {
                UserRequest.DataBean mUserData = mFromJson.getData();
                // Appending "" turns the help index into text before it is set, unlike the other
                // getters, which are passed straight to setText.
                tvPeopleIndex.setText(mUserData.getHelp_index() + "");
                tvOrderNum.setText(mUserData.getOrder_num());
                tvAnswerNum.setText(mUserData.getAnswer_num());
                //大大数据
                tvVisitNum.setText(mUserData.getTalent_info_num());
                tvUserVisitNum.setText(mUserData.getTalent_info_user_num());
                tvOrderVisitNum.setText(mUserData.getAdd_order_num());
                tvOrderUserVisitNum.setText(mUserData.getAdd_order_user_num());
                tvOrderSuccess.setText(mUserData.getOrder_num_week());
                tvOrderSuccessDegree.setText(mUserData.getOrder_conversion_week());
                tvCommentNum.setText(mUserData.getDiscuss_num_week());
                tvHelpIndexAdd.setText(mUserData.getHelp_index_by_question_week());
                tvAnswerNumWeek.setText(mUserData.getAnswer_num_week());
                tvAnswerNumBest.setText(mUserData.getAnswer_best_num_week());
                //风险数据
                tvReturnNum.setText(mUserData.getOrder_cancel_num_week());
                tvOrderErrorNum.setText(mUserData.getOrder_flag_num_week());

            }

        }
    }

    /**
     * Empty, so on failure the labels keep their initial text.
     */
    @Override
    public void resultFailure(String s) {

    }
}
