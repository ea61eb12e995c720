/*
 * Verifies a phone number by SMS code, then either signs the user in or binds the phone to an
 * account, depending on the intent's type extra. initView reads the extras and at once asks the
 * presenter for a code. Replies come back through resultSuccess, whose cases 1, 2 and 3 match the
 * request codes passed to the login, code-request and bind calls made here. A successful code
 * request starts a Timer whose background ticks reach the views through a Handler, and updateTime
 * redraws the countdown and clears isWaiting at zero so resending works again. onDestroy stops the
 * timer and drops queued ticks.
 */
package com.welmeria.soulmate.activity.load;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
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
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.welmeria.soulmate.view.customer.PayPsdInputView;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.ypy.eventbus.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class LoadIdentifyActivity extends BaseActivity<IView<Object>, LoadRegistePresenter> implements IView<Object> {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.rl_esc)
    RelativeLayout rlEsc;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_left_second)
    TextView tvLeftSecond;
    @BindView(R.id.input_identify)
    PayPsdInputView inputIdentify;
    @BindView(R.id.btn_load)
    Button btnLoad;
    private String phone;
    private int type;
    private String token;
    /**
     * Seconds left in the resend countdown; each tick decrements it before sending, so the first
     * value shown is 59, and updateTime restores 60 when it reaches 0.
     */
    int leftSecond = 60;
    /**
     * True while the countdown runs after a successful code request; it blocks the resend click,
     * and a failed code request sets it back to false.
     */
    boolean isWaiting = false;
    boolean isClickAble = false;
    private String areacode;
    Handler handler;
    Timer timer;


    @Override
    protected LoadRegistePresenter createPresenter() {
        return new LoadRegistePresenter();
    }

    @Override
    public void initView() {
        // The phone number travels under the key "/Timer/filter", the same key both launch
        // overloads write.
        phone = getIntent().getStringExtra("/Timer/filter");
        tvPhone.setText(phone);
        // Type 0 means login and is also the default when the first launch overload leaves it out;
        // any other value means bind and reads the token extra.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            btnLoad.setText("登录");
        }else{
            token = getIntent().getStringExtra("token");
            btnLoad.setText("绑定");
        }
        // A code is requested as soon as the screen opens; the reply is handled by case 2 of
        // resultSuccess.
        getPresenter().verifyCodeRequest(2,phone);
    }

    /**
     * Login entry: starts for a result with request code 1, and a complete sign-in answers with
     * RESULT_OK.
     */
    public static void launch(Activity activity, String phone) {
        Intent intent = new Intent(activity, LoadIdentifyActivity.class);
        intent.putExtra("/Timer/filter", phone);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Bind entry: started without asking for a result, so completion shows up only as the event
     * posted in case 3 of resultSuccess.
     */
    public static void launch(Activity activity, String phone,int type,String token) {
        Intent intent = new Intent(activity, LoadIdentifyActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("/Timer/filter", phone);
        intent.putExtra("token", token);
        activity.startActivity(intent);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Passes the seconds value, which the timer thread sends as the message code, to
        // updateTime.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                updateTime(msg.what);
            }
        };
        inputIdentify.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Four or more characters mark the button as selected, which only changes its
                // look; the click handler itself rejects just an empty code.
                if (s.toString().length() >= 4) {
                    btnLoad.setSelected(true);
                } else {
                    btnLoad.setSelected(false);
                }
            }
        });
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int requestCode, Object data) {
        hideLoading();
        switch (requestCode) {
            case 1:
                LoadRequest loadRequest = (LoadRequest) data;
                // Only code "002" takes the sign-in path; any other code shows the server message
                // and leaves the screen as it is.
                if ("002".equals(loadRequest.getCode())) {
                    SpUtils.getOff(context);
                    MobclickAgent.onProfileSignIn(loadRequest.getData().getUserInfo().getUserId()+"");
                    Global.setToken(loadRequest.getData().getToken());
                    CustomWebView.synToken(Global.getToken());
                    Global.setUserInfoBean(loadRequest.getData().getUserInfo());
                    Global.setUserInfoBeanX(loadRequest.getData().getUser_info());
                    // Registers the user id behind a fixed prefix as the push alias for this
                    // device.
                    PushManager.getInstance().bindAlias(context.getApplicationContext(), "xlhb_000"+loadRequest.getData().getUserInfo().getUserId());
                    // The token and profile are stored before this check, but the screen closes
                    // and reports RESULT_OK only when user_info is present; otherwise it stays
                    // open.
                    if (loadRequest.getData().getUser_info() != null) {
                        EventBus.getDefault().post(new Event(0));
                        setResult(RESULT_OK);
                        outLogFinish();
                    }
                } else {
                    UtilsToast.showToast(loadRequest.getMsg());
                }
                break;
            case 2:
                // Code request reply: success starts the countdown, while failure shows the
                // message and restores the resend label.
                BaseEntity entity2 = (BaseEntity) data;
                if (entity2 != null) {
                    if ("002".equals(entity2.getCode())) {
                        startCount();
                    } else {
                        UtilsToast.showToast(entity2.getMsg());
                        isWaiting = false;
                        tvLeftSecond.setText("获取验证码");
                    }
                }
                break;
            case 3:
                // The bind reply arrives as raw JSON; it is parsed as a LoadRequest first and, if
                // that is not a success, parsed again as a BaseEntity only to show its message.
                String result = (String) data;
                LoadRequest bindRequest = UtilsGson.getModelfromJson(result, LoadRequest.class);
                if (UtilsGson.isSuccess(bindRequest)) {
                    BindBean bindBean = new BindBean(phone, bindRequest.getData().getToken());
                    Global.userInfoBean = null;
                    Global.setUserInfoBeanX(bindRequest.getData().getUser_info());
                    // Event 29 carries the phone and the new token to its subscribers; clearing
                    // userInfoBean above leaves only the bind reply's user_info in Global.
                    EventBus.getDefault().post(new Event(29, bindBean));
                    outLogFinish();
                } else {
                    BaseEntity entity = UtilsGson.getModelfromJson(result, BaseEntity.class);
                    if (entity != null){
                        UtilsToast.showToast(entity.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void resultFailure(String message) {
        hideLoading();

    }

    @OnClick({R.id.head_back, R.id.rl_esc, R.id.tv_left_second, R.id.btn_load})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.rl_esc:
                // Posts event 30 before finishing; onEventMainThread here also finishes on code
                // 30, so other subscribers to that code receive the same close request.
                EventBus.getDefault().post(new Event(30));
                finish();
                break;
            // Resending is refused while isWaiting is true, that is, until the countdown reaches 0
            // or the last code request has failed.
            case R.id.tv_left_second:
                //获取验证码时间
                if (!isWaiting) {
                    showLoading();
                    getPresenter().verifyCodeRequest(2,phone);
                } else {
                    UtilsToast.showToast("请稍后获取！");
                }
                break;
            case R.id.btn_load:
                // Only an empty code is rejected; type then picks login (request 1) or bind
                // (request 3, using the token from launch).
                if (TextUtils.isEmpty(inputIdentify.getPasswordString())) {
                    UtilsToast.showToast("请输入您获取到的验证码！");
                    return;
                }
                if (type == 0) {
                    showLoading();
                    getPresenter().loadCodeRequest(1, inputIdentify.getPasswordString(), phone);
                } else {
                    showLoading();
                    getPresenter().bindPhone(3,phone,inputIdentify.getPasswordString(),token);
                }

                break;
        }
    }

    private void startCount() {
        // Any earlier timer is cancelled so only one counter ticks; leftSecond is not reset here,
        // so a restart in mid-count continues from the current value.
        isWaiting = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // The first tick runs at once and then every 1000 ms on the timer's own thread, which is
        // why the value goes through the handler to reach the views.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                leftSecond--;
                Message msg = new Message();
                msg.what = leftSecond;
                handler.sendEmptyMessage(msg.what);
            }
        }, 0, 1000);
    }

    /**
     * 刷新验证码时间显示
     */
    private void updateTime(int leftSecond) {
        // Example: starting from 60, the 60th tick brings the count to 0, which re-enables
        // resending, stops the timer and resets the count for the next request.
        if (leftSecond == 0) {
            isWaiting = false;
            this.leftSecond = 60;
            timer.cancel();
            //更改验证码显示状态
            showStatue(tvLeftSecond, true);
            tvLeftSecond.setText("获取验证码");
        } else {
            isWaiting = true;
            //更改验证码显示状态
            showStatue(tvLeftSecond, false);
            tvLeftSecond.setText(String.format("(%sS)", leftSecond));
        }

    }


    /**
     * Only the colour changes here; whether a click works is decided by isWaiting in
     * onViewClicked.
     */
    private void showStatue(TextView textView, boolean isClickable) {
        if (isClickable) {
            textView.setTextColor(context.getResources().getColor(R.color.colorBlue));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.colorContent));
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        switch (event.getCode()) {
            case 30:
                finish();
                break;
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void onDestroy() {
        // Stops further ticks and removes queued ones so they do not reach updateTime after the
        // screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_load_identify;
    }

}
