/*
 * Signs a user in with a phone number and a verification code. Taps on the code link and the login
 * button are checked, then passed to the presenter as request codes 2 and 1, and resultSuccess
 * receives the answers under the same codes. A successful code request starts a one-second Timer.
 * Its ticks reach updateTime through a Handler, which drives the link's countdown text and the
 * isWaiting flag that blocks repeat requests. A successful login stores the token and user info
 * globally, binds a push alias and posts an EventBus event. It picks the main activity to open
 * from the locally saved mode and the server's off value, then finishes the host activity.
 */
package com.welmeria.soulmate.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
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

import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录注册
 */
public class LoadRegisteFragment extends BaseFragment<IView<Object>,LoadRegistePresenter> implements IView<Object>{
    /**
     * Plain factory with no arguments; the fragment reads nothing from a Bundle.
     */
    public static LoadRegisteFragment newInstance() {
        return new LoadRegisteFragment();
    }
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_identify)
    EditText edIdentify;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    @BindView(R.id.btn_load)
    Button btnLoad;
    private String phone;
    private String areacode;
    @Override
    protected LoadRegistePresenter createPresenter() {
        return new LoadRegistePresenter();
    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_load_registe;
    }

    @Override
    public void initView(View contentView) {

    }

    @Override
    public void initListener() {
        super.initListener();
        // The no-argument Handler binds to the Looper of the thread running initListener. Timer
        // ticks from the background thread therefore reach updateTime there, with msg.what
        // carrying the remaining seconds.
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                updateTime(msg.what);
            }
        };
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 获取验证码
     */
    int leftSecond=60;
    Timer timer;
    Handler handler;
    /**
     * True while the countdown runs; onViewClicked refuses a new code request while it is set.
     */
    boolean isWaiting=false;
    boolean isClickAble=false;
    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int requestCode, Object result) {
        // requestCode matches what onViewClicked passed to the presenter: 1 for login, 2 for the
        // code request.
        switch (requestCode) {
            case 1:
                LoadRequest loadRequest = (LoadRequest) result;
                // Only the code string "002" counts as success; any other code shows the server
                // message and leaves the screen open.
                if ("002".equals(loadRequest.getCode())) {

                    // mode is the locally saved side the app runs in (0 ordinary, 1 counselor, per
                    // the comment below). It is compared with the server's off value to decide
                    // whether to switch activities.
                    int mode=SpUtils.getOff(context);
                    MobclickAgent.onProfileSignIn(loadRequest.getData().getUserInfo().getUserId()+"");
                    Global.setToken(loadRequest.getData().getToken());
                    CustomWebView.synToken(Global.getToken());//更新token
                    Global.setUserInfoBean(loadRequest.getData().getUserInfo());
                    Global.setUserInfoBeanX(loadRequest.getData().getUser_info());
                    // The push alias is the user id appended to a fixed prefix, e.g. id 42 gives
                    // xlhb_00042.
                    PushManager.getInstance().bindAlias(context, "xlhb_000"+loadRequest.getData().getUserInfo().getUserId());
                    if(loadRequest.getData().getUser_info()!=null){
                        // Example: mode 0 with off "1" opens CounselorMainActivity and posts
                        // Event(2), and mode 1 with off "0" opens MainActivity and posts Event(3).
                        // Matching values only post Event(0).
                        String  off=loadRequest.getData().getUser_info().getOff();
                        /**
                         * 逻辑判断
                         * 0 普通咨询
                         * 1 咨询师
                         */
                        if(mode==0&&"1".equals(off)){//如果是普通模式  且off是1  则直接跳转至咨询  事件重新分发
                            startActivity(new Intent(context,CounselorMainActivity.class));
                            EventBus.getDefault().post(new Event(2));
                        }else if(mode==1&&"0".equals(off)){//当前模式是咨询模式   而且off是0  则跳转至普通模式
                            startActivity(new Intent(context,MainActivity.class));
                            EventBus.getDefault().post(new Event(3));
                        }else{//如果不需要跳转  则直接重新给当前页面分发
                            EventBus.getDefault().post(new Event(0));
                        }
                    }
                    // The host activity finishes after any successful login, so when user_info is
                    // null no activity is started and no event is posted.
                    getActivity().finish();
                } else {
                    UtilsToast.showToast(loadRequest.getMsg());
                }
                break;
            case 2:
                BaseEntity verifyCodeBean = (BaseEntity) result;
                // A null result is ignored without a message; only a "002" answer starts the
                // countdown, so a failed send leaves the link usable at once.
                if(verifyCodeBean!=null) {
                    if ("002".equals(verifyCodeBean.getCode())) {
                        startCount();
                    } else {
                        UtilsToast.showToast(verifyCodeBean.getMsg());
                    }
                }
                break;
        }
    }

    @OnClick({R.id.tv_identify, R.id.btn_load})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_identify:
                // While isWaiting is true the user only gets a wait toast and no request is sent.
                if (!isWaiting) {
                    if (!UtilsVeryfy.isMobile(edPhone.getText().toString())) {
                        UtilsToast.showToast("请输入正确的手机号！");
                        return;
                    }
                    getPresenter().verifyCodeRequest(2,edPhone.getText().toString());
                } else {
                    UtilsToast.showToast("请稍后获取！");
                }
                break;
            case R.id.btn_load:
                // Login needs a valid mobile number and a non-empty code; the code's correctness
                // is judged by the server's answer.
                if (!UtilsVeryfy.isMobile(edPhone.getText().toString())) {
                    UtilsToast.showToast("请输入正确的手机号！");
                    return;
                }
                if(TextUtils.isEmpty(edIdentify.getText().toString())){
                    UtilsToast.showToast("请输入您获取到的验证码！");
                    return;
                }
                getPresenter().loadCodeRequest(1,edIdentify.getText().toString(),edPhone.getText().toString());
                break;
        }
    }

    @Override
    public void resultFailure(String exception) {

    }

    @Override
    public void onRetry() {

    }

    /**
     * Any earlier timer is cancelled first so two timers never decrement leftSecond together. With
     * delay 0 and period 1000 ms the first tick fires at once: 60 becomes 59 and the link shows
     * 59S. The 60th tick, about 59 seconds later, sends 0 and resets.
     */
    private void startCount() {
        isWaiting = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                leftSecond--;
                Message message = new Message();
                message.what = leftSecond;
                // The remaining seconds travel as the what value of an empty message.
                handler.sendEmptyMessage(message.what);
            }
        }, 0, 1000);
    }

    /**
     * what 0 ends the countdown: it stops the timer, sets the counter back to 60, turns the link
     * blue and restores its label. Any other value shows the remaining seconds greyed out, e.g. 45
     * gives 45S 后获取.
     */
    private void updateTime(int what) {
        if (what==0) {
            isWaiting = false;
            leftSecond = 60;
            timer.cancel();
            showStatue(tvIdentify,true);
            tvIdentify.setText("获取验证码");
        } else {
            isWaiting = true;
            showStatue(tvIdentify,false);
            tvIdentify.setText(String.format("%sS 后获取", what));
        }
    }

    /**
     * true picks colorBlue for the available state, false picks colorContent for the waiting
     * state.
     */
    private void showStatue(TextView tvIdentify,boolean statue) {
        if(statue) {
            tvIdentify.setTextColor(context.getResources().getColor(R.color.colorBlue));
        }else{
            tvIdentify.setTextColor(context.getResources().getColor(R.color.colorContent));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks from being scheduled, and
        // removeCallbacksAndMessages(null) drops ticks already queued. Together they keep
        // updateTime from running on views after destruction.
        if(handler!=null){
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            handler.removeCallbacksAndMessages(null);
            handler=null;

        }
    }
}
