/*
 * Runs the user's "my" tab, which shows the profile, wallet balance, coupon count and badge counts
 * for four order states. onResume checks for a login token: with none it resets every field to
 * empty defaults, and otherwise it asks the presenter for user info (type 3) and wallet detail
 * (type 0); order counts (type 2) are requested either way. Replies come back through
 * resultSuccess, which branches on the same type numbers. Taps all go through onViewClicked, where
 * most targets first require login through UtilsIntent.isLoad. Views are bound by hand in
 * onCreateView and released in onDestroyView. A page visit is logged on resume and whenever the
 * tab becomes visible again.
 */
package com.welmeria.soulmate.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.CommentActivity;
import com.welmeria.soulmate.activity.CouponListActivity;
import com.welmeria.soulmate.activity.FeedBackActivity;
import com.welmeria.soulmate.activity.OrderCenterActivity;
import com.welmeria.soulmate.activity.OrderReturnMoneyActivity;
import com.welmeria.soulmate.activity.UserSetActivity;
import com.welmeria.soulmate.activity.editmsg.UserMsgEditActivity;
import com.welmeria.soulmate.activity.wallet.WalletActivity;
import com.welmeria.soulmate.activity.webview.WebViewAgreementActivity;
import com.welmeria.soulmate.activity.webview.WebViewNoTitleActivity;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.bean.order.OrderNumRequest;
import com.welmeria.soulmate.bean.user.UserInfoRequest;
import com.welmeria.soulmate.bean.wallet.WalletDetailRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab05Presenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsChat;
import com.welmeria.soulmate.util.UtilsFormat;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsScreen;
import com.welmeria.soulmate.util.UtilsSnack;
import com.ypy.eventbus.EventBus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NewTab05Fragment extends BaseFragment<IView<Object>, Tab05Presenter> implements IView<Object> {

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_new_tab05;
    }

    @Override
    protected Tab05Presenter createPresenter() {
        return new Tab05Presenter();
    }

    @BindView(R.id.statue_bar_user)
    ImageView statueBar;
    @BindView(R.id.rl_user_set)
    RelativeLayout rlUserSet;
    @BindView(R.id.iv_user_head_img)
    CircleImageView ivUserHeadImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_money)
    TextView tvUserMoney;
    @BindView(R.id.ll_user_money_wallet)
    LinearLayout llUserMoneyWallet;
    @BindView(R.id.ll_user_apply_enter)
    LinearLayout llUserApplyEnter;
    @BindView(R.id.tv_user_load)
    TextView tvUserLoad;
    @BindView(R.id.ll_order_layout)
    LinearLayout llOrderLayout;
    @BindView(R.id.tv_pay_will_num)
    TextView tvPayWillNum;
    @BindView(R.id.iv_pay_will)
    ImageView ivPayWill;
    @BindView(R.id.ll_user_pay_will)
    RelativeLayout llUserPayWill;
    @BindView(R.id.tv_shujie_will_num)
    TextView tvShujieWillNum;
    @BindView(R.id.iv_shujie_will)
    ImageView ivShujieWill;
    @BindView(R.id.ll_user_shujie_will)
    RelativeLayout llUserShujieWill;
    @BindView(R.id.tv_comment_will_num)
    TextView tvCommentWillNum;
    @BindView(R.id.iv_comment_will)
    ImageView ivCommentWill;
    @BindView(R.id.ll_user_comment_will)
    RelativeLayout llUserCommentWill;
    @BindView(R.id.tv_return_will_num)
    TextView tvReturnWillNum;
    @BindView(R.id.iv_return_will)
    ImageView ivReturnWill;
    @BindView(R.id.ll_user_shouhou_will)
    RelativeLayout llUserShouhouWill;
    @BindView(R.id.ll_user_feedback)
    RelativeLayout llUserService;
    @BindView(R.id.btn_user_switch_role)
    Button btnUserSwitchRole;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.ll_user_coupon)
    RelativeLayout llUserCoupon;
    @BindView(R.id.ll_user_comment)
    LinearLayout llUserComment;
    /**
     * Set in onCreateView and used to release the bindings in onDestroyView.
     */
    Unbinder unbinder1;
    /**
     * Holds the last successful user-info reply (type 3); it is not cleared on logout.
     */
    UserInfoRequest.DataBean userInfo;
    @BindView(R.id.tv_user_more_order)
    TextView tvUserMoreOrder;
    @BindView(R.id.iv_question_survey)
    ImageView ivQuestionSurvey;

    public static NewTab05Fragment newInstance() {
        return new NewTab05Fragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty token means no login, so nothing user-specific is requested and the screen is
        // reset to placeholders.
        if (TextUtils.isEmpty(Global.getToken())) {
            tvUserName.setText("");
            tvUserId.setText("");
            tvUserMoney.setText("¥0.0");
            tvUserLoad.setVisibility(View.VISIBLE);
            tvCouponNum.setVisibility(View.GONE);
            ImgUtils.showImgHead(context, "", ivUserHeadImg);

            // A count of 0 makes showNum hide each badge, so a logged-out user sees no order
            // badges.
            showNum(tvPayWillNum, 0);
            showNum(tvShujieWillNum, 0);
            showNum(tvCommentWillNum, 0);
            showNum(tvReturnWillNum, 0);
        } else {
            tvUserLoad.setVisibility(View.GONE);
            // The numbers passed here match the type cases in resultSuccess: 3 is user info and 0
            // is the wallet.
            getPresenter().getUserMsg(3);
            getPresenter().getWalletDetail(0);
        }
        // Requested even without a token, so the order badges are refreshed whatever the login
        // state.
        getPresenter().getOrderMsg(2);
        // Logs the visit only while the tab is shown. visit_time is reset to "0" on resume, which
        // onHiddenChanged does not do.
        if (!isHidden) {
            source_page_name = Global.getSourcePageName();
            visit_time = "0";
            enterLog();
        }
    }

    @Override
    public void initView(View view) {
        // page_name is fixed to "my" once; the visit logging in onResume and onHiddenChanged runs
        // after this.
        page_name ="my";
        UtilsScreen.setStatueBar(getActivity(), statueBar);
        ImgUtils.showImgRoundX7(context, R.drawable.ic_question_survey, ivQuestionSurvey);
    }

    @Override
    public void initListener() {
        super.initListener();
    }


    @Override
    public void resultSuccess(int type, Object result) {
        // showSuccess runs for every reply type, before the branch.
        showSuccess();
        switch (type) {
            case 3://个人信息
                UserInfoRequest model = UtilsGson.getModelfromJsonToast((String) result, UserInfoRequest.class);
                if (UtilsGson.isSuccess(model)) {
                    userInfo = model.getData();
                    List<UserInfoRequest.DataBean.TicketListBean> tickets = userInfo.getTicket_list();
                    // Only the first entry is checked for null, but the coupon text shows the full
                    // list size; for example, a list of 3 tickets shows a count of 3.
                    if (tickets.size() >= 1 && tickets.get(0) != null) {
                        tvCouponNum.setText("有" + userInfo.getTicket_list().size() + "张可用");
                        tvCouponNum.setVisibility(View.VISIBLE);
                    } else {
                        tvCouponNum.setVisibility(View.GONE);
                    }
                    ImgUtils.showImgHead(context, userInfo.getLogo(), ivUserHeadImg);
                    tvUserName.setText(userInfo.getUser_name());
                    tvUserId.setText("ID:" + userInfo.getU_id());
                } else {
                    // When the reply is not a success, the name and ID fall back to the user bean
                    // stored in Global.
                    tvUserName.setText(Global.getUserInfoBean().getNickname());
                    tvUserId.setText("ID:" + Global.getUserInfoBean().getUserId());
                }
                break;
            case 2://订单
                OrderNumRequest order = UtilsGson.getModelfromJson((String) result, OrderNumRequest.class);
                if (UtilsGson.isSuccess(order)) {
                    // The counts read through get_$1, get_$2, get_$4 and get_$5 fill the pay,
                    // shujie, comment and return badges in that order; get_$3 is not read.
                    OrderNumRequest.DataBean.OrderTotalBean bean = order.getData().getOrder_total();
                    showNum(tvPayWillNum, bean.get_$1());
                    showNum(tvShujieWillNum, bean.get_$2());
                    showNum(tvCommentWillNum, bean.get_$4());
                    showNum(tvReturnWillNum, bean.get_$5());
                }
                break;
            case 0://钱包
                WalletDetailRequest walletDetaiInfo = UtilsGson.getModelfromJson((String) result, WalletDetailRequest.class);
                // Success is judged by comparing the code string with "002" directly, rather than
                // through UtilsGson.isSuccess.
                if (walletDetaiInfo != null && walletDetaiInfo.getCode().equals("002")) {
                    // The balance is formatted by valueFormatWithTwo and prefixed with "¥".
                    tvUserMoney.setText("¥" + UtilsFormat.valueFormatWithTwo(walletDetaiInfo.getData().getMy_revenue()));
                }
                break;
            case 1://切换角色
                // Unlike the other cases, this result arrives as a BaseEntity object, not a JSON
                // string.
                BaseEntity baseEntity = (BaseEntity) result;
                if (null != baseEntity && "002".equals(baseEntity.getCode())) {
                    // On code "002", Event(17) is posted on the EventBus; any other code shows the
                    // server's message as a toast, and a null result does nothing.
                    EventBus.getDefault().post(new Event(17));
                } else if (null != baseEntity) {
                    UtilsToast.showToast(baseEntity.getMsg());
                }
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder1.unbind();
    }

    @Override
    public void resultFailure(String result) {

    }

    /**
     * The id list includes rl_user_service even though no field is bound to it, so that view still
     * gets this click handler.
     */
    @OnClick({R.id.ll_user_coupon, R.id.rl_user_set, R.id.iv_question_survey,
            R.id.iv_user_head_img, R.id.btn_user_switch_role,
            R.id.ll_user_money_wallet, R.id.ll_user_apply_enter, R.id.tv_user_load, R.id.ll_user_pay_will,
            R.id.ll_user_feedback, R.id.ll_user_shujie_will, R.id.ll_user_comment_will,
            R.id.ll_user_shouhou_will, R.id.ll_user_comment, R.id.tv_user_more_order, R.id.rl_user_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_coupon:
                context.startActivity(new Intent(context, CouponListActivity.class));
                break;
            case R.id.iv_question_survey:
                // Opens the survey page in a web view screen without a title bar.
                WebViewNoTitleActivity.launch(context, "https://wj.qq.com/s/2337284/b933", "问卷系统");
                break;
            case R.id.rl_user_service:
                // Asks for CALL_PHONE; no call is started in this branch itself.
                requestPermission(Manifest.permission.CALL_PHONE);
                break;
            case R.id.ll_user_feedback:
                FeedBackActivity.launch(context);
                break;
            case R.id.tv_user_load:
                // isLoad is called here only for what it does itself; its boolean result is
                // ignored.
                UtilsIntent.isLoad(context);
                break;
            case R.id.ll_user_money_wallet:
                // This case and the following ones open their screen only when isLoad returns
                // true.
                if (UtilsIntent.isLoad(context))
                    WalletActivity.launch(context);
                break;
            case R.id.ll_user_apply_enter:
                if (UtilsIntent.isLoad(context)) {
                    WebViewAgreementActivity.launch(context, "https://www.service.example/page/admission.html");
                }
                break;
            case R.id.ll_user_pay_will:
                if (UtilsIntent.isLoad(context))
                    OrderCenterActivity.launch(context, 1);
                break;
            case R.id.ll_user_shujie_will:
                if (UtilsIntent.isLoad(context))
                    OrderCenterActivity.launch(context, 2);
                break;
            case R.id.ll_user_comment_will:
                if (UtilsIntent.isLoad(context))
                    OrderCenterActivity.launch(context, 3);
                break;
            case R.id.ll_user_shouhou_will:
                if (UtilsIntent.isLoad(context))
                    OrderReturnMoneyActivity.launch(context);
                break;
            case R.id.iv_user_head_img:
                //进资料修改
                if (UtilsIntent.isLoad(context))
                    UserMsgEditActivity.launch(context);
                break;
            case R.id.ll_user_comment:
                //我的评论
                UtilsIntent.startTo(context, CommentActivity.class);
                break;
            case R.id.btn_user_switch_role:
                //切换角色
                if (!UtilsIntent.isLoad(context)) return;
                try {
                    // The identity is read from getUserInfoBeanX first. If that cast fails, the
                    // role from getUserInfoBean is used instead. A value of 0 shows a warning
                    // snack and sends nothing; any other value sends setSwitchRole(1, 1), whose
                    // reply reaches resultSuccess as type 1.
                    if (Global.getUserInfoBeanX().getIdentity() == 0) {
                        UtilsSnack.getInstance(getActivity()).showWaring("请先成为疏解师吧！");
                        return;
                    } else {
                        getPresenter().setSwitchRole(1, 1);
                    }
                } catch (ClassCastException e) {
                    if (Global.getUserInfoBean().getRole() == 0) {//普通用户
                        UtilsSnack.getInstance(getActivity()).showWaring("请先成为疏解师吧！");
                        return;
                    } else {
                        getPresenter().setSwitchRole(1, 1);
                    }
                }
                break;
            case R.id.rl_user_set:
                //设置
                UtilsIntent.startTo(context, UserSetActivity.class);
                break;
            case R.id.tv_user_more_order:
                //更多订单
                if (UtilsIntent.isLoad(context))
                    OrderCenterActivity.launch(context, 0);
                break;
        }
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void doWhat() {
        super.doWhat();
        // Starts the customer-service chat.
        UtilsChat.startServerChat(context);
    }

    /**
     * A count of 0 hides the badge. Any other value, including a negative one, is shown as text;
     * for example, 5 shows "5".
     */
    private void showNum(TextView tv, int num) {
        if (num == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(num + "");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to the view that the base class
        // inflated; the Unbinder is kept for onDestroyView.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stores the hidden state that onResume reads before it logs. Becoming visible logs a
        // visit with a fresh source page name but keeps visit_time unchanged.
        isHidden = hidden;
        if (!isHidden) {
            source_page_name = Global.getSourcePageName();
            enterLog();
        }
    }


}
