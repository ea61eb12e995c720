/*
 * Signs a user in with a phone number or email and a password. The button handler checks the
 * input, then asks the presenter for a password login with tag 0. On code "002", resultSuccess
 * stores the token and user info in Global, syncs the token to the web view, binds a push alias
 * and signs in the analytics profile. It then compares the mode stored in SpUtils with the
 * account's off field to choose which main screen to start and which event to post, and finishes
 * the host activity.
 */
package com.welmeria.soulmate.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.CounselorMainActivity;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.MainActivity;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.bean.load.LoadRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.LoadRegistePresenter;
import com.welmeria.soulmate.util.SpUtils;
import com.welmeria.soulmate.util.UtilsVeryfy;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.ypy.eventbus.EventBus;

/**
 * 账号登录
 */
public class LoadAccountFragment extends BaseFragment<IView<Object>, LoadRegistePresenter> implements IView<Object> {

    public static LoadAccountFragment newInstance() {
        return new LoadAccountFragment();
    }

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.btn_load)
    Button btnLoad;

    @Override
    protected LoadRegistePresenter createPresenter() {
        return new LoadRegistePresenter();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_load_account;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void requestLoading() {
    }

    @Override
    public void resultSuccess(int tag, Object obj) {
        switch (tag) {
            case 0:
                // Unlike the list screen, the result arrives already as a LoadRequest object
                // rather than JSON.
                LoadRequest request = (LoadRequest) obj;
                if (request.getCode().equals("002")) {
                    // Read before the new user info is stored, so it holds the mode in effect
                    // before this login.
                    int oldmode = SpUtils.getOff(context);
                    MobclickAgent.onProfileSignIn(request.getData().getUserInfo().getUserId() + "");
                    Global.setToken(request.getData().getToken());
                    CustomWebView.synToken(Global.getToken());
                    Global.setUserInfoBean(request.getData().getUserInfo());
                    Global.setUserInfoBeanX(request.getData().getUser_info());
                    // The alias is a fixed prefix followed by the user id.
                    PushManager.getInstance().bindAlias(context, "xlhb_000" + request.getData().getUserInfo().getUserId());
                    // When user_info is null, no screen is started and no event is posted, but the
                    // activity still finishes.
                    if (request.getData().getUser_info() != null) {
                        String statu = request.getData().getUser_info().getOff();
                        // Mode 0 going to "1" opens CounselorMainActivity, mode 1 going to "0"
                        // opens MainActivity, and any other pairing only posts Event(0).
                        if (oldmode == 0 && "1".equals(statu)) {
                            startActivity(new Intent(context, CounselorMainActivity.class));
                            EventBus.getDefault().post(new Event(2));
                        } else if (oldmode == 1 && "0".equals(statu)) {
                            startActivity(new Intent(context, MainActivity.class));
                            EventBus.getDefault().post(new Event(3));
                        } else {
                            EventBus.getDefault().post(new Event(0));
                        }
                    }
                    getActivity().finish();
                } else {
                    // Any other code shows the server message and keeps the screen open.
                    UtilsToast.showToast(request.getMsg());
                }
                break;
        }
    }

    @Override
    public void resultFailure(String error) {

    }

    @OnClick(R.id.btn_load)
    public void onViewClicked() {
        // The account passes if either the mobile or the email check accepts it.
        if (!UtilsVeryfy.isMobile(edPhone.getText().toString()) && !UtilsVeryfy.isEmail(edPhone.getText().toString())) {
            UtilsToast.showToast("请输入正确的手机号或邮箱！");
            return;
        }
        if (TextUtils.isEmpty(edPwd.getText().toString())) {
            UtilsToast.showToast("请输入您的密码！");
            return;
        }
        // The password is passed before the account, in the order loadPwdRequest takes them.
        getPresenter().loadPwdRequest(0, edPwd.getText().toString(), edPhone.getText().toString());
    }

    @Override
    public void onRetry() {

    }
}
