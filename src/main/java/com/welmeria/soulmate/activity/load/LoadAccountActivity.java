/*
 * Signs a user in either with a phone or email and a password, or through WeChat or QQ using the
 * UMeng share SDK. LoadRegistePresenter reports back through resultSuccess, keyed by 0 for
 * password login and 1 for third-party login. A successful result stores the token and user info
 * in Global, syncs the token to the web view, signs in to analytics and binds a push alias built
 * from the user id; the two paths differ in when they post event 0 and close. A third-party
 * account whose mobile is missing or not 11 characters long is sent to BindPhoneActivity instead.
 * Its response is kept, so that event 29 can complete the same sign-in later, using the bound
 * phone and, when one arrives, a new token.
 */
package com.welmeria.soulmate.activity.load;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.load.BindBean;
import com.welmeria.soulmate.bean.load.LoadRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.LoadRegistePresenter;
import com.welmeria.soulmate.util.SpUtils;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.UtilsVeryfy;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ypy.eventbus.EventBus;

import java.util.Map;

public class LoadAccountActivity extends BaseActivity<IView<Object>, LoadRegistePresenter> implements IView<Object> {

    @BindView(R.id.rl_esc)
    RelativeLayout rlEsc;
    @BindView(R.id.rl_weixin_load)
    LinearLayout rlWeixinLoad;
    @BindView(R.id.rl_qq_load)
    LinearLayout rlQqLoad;
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.ed_input_phone)
    EditText edInputPhone;
    @BindView(R.id.iv_phone_clear)
    RelativeLayout ivPhoneClear;
    @BindView(R.id.ed_input_pwd)
    EditText edInputPwd;
    @BindView(R.id.iv_pwd_clear)
    RelativeLayout ivPwdClear;
    @BindView(R.id.btn_load)
    Button btnLoad;
    @BindView(R.id.tv_pwd_forget)
    TextView tvPwdForget;
    /**
     * Holds the most recent third-party login response, which the event 29 handler completes. The
     * password branch uses a local variable instead, so this stays null if only password login has
     * run, and event 29 is then ignored.
     */
    LoadRequest request;
    /**
     * Set from the third-party response just before BindPhoneActivity is started with it.
     */
    private String token = "";

    @Override
    protected LoadRegistePresenter createPresenter() {
        return new LoadRegistePresenter();
    }

    @Override
    public void initView() {
        // Unlike the bind screen, the login button is shown selected from the start; input is
        // checked only when it is clicked.
        btnLoad.setSelected(true);
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Hides the spinner whenever the screen comes back. That covers a WeChat or QQ
        // authorisation that was cancelled, whose onCancel does nothing, and a return from
        // BindPhoneActivity after the spinner was shown before launching it.
        hideLoading();
    }
    @Override
    public void initListener() {
        super.initListener();
        edInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is hidden only for empty input, so there is never a clear
                // action with nothing to clear; the password field below follows the same rule.
                if (s.toString().length() == 0) {
                    ivPhoneClear.setVisibility(View.INVISIBLE);
                } else {
                    ivPhoneClear.setVisibility(View.VISIBLE);
                }
            }
        });

        edInputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    ivPwdClear.setVisibility(View.INVISIBLE);
                } else {
                    ivPwdClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_load_account;
    }


    @Override
    public void resultSuccess(int resultCode, Object result) {
        // Hidden first for every result; the binding branch shows it again before leaving for
        // BindPhoneActivity.
        hideLoading();
        switch (resultCode) {
            // 1: third-party login result
            case 1: {
                request = (LoadRequest) result;
                // A response that UtilsGson.isSuccess rejects does nothing more than hide the
                // spinner.
                if (UtilsGson.isSuccess(request)) {
                    // A mobile such as "13800138000" (11 characters) completes sign-in now, while
                    // an empty value or one like "12345" leads to binding first.
                    if (!TextUtils.isEmpty(request.getData().getUserInfo().getMobile())
                            && request.getData().getUserInfo().getMobile().length() == 11) {
                        SpUtils.getOff(context);
                        MobclickAgent.onProfileSignIn(request.getData().getUserInfo().getUserId() + "");
                        Global.setToken(request.getData().getToken());
                        CustomWebView.synToken(Global.getToken());
                        Global.setUserInfoBean(request.getData().getUserInfo());
                        Global.setUserInfoBeanX(request.getData().getUser_info());
                        // The alias is the prefix followed by the user id, so user id 42 gives
                        // "xlhb_00042".
                        PushManager.getInstance().bindAlias(context.getApplicationContext(), "xlhb_000" + request.getData().getUserInfo().getUserId());
                        if (request.getData().getUser_info() != null) {
                            request.getData().getUser_info().getOff();
                            EventBus.getDefault().post(new Event(0));
                        }
                        // setResult has to happen before the screen closes for the caller to
                        // receive RESULT_OK.
                        setResult(RESULT_OK);
                        outLogFinish();
                    } else {
                        // no valid phone number yet: bind one first
                        showLoading();
                        // The same response is already held in request, so event 29 can reuse its
                        // user info after binding.
                        token = request.getData().getToken();
                        BindPhoneActivity.launch(context, token);
                    }
                }
            }
            break;
            // 0: password login result
            case 0: {
                // This local variable shadows the field, so a password response is never kept for
                // the event 29 path.
                LoadRequest request = (LoadRequest) result;
                // Password login counts as successful only when the response code equals "002";
                // any other code leaves the screen open with the spinner hidden.
                if (request.getCode().equals("002")) {
                    SpUtils.getOff(context);
                    MobclickAgent.onProfileSignIn(request.getData().getUserInfo().getUserId() + "");
                    Global.setToken(request.getData().getToken());
                    CustomWebView.synToken(Global.getToken());
                    Global.setUserInfoBean(request.getData().getUserInfo());
                    Global.setUserInfoBeanX(request.getData().getUser_info());
                    PushManager.getInstance().bindAlias(context.getApplicationContext(), "xlhb_000" + request.getData().getUserInfo().getUserId());
                    // With no user_info, the session is already stored globally, but no event is
                    // posted and the screen stays open without a result.
                    if (request.getData().getUser_info() != null) {
                        EventBus.getDefault().post(new Event(0));
                        setResult(RESULT_OK);
                        outLogFinish();
                    }
                }
            }
            break;
        }
    }

    @Override
    public void resultFailure(String errorInfo) {
        hideLoading();
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.rl_weixin_load, R.id.rl_qq_load, R.id.head_back, R.id.iv_phone_clear, R.id.iv_pwd_clear, R.id.btn_load, R.id.rl_esc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_weixin_load:
                showLoading();
                UMShareAPI.get(context).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // Sends the platform's openid together with the whole returned map
                        // serialised as JSON; the second argument is 1 for WeChat and 2 for QQ.
                        getPresenter().otherLoad(1, 1, map.get("openid"), UtilsGson.simpleMapToJsonStr(map));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        // Only errors hide the spinner and show the message here; cancellation
                        // relies on onResume.
                        hideLoading();
                        UtilsSnack.getInstance(activity).showError(throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }
                });
                break;
            case R.id.rl_qq_load:
                showLoading();
                UMShareAPI.get(context).getPlatformInfo(activity, SHARE_MEDIA.QQ, new UMAuthListener() {

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        getPresenter().otherLoad(1, 2, map.get("openid"), UtilsGson.simpleMapToJsonStr(map));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        hideLoading();
                        UtilsSnack.getInstance(activity).showError(throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }
                });
                break;
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.iv_phone_clear:
                edInputPhone.setText("");
                break;
            case R.id.iv_pwd_clear:
                edInputPwd.setText("");
                break;
            case R.id.btn_load:
                // Input is rejected only when it is neither a mobile nor an email, so an email
                // address is accepted even though the warning mentions a phone.
                if (!UtilsVeryfy.isMobile(edInputPhone.getText().toString()) && !UtilsVeryfy.isEmail(edInputPhone.getText().toString())) {
                    UtilsToast.showToast("请输入正确的手机号！");
                } else {
                    // The password is checked only for emptiness; anything non-empty is sent.
                    if (TextUtils.isEmpty(edInputPwd.getText().toString())) {
                        UtilsToast.showToast("请输入您的密码！");
                    } else {
                        // Arguments go as request code 0, then the password, then the account
                        // text.
                        getPresenter().loadPwdRequest(0,edInputPwd.getText().toString(), edInputPhone.getText().toString());
                    }
                }
                break;
            case R.id.rl_esc:
                outLogFinish();
                // Other login screens listening for 30 close too; this screen also handles 30
                // itself by finishing.
                EventBus.getDefault().post(new Event(30));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the UMeng SDK, which needs it to deliver the WeChat or QQ
        // authorisation back to the UMAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        switch (event.getCode()) {
            // Sent by the escape buttons here and in BindPhoneActivity, so either one closes this
            // screen.
            case 30:
                finish();
                break;
            // 29: the phone number has been bound, finish the login
            case 29:{
                // A null request means no third-party sign-in is waiting for a phone, so the event
                // is ignored.
                if (request != null) {
                    hideLoading();
                    // The event data must be a BindBean; its phone replaces the mobile in the
                    // cached user info before that info is stored globally.
                    request.getData().getUserInfo().setMobile(((BindBean) event.getData()).getPhone());
                    SpUtils.getOff(context);
                    MobclickAgent.onProfileSignIn(request.getData().getUserInfo().getUserId() + "");
                    BindBean bindBean = ((BindBean) event.getData());
                    // Prefers the token returned by binding and falls back to the one from the
                    // third-party response when it is empty.
                    if (TextUtils.isEmpty(bindBean.getToken())){
                        Global.setToken(request.getData().getToken());
                    }else {
                        Global.setToken(bindBean.getToken());
                    }
                    CustomWebView.synToken(Global.getToken());
                    Global.setUserInfoBean(request.getData().getUserInfo());
                    Global.setUserInfoBeanX(request.getData().getUser_info());
                    PushManager.getInstance().bindAlias(context.getApplicationContext(), "xlhb_000" + request.getData().getUserInfo().getUserId());
                    if (request.getData().getUser_info() != null) {
                        request.getData().getUser_info().getOff();
                        EventBus.getDefault().post(new Event(0));
                    }
                    setResult(RESULT_OK);
                    outLogFinish();
                }
            }
        }
    }
}
