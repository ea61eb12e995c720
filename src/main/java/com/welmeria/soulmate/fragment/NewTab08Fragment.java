/*
 * Runs a counselor profile screen: avatar, name and ID, weekly stats, the order-taking status, a
 * full-refund switch, a scrolling notice list, and rows that open other screens. Each request goes
 * through Tab05Presenter with a request code, and resultSuccess branches on that code: 0 profile,
 * 1 role switch, 3 refund setting, 4 refund edit, 5 status edit, 6 notices. tokenObservable is
 * created in initView and observed in initListener, so initView must run first. onResume passes it
 * the current token, and the observer loads the profile or shows the logged-out layout. Events 19
 * and 32 refresh the avatar or the profile.
 */
package com.welmeria.soulmate.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.NewMoneyManagerActivity;
import com.welmeria.soulmate.activity.PrivateChatIntroduceMsgActivity;
import com.welmeria.soulmate.activity.PublicNoticeActivity;
import com.welmeria.soulmate.activity.TimeManagerShujieActivity;
import com.welmeria.soulmate.activity.UserSetActivity;
import com.welmeria.soulmate.activity.editmsg.CounselorMsgEditActivity;
import com.welmeria.soulmate.activity.editmsg.UserMsgEditActivity;
import com.welmeria.soulmate.activity.mydata.MyDataActivity;
import com.welmeria.soulmate.activity.wallet.WalletActivity;
import com.welmeria.soulmate.activity.webview.WebViewAgreementActivity;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.bean.load.UserRequest;
import com.welmeria.soulmate.bean.msg.PublicNoticeItem;
import com.welmeria.soulmate.bean.msg.PublicNoticeRequest;
import com.welmeria.soulmate.bean.oboservable.TokenObservable;
import com.welmeria.soulmate.bean.user.UserInfoRequest;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab05Presenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsDate;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsScreen;
import com.welmeria.soulmate.view.customer.SoulScrollview;
import com.welmeria.soulmate.view.customer.SwitchView;
import com.welmeria.soulmate.view.dialog.StatueOrderDialog;
import com.welmeria.soulmate.view.runtextview.RxTextViewVertical;
import com.ypy.eventbus.EventBus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class NewTab08Fragment extends BaseFragment<IView<Object>, Tab05Presenter> implements IView<Object> {


    private static final int REQUEST_UPDATE_MSG = 1;
    @BindView(R.id.statue_bar_user)
    ImageView statueBar;
    @BindView(R.id.iv_user_head_img)
    CircleImageView ivUserHeadImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.switch_return_by_user)
    SwitchView switchReturnByUser;
    Unbinder unbinder;
    @BindView(R.id.tv_notice_content)
    RxTextViewVertical noticeRunTextView;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.rl_ranking)
    RelativeLayout rlRanking;
    @BindView(R.id.rl_public_notice)
    RelativeLayout rlPublicNotice;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_help_index)
    TextView tvHelpIndex;
    @BindView(R.id.rl_user_set)
    RelativeLayout rlUserSet;
    @BindView(R.id.tv_user_load)
    TextView tvUserLoad;
    @BindView(R.id.tv_user_more_order)
    TextView tvUserMoreOrder;
    @BindView(R.id.iv_introduce)
    ImageView ivIntroduce;
    @BindView(R.id.tv_update_msg_label)
    TextView tvUpdateMsg;
    @BindView(R.id.scrollView2)
    SoulScrollview scrollView2;
    @BindView(R.id.ll_manual)
    LinearLayout llManual;
    @BindView(R.id.tv_date_duration)
    TextView tvDateDuration;
    @BindView(R.id.ll_user_statue)
    LinearLayout llUserStatue;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.btn_user_switch_role)
    Button btnUserSwitchRole;
    @BindView(R.id.tv_introduce_notify)
    TextView tvIntroduceNotify;
    @BindView(R.id.ll_user_introduce)
    RelativeLayout llUserIntroduce;
    @BindView(R.id.ll_user_msg_edit)
    RelativeLayout llUserMsgEdit;
    @BindView(R.id.ll_user_price)
    LinearLayout llUserPrice;
    @BindView(R.id.ll_user_time)
    LinearLayout llUserTime;
    @BindView(R.id.ll_user_money_wallet)
    LinearLayout llUserMoneyWallet;
    @BindView(R.id.ll_my_db)
    LinearLayout llMyDb;
    @BindView(R.id.ll_order_layout)
    LinearLayout llOrderLayout;
    @BindView(R.id.ll_order_accept_layout)
    LinearLayout llOrderAcceptLayout;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    private TokenObservable tokenObservable;
    /**
     * 0 means resting and 4 means taking orders; set from call_status in case 0 and passed to the
     * status dialog.
     */
    private int statueIndex;
    private StatueOrderDialog statueOrderDialog;


    @Override
    protected Tab05Presenter createPresenter() {
        return new Tab05Presenter();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Hands the current token to the observable on every resume, so logging in or out
        // elsewhere is picked up here.
        tokenObservable.setToken(Global.getToken());
        if (TextUtils.isEmpty(Global.getToken())) {
            tvUserName.setText("");
        } else {
            // Shows the stored name at once; case 0 later replaces it with true_name from the
            // server.
            tvUserName.setText(Global.getUserInfoBean().getName());
        }
        // The answer arrives as case 6, which fills and restarts the scrolling notices that
        // onPause stopped.
        getPresenter().getPublicNoticeMsg(6, 1);//获取公告
        if (!this.isHidden) {
            source_page_name = Global.getSourcePageName();
            visit_time = "0";
            enterLog();
        }
    }

    @Override
    public void initView(View view) {
        UtilsScreen.setStatueBar(getActivity(), statueBar);
        if (!TextUtils.isEmpty(Global.getToken())) {
            // Profile requests (code 0) are sent only when a token exists.
            getPresenter().getUserMsg(0);
        }
        tokenObservable = new TokenObservable();
        noticeRunTextView.setText((int) context.getResources().getDimension(R.dimen.x23), 0, 0xcc4a4a4a);
        noticeRunTextView.setTextStillTime(3000);
        noticeRunTextView.setAnimTime(500);
        tvDateDuration.setText(UtilsDate.weekDuration());
    }

    public static NewTab08Fragment newInstance() {
        return new NewTab08Fragment();
    }


    @Override
    public void onRetry() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_new_tab08;
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int what, Object o) {
        switch (what) {
            case 0:
                com.welmeria.soulmate.bean.load.UserRequest ur = UtilsGson.getModelfromJson((String) o, com.welmeria.soulmate.bean.load.UserRequest.class);
                // Across this class, code "002" counts as success.
                if (ur != null && ur.getCode().equals("002")) {
                    com.welmeria.soulmate.bean.load.UserRequest.DataBean userInfoBeanX = ur.getData();
                    // call_status "0" or "30" counts as resting; any other value, such as "40"
                    // from the status dialog, counts as taking orders.
                    if (ur.getData().getCall_status().equals("0") || ur.getData().getCall_status().equals("30")) {
                        tvUserMoreOrder.setText("休息中");
                        statueIndex = 0;
                    } else {
                        statueIndex = 4;
                        tvUserMoreOrder.setText("可接单");
                    }
                    if (TextUtils.isEmpty(ur.getData().getWhisper_intro())) {
                        tvIntroduceNotify.setVisibility(View.VISIBLE);
                    } else {
                        tvIntroduceNotify.setVisibility(View.GONE);
                    }
                    // The split check catches tag strings with no items: "," is not empty, but
                    // ",".split(",") yields zero elements, so the prompt still shows; "3,7" gives
                    // two and hides it.
                    if (TextUtils.isEmpty(userInfoBeanX.getTag_ids()) || userInfoBeanX.getTag_ids().split(",").length == 0) {
                        tvUpdateMsg.setVisibility(View.VISIBLE);
                    } else {
                        tvUpdateMsg.setVisibility(View.GONE);
                    }
                    ImgUtils.showImgHead(context, userInfoBeanX.getReal_logo(), ivUserHeadImg);
                    tvUserName.setText(userInfoBeanX.getTrue_name());
                    tvUserId.setText("ID:" + userInfoBeanX.getUser_id());
                    tvRanking.setText(userInfoBeanX.getHelp_index_week_ranking());
                    tvHelpIndex.setText("" + userInfoBeanX.getHelp_index_week());
                    tvOrderNum.setText(userInfoBeanX.getOrder_num_week());
                    tvAnswerNum.setText(userInfoBeanX.getAnswer_num_week());
                }
                break;
            case 1:
                // Unlike the other cases, this answer arrives as a BaseEntity object, not a JSON
                // string; on success Event 17 is posted.
                BaseEntity bean = (BaseEntity) o;
                if (bean != null && "002".equals(bean.getCode())) {
                    EventBus.getDefault().post(new Event(17));
                } else {
                    UtilsToast.showToast(bean.getMsg());
                }
                break;
            case 3:
                UserInfoRequest req = UtilsGson.getModelfromJson((String) o, UserInfoRequest.class);
                if (UtilsGson.isSuccess(req)) {
                    UserInfoRequest.DataBean df = req.getData();
                    // The switch is on only when service_full_refund is exactly "1"; any other
                    // value, or a null one, turns it off.
                    switchReturnByUser.setOpened(("1").equals(df.getService_full_refund()));
                }
                break;
            case 4:
                BaseEntity bef = UtilsGson.getModelfromJson((String) o, BaseEntity.class);
                hideLoading();
                if (UtilsGson.isSuccess(bef)) {
                    // On success the switch's shown state is inverted; on failure it is left as it
                    // was.
                    switchReturnByUser.setOpened(!switchReturnByUser.isOpened());
                }
                break;
            case 5:
                BaseEntity be = UtilsGson.getModelfromJson((String) o, BaseEntity.class);
                hideLoading();
                if (UtilsGson.isSuccess(be)) {
                    // After a status change the profile is fetched again (code 0), which updates
                    // statueIndex and the status label through case 0.
                    getPresenter().getUserMsg(0);
                }
                break;
            case 6:
                PublicNoticeRequest pnr = UtilsGson.getModelfromJson((String) o, PublicNoticeRequest.class);
                if (pnr != null && "002".equals(pnr.getCode())) {
                    // Titles keep the server's order; the list is replaced as a whole before
                    // scrolling restarts.
                    List<PublicNoticeItem> notices = pnr.getData().getSystem_notice_list();
                    ArrayList<String> arr = new ArrayList<>();
                    for (PublicNoticeItem item : notices) {
                        arr.add(item.getTitle());
                    }
                    noticeRunTextView.setTextList(arr);
                    noticeRunTextView.startAutoScroll();
                }
                break;
        }
    }

    @Override
    public void resultFailure(String s) {
        // Any failed request ends the loading indicator that the switch toggles and status edits
        // rely on.
        hideLoading();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both directions send request code 4 on the field service_full_refund, with "1" for on
        // and "0" for off; case 4 handles the answer.
        switchReturnByUser.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                showLoading();
                getPresenter().userEditMsg(4, "service_full_refund", "1");
            }

            @Override
            public void toggleToOff(SwitchView view) {
                showLoading();
                getPresenter().userEditMsg(4, "service_full_refund", "0");
            }
        });
        tokenObservable.addObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // Logged in: fetch the profile (0) and the refund setting (3) and show name and
                // ID. Logged out: clear the avatar with an empty url, hide name and ID, and show
                // tvUserLoad.
                if (!TextUtils.isEmpty(Global.getToken())) {
                    getPresenter().getUserMsg(0);
                    getPresenter().getUserMsg(3);
                    tvUserId.setText("ID:" + Global.getUserInfoBean().getUserId());
                    tvUserName.setVisibility(View.VISIBLE);
                    tvUserId.setVisibility(View.VISIBLE);
                    tvUserLoad.setVisibility(View.GONE);
                } else {
                    ImgUtils.showImgHead(context, "", ivUserHeadImg);
                    tvUserName.setVisibility(View.GONE);
                    tvUserId.setVisibility(View.GONE);
                    tvUserLoad.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.ll_manual, R.id.ll_my_db, R.id.btn_user_switch_role, R.id.ll_user_statue, R.id.ll_user_introduce, R.id.ll_user_msg_edit
            , R.id.ll_user_price, R.id.ll_user_time, R.id.iv_user_head_img, R.id.rl_user_set, R.id.ll_user_money_wallet, R.id.tv_user_load
            , R.id.rl_public_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_manual:
                WebViewAgreementActivity.launch(context, "https://www.counsel.example/page/admStandard.html");
                break;
            case R.id.ll_my_db:
                // Entries wrapped in UtilsIntent.isLoad open only when that check passes.
                if (UtilsIntent.isLoad(context)) {
                    MyDataActivity.launch(context);
                }
                break;
            case R.id.btn_user_switch_role:
                if (UtilsIntent.isLoad(context)) {
                    try {
                        // getUserInfoBeanX may throw ClassCastException, in which case the role
                        // from getUserInfoBean is checked instead; either path sends request code
                        // 1 only when the value is not 0.
                        if (Global.getUserInfoBeanX().getIdentity() != 0) {
                            getPresenter().setSwitchRole(1, 1);
                        }
                    } catch (ClassCastException e) {
                        if (Global.getUserInfoBean().getRole() != 0)
                            getPresenter().setSwitchRole(1, 1);
                    }
                }
                break;
            case R.id.ll_user_statue:
                if (UtilsIntent.isLoad(context)) {
                    // The dialog is built once and reused. statueIndex changes only when case 5
                    // re-fetches the status the server stored.
                    if (statueOrderDialog == null) {
                        statueOrderDialog = new StatueOrderDialog(context, statueIndex);
                        statueOrderDialog.setDialogInterface(new DialogInterface<String>() {
                            @Override
                            public void clickSend(int code, String s) {
                                statueOrderDialog.dismiss();
                                // Choice code 0 sends status "0" and any other code sends "40",
                                // matching how case 0 reads "0" as resting and anything else as
                                // taking orders.
                                getPresenter().editUserOrderStatue(5, code == 0 ? "0" : "40");
                            }
                        });
                    }
                    // Brings the reused dialog in line with the latest statueIndex before each
                    // showing.
                    statueOrderDialog.setOrderStatue(statueIndex);
                    statueOrderDialog.show();
                }
                break;
            case R.id.ll_user_introduce://进入写简介
                UtilsIntent.startTo(context, PrivateChatIntroduceMsgActivity.class);
                break;
            case R.id.ll_user_msg_edit:
                UtilsIntent.startTo(context, CounselorMsgEditActivity.class);
                break;
            case R.id.ll_user_price:
                UtilsIntent.startTo(context, NewMoneyManagerActivity.class);
                break;
            case R.id.ll_user_time:
                UtilsIntent.startTo(context, TimeManagerShujieActivity.class);
                break;
            case R.id.iv_user_head_img:
            // The avatar and tvUserLoad both lead to the same edit screen.
            case R.id.tv_user_load:
                UtilsIntent.startTo(context, UserMsgEditActivity.class);
                break;
            case R.id.rl_user_set:
                UtilsIntent.startTo(context, UserSetActivity.class);
                break;
            case R.id.ll_user_money_wallet:
                if (UtilsIntent.isLoad(context)) {
                    WalletActivity.launch(context);
                }
                break;
            case R.id.rl_public_notice:
                PublicNoticeActivity.launch(context);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        // Code 19 redraws the avatar from the stored user info, or clears it when logged out; code
        // 32 fetches the profile again.
        int code = event.getCode();
        switch (code) {
            case 19:
                if (!TextUtils.isEmpty(Global.getToken())) {
                    ImgUtils.showImgHead(context, Global.getUserInfoBean().getRealLogo(), ivUserHeadImg);
                } else {
                    ImgUtils.showImgHead(context, "", ivUserHeadImg);
                }
                break;
            case 32:
                getPresenter().getUserMsg(0);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the observer added in initListener, so a token change after the view is gone
        // cannot touch destroyed views.
        tokenObservable.deleteObservers();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Scrolling stops while paused; the notice request in onResume starts it again through
        // case 6.
        if (noticeRunTextView != null) {
            noticeRunTextView.stopAutoScroll();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Saves the flag for onResume, and logs a visit each time the fragment becomes visible
        // again.
        this.isHidden = hidden;
        if (!isHidden) {
            source_page_name = Global.getSourcePageName();
            enterLog();
        }
    }
}
