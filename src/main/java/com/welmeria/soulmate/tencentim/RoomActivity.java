/*
 * Runs a one-to-one voice call screen for both the caller and the callee, using the ILive room SDK
 * for audio and TIM custom messages for call signalling. The caller (isFromSelf) opens straight
 * into the connected layout with a ringing tone and reports the call to the server through the
 * presenter. The callee sees answer and reject buttons and loads the caller's profile by id.
 * Answering, or an event with code 33, joins the audio room; a successful join starts the talk
 * timer and, on the callee side, sends an acceptance message. Ending goes through sendMsg with
 * type 0, whose callback calls hangUp, and one Timer field plus a main-thread Handler drive both
 * the ring timeout and the talk-time counters.
 */
package com.welmeria.soulmate.tencentim;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmeria.soulmate.CounselorMainActivity;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.MainActivity;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.bean.Event;
import com.welmeria.soulmate.bean.counselor.CounselorDetailNewRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.ConversationPresenter;
import com.welmeria.soulmate.receiver.PhoneReceiver;
import com.welmeria.soulmate.tencentim.live.view.DlgMgr;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.L;
import com.welmeria.soulmate.util.PhoneReceiverHelper;
import com.welmeria.soulmate.util.PlayerManager;
import com.welmeria.soulmate.util.UtilsFormat;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.util.UtilsMd5;
import com.welmeria.soulmate.util.UtilsSystem;
import com.example.soul_base_library.utils.UtilsToast;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageOfflinePushSettings;
import com.tencent.TIMValueCallBack;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.adapter.AudioEngine;
import com.tencent.ilivesdk.adapter.CommonConstants;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILivePushOption;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.core.ILiveRoomOption;
import com.tencent.ilivesdk.data.ILivePushRes;
import com.tencent.ilivesdk.data.ILivePushUrl;
import com.tencent.ilivesdk.listener.ILiveEventHandler;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements IView so the presenter can deliver results by request type, and SensorEventListener
 * so the proximity sensor can blank the screen while the phone is held to the ear.
 */
public class RoomActivity extends BaseActivity<IView<Object>, ConversationPresenter> implements IView<Object>, SensorEventListener {

    /**
     * Request code passed by checkPermission; onRequestPermissionsResult only inspects results
     * that carry this code.
     */
    public static final int REQ_PERMISSION_CODE = 4096;

    @BindView(R.id.iv_call_up)
    ImageView ivCallUp;
    @BindView(R.id.iv_hang_answer)
    ImageView ivHangAnswer;
    @BindView(R.id.iv_hang_reject)
    ImageView ivHangReject;
    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @BindView(R.id.iv_head_img_animation)
    ImageView ivHeadImgAnimation;
    @BindView(R.id.iv_mic)
    ImageView ivMic;
    @BindView(R.id.iv_speaker)
    ImageView ivSpeaker;
    @BindView(R.id.ll_connect_before_layout)
    LinearLayout llConnectBeforeLayoyt;
    @BindView(R.id.ll_connect_layout)
    LinearLayout llConnectLayout;
    @BindView(R.id.tv_call_statue)
    TextView tvCallStatue;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    /**
     * Audio room number taken from the intent, defaulting to 1234 when absent; on the callee side
     * it doubles as the caller's user id.
     */
    private int roomId;
    private String streamId;
    /**
     * True when this device placed the call; it selects the layout, who reports call status, and
     * whether the ring timeout hangs up or just closes.
     */
    private boolean isFromSelf;
    /**
     * Set true on a successful room join and false on hangUp or a failed join; it decides whether
     * the speaker button goes through the SDK or PlayerManager, and whether the call-up button
     * hangs up or answers.
     */
    private boolean isPhoneIng = false;
    /**
     * Last chosen output route; setSpeakerphoneOn writes it so the speaker button can toggle from
     * it.
     */
    private boolean isSpeakerEnable = true;
    private boolean isMicEnable = true;
    private int currVolume;
    private MediaPlayer mMediaPlayer;
    private AnimationDrawable animationDrawable;
    private CounselorDetailNewRequest.DataBean.UserInfoBean userInfo;
    private String oppositeUserId;
    /**
     * Shared by both counters: startCountTimer cancels whatever timer is here, so joining the room
     * also stops the 60-second ring timeout started by startCountTimerCall.
     */
    private Timer mTimer;
    /**
     * Message codes for the handler; only STATUE_START (talk tick) and STATUE_RECEIVE (ring tick)
     * are ever sent.
     */
    private final int STATUE_START = 0;
    private final int STATUE_RECEIVE = 1;
    private final int STATUE_GOING = 2;
    private final int STATUE_STOP = 3;
    private Vibrator mVibrator;
    PhoneReceiverHelper phoneReceiverHelper;
    /**
     * Allowed call length in seconds, read only on the caller side from the "time" extra; 0
     * disables the end-of-call warning and the forced hang-up.
     */
    private int timeDuration = 0;
    /**
     * Elapsed talk seconds, reset to 0 by startCountTimer and incremented once per handler tick.
     */
    private int second = 0;
    /**
     * Elapsed ring seconds, counted toward the 60-second no-answer limit.
     */
    private int secondCall = 0;
    private String orderId;
    /**
     * Current step of the permission request chain; initView sets it to 1 and doWhat and
     * permissionRefuse advance it, with 5 meaning the chain is finished.
     */
    private int doType = 0;
    private PowerManager.WakeLock mWakeLock;  // 屏幕锁
    private Sensor mSensor; // 距离传感器
    private SensorManager sensorManager;

    /**
     * Caller-side entry point: userInfo travels under the "/Timer/filter" key and is read back
     * with the same key in initView. NEW_TASK lets a non-activity context start the screen, and
     * nothing is started when the top activity's name already contains "RoomActivity", so a second
     * call screen is never stacked on the first.
     */
    public static void launch(Context context, int roomId, boolean isFromSelf, CounselorDetailNewRequest.DataBean.UserInfoBean userInfo, int time, String order_id) {
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("isFromSelf", isFromSelf);
        intent.putExtra("/Timer/filter", userInfo);
        intent.putExtra("time", time);
        intent.putExtra("order_id", order_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (UtilsSystem.getTopActivityName(context).contains("RoomActivity")) return;
        context.startActivity(intent);
    }

    /**
     * Callee-side entry point carrying only the room id, so isFromSelf falls back to false and the
     * screen opens in incoming-call mode.
     */
    public static void launch(Context context, int roomId) {
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra("roomId", roomId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        if (UtilsSystem.getTopActivityName(context).contains("RoomActivity")) return;
        context.startActivity(intent);
    }

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_room;
    }

    @Override
    public void initView() {
        // Turns the screen on and shows the call over the lock screen, so an incoming call is
        // visible on a locked, sleeping device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        );
        roomId = getIntent().getIntExtra("roomId", 1234);
        isFromSelf = getIntent().getBooleanExtra("isFromSelf", false);
        // Logs in with the stored user id and IM signature; this also starts the ringtone, and
        // isFromSelf must already be read because it picks the call-up button's look.
        loginTrtcSDK(Global.getUserInfoBean().getUserId()+"", Global.getSignIM());
        PlayerManager.getManager().init(context);
        if (isFromSelf) {
            timeDuration = getIntent().getIntExtra("time", 0);
            llConnectBeforeLayoyt.setVisibility(View.GONE);
            llConnectLayout.setVisibility(View.VISIBLE);
            // The caller launch must supply userInfo, because it is dereferenced immediately to
            // fill the name and avatar; the true name and real logo win whenever they are
            // non-empty.
            userInfo = (CounselorDetailNewRequest.DataBean.UserInfoBean) getIntent().getSerializableExtra("/Timer/filter");
            tvUserName.setText(TextUtils.isEmpty(userInfo.getTrue_name()) ? userInfo.getUser_name() : userInfo.getTrue_name());
            orderId = getIntent().getStringExtra("order_id");
            ImgUtils.showImg(context, TextUtils.isEmpty(userInfo.getReal_logo()) ? userInfo.getLogo() : userInfo.getReal_logo(), ivHeadImg);
            tvCallStatue.setText("正在等待对方接受邀请...");
            // Stores the peer's id globally; every later sendMsg and callStatueUpload targets this
            // value, and onDestroy clears it again.
            Global.setFromUserIdIM(userInfo.getUser_id());
            PlayerManager.getManager().changeToSpeakerMode();
        } else {
            // The callee treats the room id as the caller's user id and fetches that profile with
            // request type 0, which is handled in resultSuccess case 0.
            oppositeUserId = roomId + "";
            llConnectBeforeLayoyt.setVisibility(View.VISIBLE);
            llConnectLayout.setVisibility(View.GONE);
            tvCallStatue.setText("邀请您进行语音聊天");
            getPresenter().getCounselorByIdNew(0, oppositeUserId);
            PlayerManager.getManager().changeToSpeakerMode();
        }
        // Room events come through eventHandler; onDestroy clears every registered handler,
        // including the login handler added in loginTrtcSDK.
        ILiveSDK.getInstance().addEventHandler(eventHandler);
        // The ring timeout runs for both sides until a join replaces the timer.
        startCountTimerCall();
        // Assumes the animation view's drawable is an AnimationDrawable; it pulses until
        // startCountTimer stops and hides it.
        animationDrawable = (AnimationDrawable) ivHeadImgAnimation.getDrawable();
        animationDrawable.start();
        // Creates the sensor manager, proximity sensor and wake lock that onResume,
        // onSensorChanged and onDestroy rely on.
        screenLight();
        if (isFromSelf) {
            // Stream id is a fixed prefix plus the MD5 of the user's own id written twice with a
            // "_main" suffix; only the caller sends it in status reports.
            streamId = "32500_" + UtilsMd5.md5(Global.getUserInfoBean().getUserId() + "_" + Global.getUserInfoBean().getUserId() + "_main");
            L.i("res", "streamId===" + streamId);
            // Request type 1; its reply is only logged in resultSuccess case 1.
            getPresenter().orderDetailCallPhoneNew(0, roomId + "", orderId,"");
        }
        phoneReceiverHelper = new PhoneReceiverHelper(context);
        phoneReceiverHelper.register();
        // Clears pending notifications so the push that led to this screen no longer shows once
        // the call is open.
        clearNotification();
        // Step 1 of the permission chain that doWhat continues after this first request.
        doType = 1;
        requestPermission(Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void resultSuccess(int type, Object result) {
        // The type is the first argument the presenter calls were given: 0 for the callee's
        // profile lookup, 1 for the caller's call-detail report.
        switch (type) {
            case 0:
                CounselorDetailNewRequest model = UtilsGson.getModelfromJson((String) result, CounselorDetailNewRequest.class);
                // On an unsuccessful reply the name, avatar and global peer id keep whatever they
                // held before.
                if (UtilsGson.isSuccess(model)) {
                    userInfo = model.getData().getUser_info();
                    tvUserName.setText(TextUtils.isEmpty(userInfo.getTrue_name()) ? userInfo.getUser_name() : userInfo.getTrue_name());
                    ImgUtils.showImg(context, TextUtils.isEmpty(userInfo.getReal_logo()) ? userInfo.getLogo() : userInfo.getReal_logo(), ivHeadImg);
                    Global.setFromUserIdIM(userInfo.getUser_id());
                }
                break;
            case 1:
                BaseEntity baseEntity = UtilsGson.getModelfromJson((String) result, BaseEntity.class);
                if (UtilsGson.isSuccess(baseEntity)) {
                    L.i("res", "调用接口上报成功"+baseEntity.getMsg());
                } else {
                    L.i("res", "调用接口上报成功"+baseEntity.getMsg());
                }
        }
    }

    /**
     * Joins an existing room as "user" with camera, mic and speaker started automatically and the
     * host audio category, then requests earpiece output with callbacks that ignore the outcome.
     * When the room does not exist yet, onJoinRoomFailed creates it.
     */
    private void enterTrtcRoom(int roomId) {
        ILiveRoomOption option = new ILiveRoomOption<>().controlRole("user");
        option.autoCamera(true);
        option.autoMic(true);
        option.autoSpeaker(true);
        option.audioCategory(CommonConstants.Const_AudioCategory_Host);
        ILiveRoomManager.getInstance().joinRoom(roomId, option);
        ILiveSDK.getInstance().getAudioEngine().setOutputMode(AudioEngine.AudioOutputMode.AudioHeadset, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int code, String desc) {

            }
        });
    }

    /**
     * Creates the room first and joins it from the success callback; on error only code 0x1F44
     * leads to a join, and any other creation error ends without joining.
     */
    private void createAndEnterRoom(int roomId) {
        ILiveRoomOption option = new ILiveRoomOption<>().controlRole("user");
        option.autoCamera(true);
        option.autoMic(true);
        option.autoSpeaker(true);
        ILiveRoomManager.getInstance().createRoom(roomId, option, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                //创建房间成功
                ILiveRoomManager.getInstance().joinRoom(roomId, option);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                //房间已存在时直接加入
                if (errCode == 0x1F44) {
                    ILiveRoomManager.getInstance().joinRoom(roomId, option);
                }
            }
        });
    }


    /**
     * Room lifecycle callbacks, registered in initView and removed in onDestroy.
     */
    private ILiveEventHandler eventHandler = new ILiveEventHandler() {
        @Override
        public void onForceOffline(String module, String id, int errCode, String errMsg) {
            // Being forced offline simply closes the screen; onDestroy then quits the room and
            // resets the global state.
            finish();
        }

        @Override
        public void onCreateRoomFailed(int roomId, String module, int errCode, String errMsg) {
            //创建房间失败
            tvCallStatue.setText("接通失败！");
        }

        @Override
        public void onCreateRoomSuccess(int roomId, String module) {
            //创建房间成功
        }

        @Override
        public void onJoinRoomSuccess(int roomId, String module) {
            //加入房间成功
            ivCallUp.setBackgroundResource(R.drawable.rc_voip_hang_up_hover);
            // From here the speaker button drives the SDK output, and the call-up button hangs up
            // instead of answering.
            isPhoneIng = true;
            if (isFromSelf) {
                // Caller reports status "1" (connected) with its stream id.
                getPresenter().callStatueUpload(Global.getFromUserIdIM(), "1", streamId, 1);
            }
            // Forces earpiece output immediately and again one second later;
            // setSpeakerphoneOn(false) also keeps retrying each second until the engine reports
            // headset mode.
            setSpeakerphoneOn(false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setSpeakerphoneOn(false);
                }
            }, 1000);
            // Replaces the ring timer with the talk timer, which ends the 60-second no-answer
            // countdown.
            startCountTimer();
            if (!isFromSelf) {
                llConnectBeforeLayoyt.setVisibility(View.GONE);
                llConnectLayout.setVisibility(View.VISIBLE);
                // Type 2 message: a successful send neither hangs up nor changes the status text,
                // and a failure only shows a toast.
                RoomActivity.this.sendMsg(Global.getFromUserIdIM(), "AUDIO_INVITATION_RECEPT", "通话开始", 2);
            }
        }

        @Override
        public void onJoinRoomFailed(int roomId, String module, int errCode, String errMsg) {
            // IMSDK codes 10010 and 10015 lead to creating the room with a bare option; every
            // other failure only clears isPhoneIng and leaves the screen open.
            if (module.equals("IMSDK") && (10010 == errCode || 10015 == errCode)) {
                //房间不存在，创建房间
                ILiveRoomManager.getInstance().createRoom(roomId, new ILiveRoomOption()
                        .controlRole("user"));
            } else {
                L.i("room", "退出房间成功 ");
                isPhoneIng = false;
            }
        }

        @Override
        public void onQuitRoomSuccess(int roomId, String module) {
            //退出房间成功
            L.i("room", "退出房间成功 ");
            finish();
        }

        @Override
        public void onQuitRoomFailed(int roomId, String module, int errCode, String errMsg) {
            //退出房间失败
            L.i("room", "退出房间失败: " + module + "|" + errCode + "|" + errMsg);
        }

        @Override
        public void onRoomMemberOut(int roomId, String module, String id) {
            //有人退出房间
            super.onRoomMemberOut(roomId, module, id);
            L.i("room", "有人退出房间" + id);
            // When the other party leaves, this side ends too, reporting and finishing through
            // hangUp.
            hangUp();
        }


        @Override
        public void onRoomMemberIn(int roomId, String module, String id) {
            //有人进入房间
            super.onRoomMemberIn(roomId, module, id);
            L.i("room", "有人进入房间" + id);
        }

        @Override
        public void onRoomNoAudio(int roomId, String id) {
            //房间无声
            super.onRoomNoAudio(roomId, id);
            L.i("room", "没有声音" + id);
        }
    };


    @OnClick({R.id.iv_call_up,R.id.iv_speaker, R.id.iv_mic, R.id.iv_hang_answer, R.id.iv_hang_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_speaker:
                // Once in the room, the output is toggled through the SDK; before joining, the
                // switch goes through PlayerManager's earpiece and speaker modes instead, with the
                // icon updated by hand.
                if (isPhoneIng) {
                    if (isSpeakerEnable) {
                        setSpeakerphoneOn(false);
                    } else {
                        setSpeakerphoneOn(true);
                    }
                } else {
                    if (isSpeakerEnable) {
                        PlayerManager.getManager().changeToEarpieceMode();
                        isSpeakerEnable = false;
                        ivSpeaker.setBackgroundResource(R.drawable.rc_voip_speaker);
                    } else {
                        PlayerManager.getManager().changeToSpeakerMode();
                        isSpeakerEnable = true;
                        ivSpeaker.setBackgroundResource(R.drawable.rc_voip_speaker_hover);
                    }
                }
                break;
            case R.id.iv_mic:
                // Flips the flag first and then applies it; the hover icon marks the muted state.
                isMicEnable = !isMicEnable;
                ILiveRoomManager.getInstance().enableMic(isMicEnable);
                ivMic.setImageResource(isMicEnable ? R.drawable.rc_voip_mic : R.drawable.rc_voip_mic_hover);
                break;
            case R.id.iv_hang_answer:
                // Answer joins the room and silences the ringtone.
                enterTrtcRoom(roomId);
                playStop();
                break;
            case R.id.iv_hang_reject:
                playStop();
                // Reject sends a type 0 message, whose callback hangs up whether the send succeeds
                // or fails.
                sendMsg(Global.getFromUserIdIM(), "AUDIO_INVITATION_REJECT", "对方已挂机", 0);
                break;
            case R.id.iv_call_up:
                playStop();
                // The same button hangs up during a call or on the caller side, and on an
                // unanswered incoming call it acts as the answer button, switching to earpiece
                // before joining.
                if (isPhoneIng || isFromSelf) {
                    sendMsg(Global.getFromUserIdIM(), "AUDIO_INVITATION_REJECT", "对方已挂机", 0);
                } else {
                    playStop();
                    setSpeakerphoneOn(false);
                    enterTrtcRoom(roomId);
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the room and drops all SDK handlers, then resets the global peer id and room id
        // so the next call starts from a clean state.
        ILiveRoomManager.getInstance().quitRoom();
        ILiveSDK.getInstance().clearEventHandler();
        Global.setFromUserIdIM("");
        Global.setRoomId(0);
        // Restores speaker output so later audio elsewhere in the app is not routed to the
        // earpiece.
        setSpeakerphoneOn(true);
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            animationDrawable = null;
        }
        // sensorManager and mWakeLock are expected to exist because screenLight ran in initView;
        // the wake lock is released only if held, since releasing an unheld lock throws.
        sensorManager.unregisterListener(this);
        if (mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        mWakeLock = null;

        if (handler != null) {
            // Drops pending ticks and speaker retries; the timer tasks and the retry callback read
            // handler and skip posting once it is null.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        phoneReceiverHelper.unregister();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both phone-state callbacks are empty, so system call events change nothing on this
        // screen.
        phoneReceiverHelper.setOnListener(new PhoneReceiver.OnPhoneListener() {
            @Override
            public void onPhoneStateChange(int state) {

            }

            @Override
            public void onPhoneOutCall() {

            }
        });
    }


    /**
     * Adds a handler that shows login failures and forced-offline events as dialogs, and logs in
     * only when no session exists, with a null callback. The ringtone starts either way; the
     * callee's call-up button also takes the answer look.
     */
    private void loginTrtcSDK(String userId, String sig) {
        ILiveSDK.getInstance().addEventHandler(new ILiveEventHandler() {
            @Override
            public void onLoginFailed(String module, String id, int errCode, String errMsg) {
                DlgMgr.showMsg(context, "登录失败: " + id + "|" + errCode + "|" + errMsg);
            }

            @Override
            public void onForceOffline(String module, String id, int errCode, String errMsg) {
                DlgMgr.showMsg(context, "帐号被踢下线: " + id + "|" + errCode + "|" + errMsg);
            }

            @Override
            public void onLoginSuccess(String id) {

            }
        });
        if (!ILiveLoginManager.getInstance().isLogin()){
            ILiveLoginManager.getInstance().iLiveLogin(userId, sig, null);
        }
        if (isFromSelf) {
            PlaySound(context);
        } else {
            ivCallUp.setBackgroundResource(R.drawable.rc_voip_audio_answer_hover);
            PlaySound(context);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sends a C2C custom message whose data is the command string, whose ext is the current time
     * in milliseconds and whose desc is the title, with offline push enabled. The type selects
     * follow-up: 0 hangs up after the send succeeds or fails, 1 adds the sender's name to the push
     * text and shows a no-answer status on success, and 2 does nothing further. When addElement
     * returns non-zero nothing is sent and no callback runs, so a type 0 send then leaves the
     * screen open.
     */
    private void sendMsg(String sendTo, String content, String title, int type) {
        TIMConversation mConversation = TIMManager.getInstance().getConversation(
                TIMConversationType.C2C, sendTo);
        //自定义消息
        TIMMessage msg = new TIMMessage();
        //扩展自定义数据content
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(content.getBytes());
        elem.setExt((System.currentTimeMillis() + "").getBytes());
        elem.setDesc(title);
        if (msg.addElement(elem) != 0) {
            return;
        }
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        settings.setEnabled(true);//使能离线消息推送
        if (type == 1) {
            settings.setDescr("来自：" + Global.getUserInfoBean().getName());//设置推送内容
        }
        settings.setExt((System.currentTimeMillis() + "").getBytes());//设置TIMOfflinePushNotification的ext的内容
        //安卓设置内容
        TIMMessageOfflinePushSettings.AndroidSettings androidsetting = new TIMMessageOfflinePushSettings.AndroidSettings();
        androidsetting.setTitle("语音电话邀请");//设置安卓离线消息推送的标题
        androidsetting.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Custom);//安卓通知模式
        settings.setAndroidSettings(androidsetting);
        //ios设置内容
        TIMMessageOfflinePushSettings.IOSSettings iossettings = new TIMMessageOfflinePushSettings.IOSSettings();
        iossettings.setBadgeEnabled(true);
        iossettings.setSound("/path/to/sound/file");
        settings.setExt((System.currentTimeMillis() + "").getBytes());
        msg.setOfflinePushSettings(settings);
        mConversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调

            @Override
            public void onError(int code, String desc) {//发送消息失败
                //错误码code和错误描述desc，可用于定位请求失败原因
                if (type == 0) {
                    hangUp();
                }
                UtilsToast.showToast("send message failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                if (type == 0) {
                    hangUp();
                } else if (type == 1) {
                    tvCallStatue.setText("对方无应答,请稍后再拨！");
                }
            }

        });
    }

    //自定义消息，不带离线推送
    private void sendMsgNormal(String toId, String content, String title) {
        // Same custom message without offline push or timestamp ext; both send outcomes are
        // ignored.
        TIMConversation mConversation = TIMManager.getInstance().getConversation(
                TIMConversationType.C2C, toId);
        TIMMessage msg = new TIMMessage();
        //扩展自定义数据content
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(content.getBytes());
        elem.setDesc(title);
        if (msg.addElement(elem) != 0) {
            return;
        }
        mConversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
            }

        });
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        // Code 34 ends the call; codes other than 33 and 34 are ignored here.
        if (event.getCode() == 34) {
            hangUp();
        } else if (event.getCode() == 33) {
            // 开始链接
            playStop();
            enterTrtcRoom(roomId);
        }
    }

    /**
     * Stops and then resets the player, so PlaySound or PlaySoundEnd can give it a new data source
     * without creating another player.
     */
    private void playStop() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
        if (mVibrator != null) {
            mVibrator.cancel();
        }
    }

    /**
     * Rings on the voice-call stream, so the tone follows the earpiece or speaker routing, and
     * loops until playStop; the player is created once and reused. Every setup exception is only
     * printed, leaving the screen silent.
     */
    public void PlaySound(Context context) {
        Log.e("ee", "正在响铃");
        Uri uri_path = Uri.parse("android.resource://" + getPackageName() + "/2131558400");
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mMediaPlayer.setDataSource(context, uri_path);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Plays the same tone once without looping; the talk timer uses it as a warning 180 seconds
     * before the allowed duration runs out.
     */
    public void PlaySoundEnd(Context context) {
        Log.e("ee", "正在响铃");
        Uri uri_path = Uri.parse("android.resource://" + getPackageName() + "/2131558400");
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mMediaPlayer.setDataSource(context, uri_path);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }


    }


    /**
     * Starts the talk clock from zero, stopping and hiding the avatar animation. The first tick
     * fires after 1000 ms and then every 1000 ms, so the status shows elapsed seconds; any earlier
     * timer, including the ring timer, is cancelled first.
     */
    private void startCountTimer() {
        second = 0;
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        ivHeadImgAnimation.setVisibility(View.INVISIBLE);
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the tick is forwarded to the
                // main-thread handler; handler is copied to a local so a null check and the send
                // see the same value.
                Message message = new Message();
                message.what = STATUE_START;
                Handler h = handler;
                if (h != null) {
                    h.sendEmptyMessage(message.what);
                }
            }
        }, 1000, 1000);
    }

    /**
     * Counts ring seconds on a fresh timer without cancelling an existing one; initView calls it
     * once, before any other timer is made.
     */
    private void startCountTimerCall() {
        secondCall = 0;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = STATUE_RECEIVE;
                Handler h = handler;
                if (h != null) {
                    h.sendEmptyMessage(message.what);
                }
            }
        }, 1000, 1000);
    }

    /**
     * Runs on the main thread and owns all counter updates, so the counters and views are only
     * touched from that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case STATUE_START:
                    second++;
                    tvCallStatue.setText(UtilsFormat.showTime(second));
                    // Every 60 talk seconds the caller reports status "2" as a keep-alive for the
                    // call.
                    if (second % 60 == 0) {
                        // 上报接口
                        if (isFromSelf && second != 0) {
                            getPresenter().callStatueUpload(Global.getFromUserIdIM(),"2", streamId, 1);
                        }

                    }

                    // Example with timeDuration 1800: the warning tone plays at second 1620 and
                    // the caller sends a type 0 hang-up at second 1805. A duration under 180 makes
                    // the warning second negative, so only the hang-up fires.
                    if (timeDuration != 0 && second == timeDuration - 180) {
                        PlaySoundEnd(context);
                    } else if (timeDuration != 0 && second == timeDuration + 5) {
                        if (isFromSelf) {
                            RoomActivity.this.sendMsg(Global.getFromUserIdIM(), "AUDIO_INVITATION_REJECT", "对方已挂机", 0);
                        }
                    }
                    break;
                case STATUE_RECEIVE:
                    secondCall++;
                    // 呼叫超过60秒无人接听
                    if (secondCall >= 60) {
                        if (isFromSelf) {
                            hangUp();
                        } else {
                            finish();
                        }

                    }
                case STATUE_GOING:
                    break;
                case STATUE_STOP:
                    break;
            }
        }
    };


    /**
     * Updates the flag and icon at once, whatever the SDK later reports.
     */
    public void setSpeakerphoneOn(boolean isSpeakerEnable) {
        this.isSpeakerEnable = isSpeakerEnable;
        if (isSpeakerEnable) {
            ILiveSDK.getInstance().getAudioEngine().setOutputMode(AudioEngine.AudioOutputMode.AudioSpeader, new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });

            ivSpeaker.setBackgroundResource(R.drawable.rc_voip_speaker_hover);
        } else {
            // After a successful earpiece request the mode is read back; if it is still not
            // headset, the same call is posted again after one second, repeating until it sticks
            // or onDestroy nulls the handler.
            ILiveSDK.getInstance().getAudioEngine().setOutputMode(AudioEngine.AudioOutputMode.AudioHeadset, new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // 未切换到听筒模式时稍后重试
                    if (handler != null && ILiveSDK.getInstance().getAudioEngine().getOutputMode()
                            != AudioEngine.AudioOutputMode.AudioHeadset) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setSpeakerphoneOn(false);
                            }
                        }, 1000);
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }
            });
            ivSpeaker.setBackgroundResource(R.drawable.rc_voip_speaker);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed, so the call can only end through the buttons, room events, messages
        // or timers.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // 屏蔽返回键
            return true;
        }


        return super.onKeyDown(keyCode, event);

    }

    /**
     * 初始化距离传感器与灭屏锁
     */
    private void screenLight() {
        //获取传感器管理对象
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        //获得距离传感器
        mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // 获取电源管理器对象
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // A PROXIMITY_SCREEN_OFF lock turns the screen off while held; it is only created here,
        // and onSensorChanged acquires and releases it. mSensor stays null on devices without a
        // proximity sensor.
        mWakeLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "room");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is skipped without a proximity sensor, so the screen never blanks on such
        // devices.
        if (mSensor != null) {
            // 给距离传感器注册, 注册成功后开始监听
            sensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A reading below the sensor's maximum range counts as near, holding the lock and blanking
        // the screen; a reading at or above it releases the lock. The isHeld checks stop repeated
        // readings from acquiring or releasing the counted lock more than once.
        if (event.values[0] < mSensor.getMaximumRange()) {
            if (!mWakeLock.isHeld()) {
                mWakeLock.acquire(); // 申请设备电源锁
            }


        } else if (event.values[0] >= mSensor.getMaximumRange()) {
            if (mWakeLock.isHeld()) {
                mWakeLock.release(); // 释放设备电源锁
            }

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {


    }

    /**
     * Gathers the four permissions not yet granted (0 is granted) and requests them all in one
     * dialog. Returns false when a request was issued and true when nothing is missing or the SDK
     * is below 23.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != 0) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != 0) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), REQ_PERMISSION_CODE);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_PERMISSION_CODE) {
            for (int result : grantResults) {
                // One dialog is shown for each denied permission in the result.
                if (result != 0) {
                    DlgMgr.showMsg(context, "用户没有允许需要的权限，使用可能会受到限制！");
                }
            }
        }
    }

    /**
     * isRecord chooses HLS, FLV and MP4 recording or none; the stream is encoded for both HLS and
     * RTMP under a fixed record id.
     */
    private void startPush(boolean isRecord) {
        ILivePushOption.RecordFileType recordFileType = isRecord ? ILivePushOption.RecordFileType.RECORD_HLS_FLV_MP4
                : ILivePushOption.RecordFileType.NONE;
        ILivePushOption option = new ILivePushOption()
                .encode(ILivePushOption.Encode.HLS_AND_RTMP)
                .setRecordFileType(recordFileType)
                .setRecordId(123456);
        ILiveRoomManager.getInstance().startPushStream(option, new ILiveCallBack<ILivePushRes>() {
            @Override
            public void onSuccess(ILivePushRes data) {
                if (data.getUrls() != null) {
                    for (ILivePushUrl url : data.getUrls()) {
                    }
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    private void hangUp() {

        // Clearing this first stops the speaker and call-up buttons from treating the call as live
        // during shutdown.
        isPhoneIng = false;

        if (isFromSelf) {

            // Caller reports status "3" (ended) with request type 2.
            getPresenter().callStatueUpload(Global.getFromUserIdIM(), "3", streamId, 2);
        }
        // When neither main activity is running, as when a push opened only this screen, the app's
        // launch intent with statue 1 is scheduled one-shot through AlarmManager 100 ms ahead, so
        // the app's main screen comes up after this one closes. The package must have a launch
        // intent, because it is used without a null check.
        if (!UtilsSystem.isLaunchedActivity(context, MainActivity.class) && !UtilsSystem.isLaunchedActivity(context, CounselorMainActivity.class)) {
            Intent intent = getPackageManager()
                    .getLaunchIntentForPackage(getApplication().getPackageName());
            intent.putExtra("statue", 1);
            PendingIntent restartIntent = PendingIntent.getActivity(
                    getApplicationContext(), 0, intent,
                    PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent); // 100毫秒后重启应用
            finish();
        }
        finish();
    }

    /**
     * 通过Notification管理器清除Notification
     */
    private void clearNotification() {
        // Cancels every notification this app has posted, including the push notifications cleared
        // on the next call.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // 取消所有通知
        notificationManager.cancelAll();
        // 清空本应用所有的小米推送通知
        MiPushClient.clearNotification(getApplicationContext());
    }


    @Override
    @SuppressLint("MissingPermission")
    public void doWhat() {
        super.doWhat();
        // Each step stores the next step before asking for the next permission: 1 asks for storage
        // read, 2 for record audio, 3 for camera and 4 for wake lock, with steps 3 and 4 logging a
        // granted label. At 5 nothing more is requested.
        switch (doType) {
            case 1:
                doType = 2;
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case 2:
                doType = 3;
                requestPermission(Manifest.permission.RECORD_AUDIO);
                break;
            case 3:
                doType = 4;
                logParameter("home_button_02_true");
                requestPermission(Manifest.permission.CAMERA);
                break;
            case 4:
                doType = 5;
                logParameter("home_button_01_true");
                requestPermission(Manifest.permission.WAKE_LOCK);
                break;
        }
    }

    @Override
    public void permissionRefuse() {
        super.permissionRefuse();
        // Only steps 3 and 4 react to a refusal, moving the chain on and logging a refused label;
        // other steps keep their value.
        switch (doType) {
            case 3:
                doType = 4;
                logParameter("home_button_02_false");
                break;
            case 4:
                doType = 5;
                logParameter("home_auth_01_false");
                break;
        }
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultFailure(String message) {

    }

    @Override
    public void onRetry() {

    }

}
