/*
 * Lets the signed-in user view and change their pricing: the per-15-minute single-session price,
 * the chosen session length, and the weekly, monthly, quarterly and deep package prices. initView
 * reads the package state from Global's user info and asks TimePresenter for the current prices
 * with request type 0. resultSuccess then fills the labels and keeps the parsed UserRequest, which
 * later gates and pre-fills every price edit. Price edits go through MoneyInputDialog, whose
 * clickSend callback updates one label and sends one field to the presenter, while the
 * session-length rows send their minute value directly. Every change request uses type 1, so its
 * answer arrives as a success or error snackbar.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.load.UserRequest;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.TimePresenter;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.dialog.MoneyInputDialog;
import com.welmeria.soulmate.view.dialog.NoteRuleDialog;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog3;

/**
 * Acts as its own IView<String>, so TimePresenter hands back replies as JSON strings through
 * resultSuccess and resultFailure, which parse them with UtilsGson.
 */
public class NewMoneyManagerActivity extends BaseActivity<IView<String>, TimePresenter> implements IView<String> {


    @BindView(R.id.rl_15_minute)
    RelativeLayout rl15Minute;
    @BindView(R.id.tv_15_minute)
    TextView tv15Minute;
    @BindView(R.id.tv_15_minute_unit)
    TextView tv15MinuteUnit;

    @BindView(R.id.rl_30_minute)
    RelativeLayout rl30Minute;
    @BindView(R.id.tv_30_minute)
    TextView tv30Minute;
    @BindView(R.id.tv_30_minute_unit)
    TextView tv30MinuteUnit;

    @BindView(R.id.rl_45_minute)
    RelativeLayout rl45Minute;
    @BindView(R.id.tv_45_minute)
    TextView tv45Minute;
    @BindView(R.id.tv_45_minute_unit)
    TextView tv45MinuteUnit;

    @BindView(R.id.rl_60_minute)
    RelativeLayout rl60Minute;
    @BindView(R.id.tv_60_minute)
    TextView tv60Minute;
    @BindView(R.id.tv_60_minute_unit)
    TextView tv60MinuteUnit;
    @BindView(R.id.ll_package_price)
    LinearLayout llPackagePrice;

    /**
     * Needs no extras, because the screen takes all its data from Global and from the server
     * request made in initView.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, NewMoneyManagerActivity.class));
    }

    /**
     * The explanation and apply dialogs are built on their first click and get their message once.
     * Later clicks reuse the same instance.
     */
    private NoteRuleDialog packageShujieDialog, onceShujieDialog;
    private SoulAlertDialog3 openPackageDialog, closePackageDialog, adjustPriceDialog;
    /**
     * Parsed reply to the type 0 request, and null until that reply parses. canEditPrice and the
     * edit branches of onViewClicked read it.
     */
    UserRequest userRequest;

    @Override
    protected TimePresenter createPresenter() {
        return new TimePresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_money_manager;
    }

    /**
     * Set only in initView from is_marketing, where 1 means open. It decides both the apply button
     * text and which dialog rl_package_apply shows.
     */
    private boolean isOpenPackage = true;

    @Override
    public void initView() {
        headTitle.setText("价格和套餐管理");

        isOpenPackage = Global.getUserInfoBeanX().getIs_marketing() == 1;

        if (isOpenPackage) {
            tvPackageApply.setText("申请关闭套餐");
        } else {
            tvPackageApply.setText("申请开通套餐");
        }
        // Starts the price load, and its reply comes back through resultSuccess with type 0.
        parameter = getPresenter().getUserMsg(0);

        if (isOpenPackage) {
            llPackagePrice.setVisibility(View.GONE);

            // The deep package row is shown only when the user info carries a non-empty
            // marketing_depth value.
            if (TextUtils.isEmpty(Global.getUserInfoBeanX().getMarketing_depth()))
                rlPackageDeep.setVisibility(View.GONE);
            else
                rlPackageDeep.setVisibility(View.VISIBLE);
            tvPackageStatue.setText("已开通");
        } else {
            llPackagePrice.setVisibility(View.GONE);
            tvPackageStatue.setText("未开通");
        }

        // Must be built here, since initListener attaches its callback to this instance and would
        // hit a null dialog if it ran first.
        mMoneyInputDialog = new MoneyInputDialog(context);
    }

    @Override
    public void initListener() {
        super.initListener();

        mMoneyInputDialog.setStringDialogInterface(new DialogInterface<String>() {
            @Override
            public void clickSend(int type, String money) {
                // The label is updated straight away, before the server answers. The outcome
                // appears as a snackbar through resultSuccess type 1, or through resultFailure.
                mMoneyInputDialog.dismiss();
                showLoading();
                // type is the TYPE_ constant that onViewClicked passed to clear, so it picks both
                // the label and the server field name. For example, TYPE_WEEK with money 99 shows
                // ¥99/300分钟 and sends marketing_week.
                switch (type) {
                    //每15分钟价格
                    case TYPE_15:
                        tvInputMoney.setText("¥" + money);
                        getPresenter().editUserMediatePriceSingle(1, "mediate_fee", money);
                        break;
                    //每周套餐价格
                    case TYPE_WEEK:
                        tvWeekPrice.setText("¥" + money + "/300分钟");
                        getPresenter().editUserMediatePriceSingle(1, "marketing_week", money);
                        break;
                    //每月套餐价格
                    case TYPE_MONTH:
                        tvMonthPrice.setText("¥" + money + "/720分钟");
                        getPresenter().editUserMediatePriceSingle(1, "marketing_month", money);
                        break;
                    //每季度套餐价格
                    case TYPE_QUARTER:
                        tvQuarterPrice.setText("¥" + money + "/1800分钟");
                        getPresenter().editUserMediatePriceSingle(1, "marketing_quarter", money);
                        break;
                    //深度套餐价格
                    case TYPE_DEEP:
                        tvDeepPrice.setText("¥" + money + "/1800分钟");
                        getPresenter().editUserMediatePriceSingle(1, "marketing_depth", money);
                        break;
                }
            }
        });
    }

    /**
     * Dialog type codes 0 to 4 travel through MoneyInputDialog.clear and come back as clickSend's
     * type, so each must stay distinct.
     */
    private MoneyInputDialog mMoneyInputDialog;

    //每15分钟价格
    private final int TYPE_15 = 0;
    //每周套餐价格
    private final int TYPE_WEEK = 1;
    //每月套餐价格
    private final int TYPE_MONTH = 2;
    //每季度套餐价格
    private final int TYPE_QUARTER = 3;
    //深度套餐价格
    private final int TYPE_DEEP = 4;

    /**
     * type says which request answered: 0 is the price load from initView, and 1 is any price or
     * session-length change. showSuccess runs first on every reply, matching the showLoading that
     * came before the request.
     */
    @Override
    public void resultSuccess(int type, String trendBean) {
        showSuccess();
        switch (type) {
            case 0:
                //获取用户接单价格
                userRequest = UtilsGson.getModelfromJson(trendBean, UserRequest.class);
                if (userRequest != null) {
                    // Labels are filled only when the reply code is "002". On any other code
                    // userRequest still holds the reply, and canEditPrice then depends on its
                    // data.
                    if (userRequest.getCode().equals("002")) {
                        tvInputMoney.setText("¥" + userRequest.getData().getMediate_fee());
                        // mediate_time arrives as text, so "30" becomes 30 and highlights the
                        // 30-minute row. A non-numeric value makes Integer.valueOf throw
                        // NumberFormatException.
                        choice(Integer.valueOf(userRequest.getData().getMediate_time()));
                        priceEach15 = userRequest.getData().getMediate_fee();
                        // Package prices are filled only when packages are open; otherwise these
                        // labels keep their layout text.
                        if (isOpenPackage) {
                            tvWeekPrice.setText("¥" + userRequest.getData().getMarketing_week() + "/300分钟");
                            tvMonthPrice.setText("¥" + userRequest.getData().getMarketing_month() + "/720分钟");
                            tvQuarterPrice.setText("¥" + userRequest.getData().getMarketing_quarter() + "/1800分钟");
                            tvDeepPrice.setText("¥" + userRequest.getData().getMarketing_depth() + "/1800分钟");
                        }
                    }
                }
                break;
            case 1:
                // A null entity shows nothing here. Code "002" gives a success snackbar with the
                // server's msg, and any other code gives an error snackbar.
                BaseEntity entity = UtilsGson.getModelfromJsonToast(trendBean, BaseEntity.class);
                if (entity != null && entity.getCode().equals("002"))
                    UtilsSnack.getInstance(activity).showSuccess(entity.getMsg());
                else if (entity != null)
                    UtilsSnack.getInstance(activity).showError(entity.getMsg());
                break;
        }
    }

    /**
     * Also calls showSuccess, so the loading started before the request ends even when the request
     * fails. It then shows info as an error snackbar.
     */
    @Override
    public void resultFailure(String info) {
        showSuccess();
        UtilsSnack.getInstance(activity).showError(info);
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields and wires onViewClicked to the ids listed in
        // @OnClick.
        super.onCreate(savedInstanceState);
        //绑定视图
        ButterKnife.bind(this);
    }

    /**
     * Every price edit branch reads userRequest.getData(), so it does nothing until the type 0
     * load has succeeded. userRequest stays null until then.
     */
    @OnClick({R.id.head_back, R.id.rl_once_explain, R.id.rl_price_week, R.id.rl_price_month, R.id.rl_price_quarter
            , R.id.rl_package_explain, R.id.rl_money_layout, R.id.rl_money_apply, R.id.rl_package_apply, R.id.rl_15_minute,
            R.id.rl_30_minute, R.id.rl_45_minute, R.id.rl_60_minute, R.id.tv_deep_price})
    public void onViewClicked(View view) {
        // The session-length rows highlight the new choice and send it at once with type 1.
        // Nothing here reverts the highlight if that request fails.
        switch (view.getId()) {
            case R.id.tv_deep_price:
                if (canEditPrice()) {
                    mMoneyInputDialog.clear(TYPE_DEEP, userRequest.getData().getMarketing_depth());
                }
                break;
            case R.id.rl_price_month:
                if (canEditPrice()) {
                    mMoneyInputDialog.clear(TYPE_MONTH, userRequest.getData().getMarketing_month());
                }
                break;
            case R.id.rl_15_minute:
                choice(15);
                showLoading();
                getPresenter().editUserMediatePrice(1, "", "15");
                break;
            case R.id.rl_30_minute:
                choice(30);
                showLoading();
                getPresenter().editUserMediatePrice(1, "", "30");
                break;
            case R.id.rl_45_minute:
                choice(45);
                showLoading();
                getPresenter().editUserMediatePrice(1, "", "45");
                break;
            case R.id.rl_60_minute:
                choice(60);
                showLoading();
                getPresenter().editUserMediatePrice(1, "", "60");
                break;
            case R.id.head_back:
                finish();
                break;
            case R.id.rl_price_quarter:
                if (canEditPrice()) {
                    mMoneyInputDialog.clear(TYPE_QUARTER, userRequest.getData().getMarketing_quarter());
                }
                break;
            case R.id.rl_price_week:
                if (canEditPrice()) {
                    mMoneyInputDialog.clear(TYPE_WEEK, userRequest.getData().getMarketing_week());
                }
                break;
            case R.id.rl_money_layout:
                if (canEditPrice()) {
                    mMoneyInputDialog.clear(TYPE_15, userRequest.getData().getMediate_fee());
                }
                break;
            case R.id.rl_money_apply:
                // This only opens an explanation dialog. The per-15-minute price itself is changed
                // through rl_money_layout.
                if (adjustPriceDialog == null) {
                    adjustPriceDialog = new SoulAlertDialog3(context);
                    adjustPriceDialog.setMsg(getContent("单次疏解价格是根据您的专业资质、接单时长、接单量、在线时长、退单率、好评率等数据综合评定的，如果需要调整请联系平台客服人员。", "如果需要调整请联系平台客服人员。"));
                }
                adjustPriceDialog.show();
                break;
            case R.id.rl_package_apply:
                // isOpenPackage picks between the close and open explanations. Each dialog is
                // built once and then reused.
                if (isOpenPackage) {
                    if (closePackageDialog == null) {
                        closePackageDialog = new SoulAlertDialog3(context);
                        closePackageDialog.setMsg(getContent("套餐默认为开通状态，如果需要关闭，请联系平台客服人员。", "请联系平台客服人员。"));
                    }
                    closePackageDialog.show();
                } else {
                    if (openPackageDialog == null) {
                        openPackageDialog = new SoulAlertDialog3(context);
                        openPackageDialog.setMsg(getContent("如果需要开通，请联系平台客服人员。请联系平台客服人员。", "请联系平台客服人员。"));
                    }
                    openPackageDialog.show();
                }

                break;
            case R.id.rl_package_explain:

                if (packageShujieDialog == null) {
                    packageShujieDialog = new NoteRuleDialog(context);
                    packageShujieDialog.setData("套餐疏解说明", getContent(getString(R.string.package_shujie_rule), "套餐默认为开通状态，如果您需要关闭套餐服务，请联系平台的客服人员；"));
                }
                packageShujieDialog.show();
                break;
            case R.id.rl_once_explain:
                if (onceShujieDialog == null) {
                    onceShujieDialog = new NoteRuleDialog(context);
                    onceShujieDialog.setData("单次疏解说明", getContent(context.getString(R.string.once_shujie_rule), "如果需要调整单次疏解价格，请联系平台客服人员;"));
                }
                onceShujieDialog.show();
                break;
        }
    }

    private String priceEach15 = "";

    /**
     * All three checks are needed: the load must have parsed, it must carry data, and
     * is_edit_marketing_fee must be 1. Otherwise the row click does nothing.
     */
    private boolean canEditPrice() {
        return userRequest != null && userRequest.getData() != null
                && userRequest.getData().getIs_edit_marketing_fee() == 1;
    }

    /**
     * Clears all four rows and both labels of each, then selects the trio that matches minute. Any
     * other value leaves every row unselected; for example, choice(20) selects nothing.
     */
    private void choice(int minute) {
        rl15Minute.setSelected(false);
        rl30Minute.setSelected(false);
        rl45Minute.setSelected(false);
        rl60Minute.setSelected(false);

        tv15Minute.setSelected(false);
        tv15MinuteUnit.setSelected(false);

        tv30Minute.setSelected(false);
        tv30MinuteUnit.setSelected(false);

        tv45Minute.setSelected(false);
        tv45MinuteUnit.setSelected(false);

        tv60Minute.setSelected(false);
        tv60MinuteUnit.setSelected(false);
        switch (minute) {
            case 15:
                rl15Minute.setSelected(true);
                tv15Minute.setSelected(true);
                tv15MinuteUnit.setSelected(true);
                break;
            case 30:
                rl30Minute.setSelected(true);
                tv30Minute.setSelected(true);
                tv30MinuteUnit.setSelected(true);
                break;
            case 45:
                rl45Minute.setSelected(true);
                tv45Minute.setSelected(true);
                tv45MinuteUnit.setSelected(true);
                break;
            case 60:
                rl60Minute.setSelected(true);
                tv60Minute.setSelected(true);
                tv60MinuteUnit.setSelected(true);
                break;
        }
    }

    /**
     * Styles the first occurrence of colorPart in dark grey bold. colorPart must appear in
     * content, because indexOf otherwise returns -1 and setSpan rejects that range. In the
     * open-package text the phrase occurs twice, so only its first copy is styled.
     */
    private SpannableStringBuilder getContent(String content, String colorPart) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);

        // Offsets come from a String copy, which matches the builder's text because nothing has
        // edited the builder yet.
        String str = spannableString.toString();

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), str.indexOf(colorPart), str.indexOf(colorPart) + colorPart.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Both spans cover the same range. SPAN_INCLUSIVE_INCLUSIVE would stretch them over text
        // inserted at either edge, but the builder is returned without further edits.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), str.indexOf(colorPart), str.indexOf(colorPart) + colorPart.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.tv_quarter_price)
    TextView tvQuarterPrice;
    @BindView(R.id.tv_package_statue)
    TextView tvPackageStatue;
    @BindView(R.id.tv_month_price)
    TextView tvMonthPrice;
    @BindView(R.id.tv_week_price)
    TextView tvWeekPrice;
    @BindView(R.id.rl_price_week)
    RelativeLayout mRlPriceWeek;
    @BindView(R.id.rl_price_month)
    RelativeLayout mRlPriceMonth;
    @BindView(R.id.rl_price_quarter)
    RelativeLayout mRlPriceQuarter;
    @BindView(R.id.tv_input_money)
    TextView tvInputMoney;
    @BindView(R.id.tv_package_apply)
    TextView tvPackageApply;

    @BindView(R.id.rl_package_deep)
    RelativeLayout rlPackageDeep;
    @BindView(R.id.tv_deep_price)
    TextView tvDeepPrice;

    /**
     * Adds nothing to BaseActivity's own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
