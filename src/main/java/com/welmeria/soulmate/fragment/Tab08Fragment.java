/*
 * Shows the counsellor's own profile tab. onResume fills the name and avatar from the global token
 * and user info, and initView asks the presenter for the user record that shows whether orders are
 * being accepted. Row taps open related screens, most of them only after UtilsIntent.isLoad
 * passes. Presenter requests are told apart by index: 0 switches role, 1 loads the user record,
 * and 2 saves the order status picked in StatueOrderDialog. That status is held in
 * pendingStatueIndex and copied to statueIndex only after the server answers "002". Views are
 * bound with ButterKnife in onCreateView and released in onDestroyView.
 */
package com.welmeria.soulmate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.welmeria.soulmate.activity.MoneyManagetActivity;
import com.welmeria.soulmate.activity.TimeManagerShujieActivity;
import com.welmeria.soulmate.activity.UserSetZxActivity;
import com.welmeria.soulmate.activity.wallet.WalletMyActivity;
import com.welmeria.soulmate.activity.webview.WebViewActivity;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.bean.load.UserRequest;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab05Presenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.view.dialog.StatueOrderDialog;
import com.ypy.eventbus.EventBus;

import de.hdodenhof.circleimageview.CircleImageView;

public class Tab08Fragment extends BaseFragment<IView<Object>, Tab05Presenter> implements IView<Object> {


    public static Tab08Fragment newInstance() {
        return new Tab08Fragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_tab08;
    }

    @Override
    protected Tab05Presenter createPresenter() {
        return new Tab05Presenter();
    }

    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.ll_load_register)
    LinearLayout llLoadRegister;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.tv_registe)
    TextView tvRegiste;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.rl_user_msg_edit)
    RelativeLayout rlUserMsgEdit;
    @BindView(R.id.rl_user_wallet)
    RelativeLayout rlUserWallet;
    @BindView(R.id.tv_user_wallet_num)
    TextView tvUserWalletNum;
    @BindView(R.id.rl_user_comment)
    RelativeLayout rlUserComment;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.rl_user_money)
    RelativeLayout rlUserMoney;
    @BindView(R.id.rl_user_time)
    RelativeLayout rlUserTime;
    @BindView(R.id.rl_user_news)
    RelativeLayout rlUserNews;
    @BindView(R.id.tv_user_statue)
    TextView tvUserStatue;
    @BindView(R.id.rl_user_set_up)
    RelativeLayout rlUserSetUp;
    @BindView(R.id.tv_statue_show)
    TextView tvStatueShow;
    @BindView(R.id.btn_switch)
    Button btnSwitch;
    Unbinder unbinder;

    @Override
    public void initView(View view) {
        // Request 1 loads the user record; its answer sets tvStatueShow and statueIndex.
        getPresenter().getUserMsg(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from login or profile screens refreshes the header;
        // an empty token means logged out and shows the login/register prompt with the default
        // avatar.
        if (TextUtils.isEmpty(Global.getToken())) {
            tvLoad.setText("登陆/");
            tvRegiste.setText("注册");
            ImgUtils.showImg(context, "", R.drawable.ic_head_default, ivUserHead);
        } else {
            // Relies on Global.getUserInfoBean() being set whenever a token exists.
            tvLoad.setText(Global.getUserInfoBean().getNickname());
            tvRegiste.setText("");
            ImgUtils.showImg(context, Global.getUserInfoBean().getIconUrl(), R.drawable.ic_head_default, ivUserHead);
        }
    }

    /**
     * One handler for all ten clickable views, chosen by view id.
     */
    @OnClick({R.id.iv_user_head, R.id.ll_load_register, R.id.rl_user_money, R.id.rl_user_news, R.id.rl_user_time,
            R.id.rl_user_msg_edit, R.id.rl_user_wallet, R.id.rl_user_comment, R.id.rl_user_set_up, R.id.btn_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_set_up:
                UtilsIntent.startTo(context, UserSetZxActivity.class);
                break;
            case R.id.rl_user_msg_edit:
                if (UtilsIntent.isLoad(context)) {
                    WebViewActivity.launch(context, "https://m.counsel-app.example//zxdata.html?id=" + System.currentTimeMillis());
                }
                break;
            case R.id.btn_switch:
                // Request 0; on code "002" resultSuccess posts Event(17) on the EventBus.
                getPresenter().setSwitchRole(1, 0);
                break;

            case R.id.rl_user_comment:
                if (UtilsIntent.isLoad(context)) {
                    startActivity(new Intent(context, CommentActivity.class));
                }
                break;
            case R.id.rl_user_money:
                // Unlike most rows, the money screen opens without the isLoad check.
                startActivity(new Intent(context, MoneyManagetActivity.class));
                break;
            case R.id.rl_user_time:
                if (UtilsIntent.isLoad(context)) {
                    startActivity(new Intent(context, TimeManagerShujieActivity.class));
                }
                break;
            case R.id.rl_user_news:
                if (UtilsIntent.isLoad(context)) {
                    // The dialog and its listener are created once, on the first tap, and then
                    // reused; setOrderStatue runs on every opening so the dialog shows the current
                    // statueIndex.
                    if (statueOrderDialog == null) {
                        statueOrderDialog = new StatueOrderDialog(context, statueIndex);
                        statueOrderDialog.setDialogInterface(new DialogInterface<String>() {
                            @Override
                            public void clickSend(int index, String message) {
                                // The choice waits in pendingStatueIndex until the server
                                // confirms. Choice 0 sends "0" and any other sends "4": choosing 1
                                // sends "4", and on success statueIndex becomes 1 and the label
                                // reads 可接单.
                                pendingStatueIndex = index;
                                getPresenter().editUserOrderStatue(2, index == 0 ? "0" : "4");
                            }
                        });
                    }
                    statueOrderDialog.setOrderStatue(statueIndex);
                    statueOrderDialog.show();
                }
                break;
            case R.id.rl_user_wallet:
                if (UtilsIntent.isLoad(context)) {
                    startActivity(new Intent(context, WalletMyActivity.class));
                }
                break;
            case R.id.ll_load_register:
                // The result is ignored; this row does nothing beyond the isLoad call.
                UtilsIntent.isLoad(context);
                break;
            case R.id.iv_user_head:
                if (UtilsIntent.isLoad(context)) {
                    WebViewActivity.launch(context, "https://m.counsel-app.example//zxuserinfo.html?id=" + System.currentTimeMillis());
                }
                break;
        }
    }

    @Override
    public void onRetry() {
    }

    /**
     * Stays null until the first tap on rl_user_news; the index 2 branch dismisses it, and that
     * request is only sent from this dialog's listener.
     */
    private StatueOrderDialog statueOrderDialog;
    //当前接单状态 0 休息中 1 可接单
    private int statueIndex = 0;
    //用户选择、待服务器确认的接单状态
    private int pendingStatueIndex = 0;

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int index, Object data) {
        if (index == 0) {
            // Index 0 expects data to already be a BaseEntity, while indexes 1 and 2 expect JSON
            // strings to parse.
            BaseEntity baseEntity = (BaseEntity) data;
            if (baseEntity != null && "002".equals(baseEntity.getCode())) {
                EventBus.getDefault().post(new Event(17));
            } else if (baseEntity != null) {
                UtilsToast.showToast(baseEntity.getMsg());
            }
        } else if (index == 1) {
            UserRequest userRequest = UtilsGson.getModelfromJson((String) data, UserRequest.class);
            if (userRequest != null && userRequest.getCode().equals("002")) {
                // A call_status of "0" means resting; any other value is treated as accepting
                // orders.
                if (userRequest.getData().getCall_status().equals("0")) {
                    tvStatueShow.setText("休息中");
                    statueIndex = 0;
                } else {
                    statueIndex = 1;

                    tvStatueShow.setText("可接单");
                }
            }

        } else if (index == 2) {
            BaseEntity baseEntity = UtilsGson.getModelfromJson((String) data, BaseEntity.class);
            if (baseEntity != null && "002".equals(baseEntity.getCode())) {
                // The pending choice becomes current only on success; on another code the old
                // status and label stay and the dialog remains open.
                statueIndex = pendingStatueIndex;
                statueOrderDialog.dismiss();
                if (statueIndex == 0) {
                    tvStatueShow.setText("休息中");
                } else {
                    tvStatueShow.setText("可接单");
                }
            } else if (baseEntity != null) {
                UtilsToast.showToast(baseEntity.getMsg());
            }
        }

    }

    @Override
    public void resultFailure(String info) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This,绑定的target
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解绑
        unbinder1.unbind();
    }
}
