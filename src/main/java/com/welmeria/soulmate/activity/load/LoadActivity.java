/*
 * Login screen that signs a user in by phone number, by password in a separate screen, or with a
 * third-party profile fetched through UMShareAPI. As the user types a phone number, the input
 * controls the clear button and whether the next button looks selected. Both the next button and
 * the WEIXIN path need the agreement toggle ivRadio selected first. A third-party profile goes to
 * the presenter's otherLoad, and its reply comes back to resultSuccess with action type 0, where
 * it is kept in request. If the account already has an 11-character mobile, session state goes
 * into Global and the screen closes; otherwise BindPhoneActivity opens, and its result arrives
 * later as event 29, which finishes login from the saved request.
 */
package com.welmeria.soulmate.activity.load;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.rule.SecretRule;
import com.welmeria.soulmate.activity.rule.UserRule;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.load.BindBean;
import com.welmeria.soulmate.bean.load.LoadRequest;
import com.welmeria.soulmate.helper.ThirdInitHelper;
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

public class LoadActivity extends BaseActivity<IView<Object>, LoadRegistePresenter> implements IView<Object> {

    @BindView(R.id.rl_esc)
    RelativeLayout rlEsc;
    @BindView(R.id.ed_input)
    EditText edInput;
    @BindView(R.id.iv_clear)
    RelativeLayout ivClear;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_weixin_load)
    LinearLayout rlWeixinLoad;
    @BindView(R.id.rl_qq_load)
    LinearLayout rlQqLoad;
    @BindView(R.id.iv_radio)
    ImageView ivRadio;

    /**
     * Clears a spinner left from a third-party login or phone binding when the user comes back,
     * for example after backing out of BindPhoneActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideLoading();
    }

    @Override
    public void resultSuccess(int actionType, Object object) {
        hideLoading();
        // Only action type 0 is handled, the type both otherLoad calls pass; any other type just
        // hides the spinner.
        if (actionType == 0) {
            // Kept so event 29 can finish login with this response after the phone is bound.
            request = (LoadRequest) object;
            if (UtilsGson.isSuccess(request)) {
                // A mobile of exactly 11 characters counts as already bound; an empty value or one
                // of another length, such as a 10-digit string, goes to phone binding instead.
                if (!TextUtils.isEmpty(request.getData().getUserInfo().getMobile()) && request.getData().getUserInfo().getMobile().length() == 11) {
                    SpUtils.getOff(context);
                    MobclickAgent.onProfileSignIn("" + request.getData().getUserInfo().getUserId());
                    // The token must be stored before synToken reads it back from Global on the
                    // next line.
                    Global.setToken(request.getData().getToken());
                    CustomWebView.synToken(Global.getToken());
                    Global.setUserInfoBean(request.getData().getUserInfo());
                    Global.setUserInfoBeanX(request.getData().getUser_info());
                    PushManager.getInstance().getClientid(this);
                    // The alias uses the user id stored by setUserInfoBean above, so that call
                    // must come first.
                    PushManager.getInstance().bindAlias(context.getApplicationContext(), "xlhb_000" + Global.getUserInfoBean().getUserId());
                    // Event 0 is posted only when the second user-info object is present.
                    if (request.getData().getUser_info() != null) {
                        request.getData().getUser_info().getOff();
                        EventBus.getDefault().post(new Event(0));
                    }
                    outLogFinish();
                } else {
                    // The spinner stays on while BindPhoneActivity runs; event 29 or onResume
                    // hides it.
                    showLoading();
                    token = request.getData().getToken();
                    BindPhoneActivity.launch(context, token);
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI so third-party authorization can complete. Request code
        // 1 is the password login started from tv_pwd_load, and a RESULT_OK from it closes this
        // screen as well.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            outLogFinish();
        }
    }

    @Override
    public void resultFailure(String desc) {
        // Only the spinner is cleared; the failure text is not shown here.
        hideLoading();
    }

    /**
     * Token of an account that still needs a phone number; it is handed to BindPhoneActivity.
     */
    private String token = "";

    /**
     * Last action-type-0 response; event 29 reads it and does nothing while it is null.
     */
    LoadRequest request;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_load;
    }

    @Override
    protected LoadRegistePresenter createPresenter() {
        return new LoadRegistePresenter();
    }

    @Override
    public void initView() {
        page_name = "login";
    }

    @Override
    public void initListener() {
        super.initListener();
        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: the clear button is visible only for non-empty text.
                if (s.toString().length() == 0) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }

                // btnNext looks selected only while the whole text passes isMobile; a click still
                // rechecks the input in onViewClicked.
                if (UtilsVeryfy.isMobile(s.toString())) {
                    btnNext.setSelected(true);
                } else {
                    btnNext.setSelected(false);
                }
            }
        });

    }

    @OnClick({R.id.rl_esc, R.id.tv_pwd_load, R.id.btn_next, R.id.rl_weixin_load, R.id.rl_qq_load, R.id.tv_rule, R.id.tv_secret, R.id.iv_clear, R.id.iv_radio})
    public void onViewClicked(View view) {
        // One handler for all nine bound click targets, chosen by view id.
        switch (view.getId()) {
            case R.id.rl_esc:
                outLogFinish();
                break;
            case R.id.iv_clear:
                edInput.setText("");
                break;
            case R.id.iv_radio:
                // ThirdInitHelper.initWithSubmit runs only when the toggle goes from off to on, so
                // each new switch-on calls it again.
                if (!ivRadio.isSelected()) {
                    ThirdInitHelper.getInstance().initWithSubmit();
                }
                ivRadio.setSelected(!ivRadio.isSelected());
                break;
            case R.id.btn_next:
                // Checks run in order: agreement, empty input, then phone format; only input that
                // passes all three opens LoadIdentifyActivity with the number.
                if (!ivRadio.isSelected()) {
                    UtilsSnack.getInstance(activity).showWaring("请先阅读用户协议和隐私政策!！");
                    return;
                }
                if (TextUtils.isEmpty(edInput.getText().toString())) {
                    UtilsSnack.getInstance(activity).showWaring("请输入手机号！");
                    return;
                }
                if (UtilsVeryfy.isMobile(edInput.getText().toString())) {
                    LoadIdentifyActivity.launch(activity, edInput.getText().toString());
                } else {
                    UtilsSnack.getInstance(activity).showWaring("请输入正确的手机号！");
                }

                break;
            case R.id.tv_pwd_load:
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(new Intent(context, LoadAccountActivity.class), 1);
                break;
            case R.id.rl_weixin_load:
                if (!ivRadio.isSelected()) {
                    UtilsSnack.getInstance(activity).showWaring("请先阅读用户协议和隐私政策!！");
                    return;
                }
                // onError, a result or failure from otherLoad, or onResume hides this spinner.
                showLoading();
                UMShareAPI.get(context).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        // Login type 1 with the openid and the whole profile map as JSON; the
                        // reply arrives in resultSuccess or resultFailure.
                        getPresenter().otherLoad(0, 1, data.get("openid"), UtilsGson.simpleMapToJsonStr(data));
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        hideLoading();
                        UtilsSnack.getInstance(activity).showError(t.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {

                    }
                });
                break;
            case R.id.rl_qq_load:
                showLoading();
                UMShareAPI.get(context).getPlatformInfo(activity, SHARE_MEDIA.QQ, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        // Same flow as the WEIXIN branch but with login type 2.
                        getPresenter().otherLoad(0, 2, data.get("openid"), UtilsGson.simpleMapToJsonStr(data));
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        hideLoading();
                        UtilsSnack.getInstance(activity).showError(t.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {

                    }
                });
                break;
            case R.id.tv_rule:
                startActivity(new Intent(this, UserRule.class));
                break;
            case R.id.tv_secret:
                startActivity(new Intent(this, SecretRule.class));
                break;
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        // Code 30 closes the screen; code 29 carries a BindBean from phone binding and finishes
        // login with the saved request.
        switch (event.getCode()) {
            case 30:
                finish();
                break;
            case 29:
                if (request != null) {
                    hideLoading();
                    SpUtils.getOff(context);
                    MobclickAgent.onProfileSignIn("" + request.getData().getUserInfo().getUserId());
                    BindBean b = (BindBean) event.getData();
                    // The bound phone number is written into the saved user info before that
                    // object may be stored in Global.
                    request.getData().getUserInfo().setMobile(b.getPhone());
                    // With no token in the BindBean, the token and both user-info objects from the
                    // first response are stored; with one, only the new token is stored and synced
                    // to CustomWebView.
                    if (TextUtils.isEmpty(b.getToken())) {
                        Global.setToken(request.getData().getToken());
                        Global.setUserInfoBean(request.getData().getUserInfo());
                        Global.setUserInfoBeanX(request.getData().getUser_info());
                    } else {
                        Global.setToken(b.getToken());
                        CustomWebView.synToken(b.getToken());
                    }
                    // Unlike resultSuccess, this alias takes the id from the second user-info
                    // object.
                    PushManager.getInstance().bindAlias(context.getApplicationContext(), "xlhb_000" + Global.getUserInfoBeanX().getUser_id());
                    EventBus.getDefault().post(new Event(0));
                    outLogFinish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Left empty: this screen has no retry or pre-request loading step.
     */
    @Override
    public void onRetry() {

    }

    @Override
    public void requestLoading() {

    }
}
