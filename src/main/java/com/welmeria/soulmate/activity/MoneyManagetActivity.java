/*
 * Lets the user set a session length and several prices and save each one to the server as soon as
 * it changes. initView starts a user-record load through TimePresenter, and resultSuccess fills
 * the labels, the minute stepper and the visibility of the four extra price rows from it. A click
 * on a price row hands the row's TYPE_ constant and stored price to MoneyInputDialog, whose
 * clickSend callback maps that type back to a field key and sends a single-field edit. The
 * presenter calls carry a type code (0 for the load, 1 for every edit) that picks the branch in
 * resultSuccess.
 */
package com.welmeria.soulmate.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.load.UserRequest;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.TimePresenter;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.dialog.MoneyInputDialog;

public class MoneyManagetActivity extends BaseActivity<IView<String>, TimePresenter> implements IView<String> {


    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_time_show)
    TextView tvTimeShow;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_input_money)
    TextView edInputMoney;
    @BindView(R.id.tv_money_unit)
    TextView tvMoneyUnit;
    @BindView(R.id.ic_money_more)
    ImageView icMoneyMore;
    @BindView(R.id.rl_money_layout)
    RelativeLayout rlMoneyLayout;
    @BindView(R.id.tv_unit_minute)
    TextView tvUnitMinute;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_head_back_txt)
    TextView tvHeadBackTxt;
    @BindView(R.id.head_back_txt)
    RelativeLayout headBackTxt;
    @BindView(R.id.head_edit)
    TextView headEdit;


    /**
     * Session minutes shown in tvTimeShow. The stepper moves it in steps of 15 between 15 and 45.
     * It starts at 15, is replaced by mediate_time from the loaded record, and falls back to 15
     * when that text does not parse.
     */
    private int minuteNum = 15;

    /**
     * Last parsed user record, or null before the first type-0 response or when parsing returned
     * null. Every price-row click does nothing while this or its data is null.
     */
    UserRequest userRequest;

    @Override
    protected TimePresenter createPresenter() {
        return new TimePresenter();
    }


    @Override
    public void initView() {
        showLoading();
        tvTimeShow.setText(minuteNum + "");
        // The 0 passed here comes back as the type in resultSuccess, so the response is handled by
        // case 0.
        parameter = getPresenter().getUserMsg(0);
        headTitle.setText("价格管理");
        inputMethodManager = (InputMethodManager) getSystemService(MoneyManagetActivity.this.INPUT_METHOD_SERVICE);
        headEdit.setText("提交");
        headEdit.setTextColor(context.getResources().getColor(R.color.colorBlue));
        headEdit.setVisibility(View.VISIBLE);
        // initListener registers the callback on this dialog, so it needs initView to have run
        // first, or mMoneyInputDialog is still null.
        mMoneyInputDialog = new MoneyInputDialog(context);
    }

    private MoneyInputDialog mMoneyInputDialog;


    @Override
    public void initListener() {
        super.initListener();

        mMoneyInputDialog.setStringDialogInterface(new DialogInterface<String>() {
            @Override
            public void clickSend(int type, String s) {
                // This check reads the text entered in the dialog, for every row type. While
                // that text is empty, no price is saved and the dialog stays open.
                if (TextUtils.isEmpty(s)) {
                    UtilsToast.showToast("请输入疏解服务单价！");
                    return;
                }
                mMoneyInputDialog.dismiss();
                showLoading();

                // type is the TYPE_ constant this activity passed to the dialog in clear. For
                // example, a click on the week row calls clear(TYPE_WEEK, price), the dialog
                // returns type 1 here, and the value is saved under marketing_week. Each edit
                // passes 1 so its response lands in case 1 of resultSuccess.
                switch (type) {
                    case TYPE_15:
                        // The label shows the new value before the server answers, and case 1 does
                        // not restore it. userRequest is not updated either, so the next click on
                        // this row still passes the previously loaded price to the dialog.
                        edInputMoney.setText(s);
                        getPresenter().editUserMediatePriceSingle(1, "mediate_fee", s);

                        break;
                    case TYPE_WEEK:
                        mTvInputMoneyWeek.setText(s);
                        getPresenter().editUserMediatePriceSingle(1, "marketing_week", s);


                        break;
                    case TYPE_MONTH:
                        mTvInputMoneyMonth.setText(s);
                        getPresenter().editUserMediatePriceSingle(1, "marketing_month", s);

                        break;
                    case TYPE_QUARTER:
                        mTvInputMoneyQuarter.setText(s);
                        getPresenter().editUserMediatePriceSingle(1, "marketing_quarter", s);


                        break;
                    case TYPE_YEAR:
                        mTvInputMoneyYear.setText(s);
                        // The year row is saved under marketing_half_year, the same key case 0
                        // reads it back from through getMarketing_half_year.
                        getPresenter().editUserMediatePriceSingle(1, "marketing_half_year", s);


                        break;
                    default:
                        break;

                }


            }
        });

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_money_managet;
    }

    /**
     * Row identifiers passed to MoneyInputDialog.clear and returned in clickSend. They are a
     * separate code space from the 0/1 type codes that resultSuccess switches on.
     */
    private final int TYPE_15 = 0;
    private final int TYPE_WEEK = 1;
    private final int TYPE_MONTH = 2;
    private final int TYPE_QUARTER = 3;
    private final int TYPE_YEAR = 4;


    @Override
    public void resultSuccess(int type, String jsonStr) {
        showSuccess();
        // 0 is the user-record load from initView; 1 is the response to any single-field edit: a
        // price from the dialog or the minutes from head_edit.
        switch (type) {
            case 0:
                // userRequest is replaced even when the code is not "002", so a rejected response
                // still changes what the row-click guards in onViewClicked see.
                userRequest = UtilsGson.getModelfromJson(jsonStr, UserRequest.class);
                // The fields are applied only when the code is "002". Any other code leaves the
                // screen as it was and shows no message.
                if (userRequest != null && userRequest.getCode().equals("002")) {
                    tvTimeShow.setText(userRequest.getData().getMediate_time());
                    edInputMoney.setText(userRequest.getData().getMediate_fee());
                    // Integer.valueOf throws on null or non-numeric text, and that resets
                    // minuteNum to 15. tvTimeShow keeps the raw text set above in that case. With
                    // "30", both the label and minuteNum become 30.
                    try {
                        minuteNum = Integer.valueOf(userRequest.getData().getMediate_time());
                    } catch (Exception e) {
                        minuteNum = 15;
                    }

                    // The flag must be exactly 1 to show the week, month, quarter and year rows
                    // with their dividers. Any other value hides them with GONE, which also takes
                    // them out of the layout.
                    if (userRequest.getData().getIs_edit_marketing_fee() == 1) {
                        mRlMoneyLayoutMonth.setVisibility(View.VISIBLE);
                        mIvDividerMonth.setVisibility(View.VISIBLE);
                        mRlMoneyLayoutWeek.setVisibility(View.VISIBLE);
                        mIvDividerWeek.setVisibility(View.VISIBLE);
                        mRlMoneyLayoutQuarter.setVisibility(View.VISIBLE);
                        mIvDividerQuarter.setVisibility(View.VISIBLE);
                        mRlMoneyLayoutYear.setVisibility(View.VISIBLE);
                        mIvDividerYear.setVisibility(View.VISIBLE);
                        moneyWeek = userRequest.getData().getMarketing_week();
                        moneyMonth = userRequest.getData().getMarketing_month();

                        mTvInputMoneyWeek.setText(userRequest.getData().getMarketing_week());
                        mTvInputMoneyMonth.setText(userRequest.getData().getMarketing_month());
                        mTvInputMoneyQuarter.setText(userRequest.getData().getMarketing_quarter());
                        mTvInputMoneyYear.setText(userRequest.getData().getMarketing_half_year());
                    } else {
                        mRlMoneyLayoutMonth.setVisibility(View.GONE);
                        mIvDividerMonth.setVisibility(View.GONE);
                        mRlMoneyLayoutWeek.setVisibility(View.GONE);
                        mIvDividerWeek.setVisibility(View.GONE);
                        mRlMoneyLayoutQuarter.setVisibility(View.GONE);
                        mIvDividerQuarter.setVisibility(View.GONE);
                        mRlMoneyLayoutYear.setVisibility(View.GONE);
                        mIvDividerYear.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                BaseEntity baseEntity = UtilsGson.getModelfromJsonToast(jsonStr, BaseEntity.class);
                // A null parse result shows nothing. A parsed entity shows its server message as a
                // success snack for "002" and as an error snack otherwise.
                if (baseEntity != null && baseEntity.getCode().equals("002")) {
                    UtilsSnack.getInstance(activity).showSuccess(baseEntity.getMsg());
                } else if (baseEntity != null) {
                    UtilsSnack.getInstance(activity).showError(baseEntity.getMsg());
                }
                break;
            default:
                break;


        }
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

    /**
     * One handler for all nine clickable views. Clicks reach it through the listeners the binding
     * class attaches, so each id listed here also has to be bound there.
     */
    @OnClick({R.id.head_back, R.id.tv_sub, R.id.tv_add, R.id.rl_money_layout,
            R.id.head_edit, R.id.rl_money_layout_week, R.id.rl_money_layout_month,
            R.id.rl_money_layout_quarter, R.id.rl_money_layout_year})
    public void onViewClicked(View view) {
        String price = "0";
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.tv_sub:
                // Both buttons are set back to the active colour before each step, so leaving one
                // end of the range makes the button for that end look usable again.
                showClear();
                // At the lower end the value is kept and only the minus button is greyed. From 30,
                // one tap gives 15 and greys the button in the same step.
                if (minuteNum <= 15) {
                    tvTimeShow.setText(minuteNum + "");
                    showNormal(tvSub, false);
                } else {
                    minuteNum -= 15;
                    if (minuteNum == 15) {
                        showNormal(tvSub, false);
                    }
                    tvTimeShow.setText(minuteNum + "");
                }
                break;
            case R.id.tv_add:
                showClear();

                // Mirror of the minus case. From 15, taps give 30 and then 45, and reaching 45
                // greys the plus button. Later taps keep 45.
                if (minuteNum >= 45) {
                    showNormal(tvAdd, false);
                    tvTimeShow.setText(minuteNum + "");

                } else {
                    minuteNum += 15;
                    if (minuteNum == 45) {
                        showNormal(tvAdd, false);
                    }
                    tvTimeShow.setText(minuteNum + "");
                }

                tvTimeShow.setText(minuteNum + "");

                break;
            // Saves the current minuteNum, for example "30", under mediate_time. The answer comes
            // back in case 1 like a price edit.
            case R.id.head_edit:
                showLoading();
                getPresenter().editUserMediatePriceSingle(1, "mediate_time", minuteNum + "");
                break;
            case R.id.rl_money_layout:

                // While no record has loaded, the click is ignored and no dialog is prepared.
                if (userRequest == null || userRequest.getData() == null) break;
                price = userRequest.getData().getMediate_fee();

                // The row type given here is the value clickSend later switches on to choose the
                // label and field key.
                mMoneyInputDialog.clear(TYPE_15, price);
                break;
            case R.id.rl_money_layout_week:
                if (userRequest == null || userRequest.getData() == null) break;
                price = userRequest.getData().getMarketing_week();

                mMoneyInputDialog.clear(TYPE_WEEK, price);

                break;
            case R.id.rl_money_layout_month:
                if (userRequest == null || userRequest.getData() == null) break;
                price = userRequest.getData().getMarketing_month();

                mMoneyInputDialog.clear(TYPE_MONTH, price);

                break;
            case R.id.rl_money_layout_quarter:
                if (userRequest == null || userRequest.getData() == null) break;
                price = userRequest.getData().getMarketing_quarter();


                mMoneyInputDialog.clear(TYPE_QUARTER, price);

                break;
            case R.id.rl_money_layout_year:
                if (userRequest == null || userRequest.getData() == null) break;
                price = userRequest.getData().getMarketing_half_year();


                mMoneyInputDialog.clear(TYPE_YEAR, price);
                break;
            default:
                break;
        }
    }

    /**
     * 清除选择
     */
    private void showClear() {
        showNormal(tvAdd, true);
        showNormal(tvSub, true);
    }

    /**
     * 是否高亮显示
     *
     * @param textView
     * @param isClear  true 使用标题颜色，false 使用内容颜色
     */

    private void showNormal(TextView textView, boolean isClear) {
        if (isClear) {
            textView.setTextColor(context.getResources().getColor(R.color.colorTitle));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.colorContent));
        }

    }

    private InputMethodManager inputMethodManager;
    @BindView(R.id.tv_input_money_week)
    TextView mTvInputMoneyWeek;
    @BindView(R.id.rl_money_layout_week)
    RelativeLayout mRlMoneyLayoutWeek;
    @BindView(R.id.tv_input_money_month)
    TextView mTvInputMoneyMonth;
    @BindView(R.id.rl_money_layout_month)
    RelativeLayout mRlMoneyLayoutMonth;
    @BindView(R.id.iv_divider_week)
    ImageView mIvDividerWeek;
    @BindView(R.id.iv_divider_month)
    ImageView mIvDividerMonth;
    @BindView(R.id.iv_divider_quarter)
    ImageView mIvDividerQuarter;
    @BindView(R.id.tv_input_money_quarter)
    TextView mTvInputMoneyQuarter;
    @BindView(R.id.rl_money_layout_quarter)
    RelativeLayout mRlMoneyLayoutQuarter;
    @BindView(R.id.iv_divider_year)
    ImageView mIvDividerYear;
    @BindView(R.id.tv_input_money_year)
    TextView mTvInputMoneyYear;
    @BindView(R.id.rl_money_layout_year)
    RelativeLayout mRlMoneyLayoutYear;
    private String moneyWeek = "0";
    private String moneyMonth = "0";



    @Override
    protected void onDestroy() {
        super.onDestroy();
        UtilsDialog.destroyDialog(mMoneyInputDialog);
    }
}
