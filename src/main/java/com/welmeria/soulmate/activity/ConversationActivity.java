/*
 * Drives a one-to-one chat screen: it shows the other party's name and availability, a
 * remaining-consultation countdown, call dialogs and a blacklist menu, with layout and actions
 * varying by Global.getRole(). initView reads the target id from the intent's data Uri and asks
 * the ConversationPresenter for details, and onResume asks for remaining call time. Replies come
 * back to resultSuccess, which dispatches on an integer tag that matches the first argument of the
 * presenter call. On the call path, dialog clicks start presenter requests or a permission chain
 * stepped by doType in doWhat; a Timer and Handler run the countdown. A phone-state listener and
 * onResume upload call end while isCallIng is set, and tag 10 clears the flag.
 */
package com.welmeria.soulmate.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.editmsg.UserMsgShowActivity;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.call.CallRequest;
import com.welmeria.soulmate.bean.counselor.CounselorDetailNewRequest;
import com.welmeria.soulmate.bean.counselor.CounselorDetailRequest;
import com.welmeria.soulmate.bean.counselor.CounselorStatueRequest;
import com.welmeria.soulmate.bean.order.OrderLeaveTimeRequest;
import com.welmeria.soulmate.inter.SoulDialogDismissListener;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.ConversationPresenter;
import com.welmeria.soulmate.receiver.PhoneReceiver;
import com.welmeria.soulmate.util.L;
import com.welmeria.soulmate.util.PhoneReceiverHelper;
import com.welmeria.soulmate.util.SpUtils;
import com.welmeria.soulmate.util.UtilsDate;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsMd5;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.dialog.PhoneCountDownDialog;
import com.welmeria.soulmate.view.dialog.PhoneDialog;
import com.welmeria.soulmate.view.dialog.PhoneDialogSpecial;
import com.welmeria.soulmate.view.dialog.PhoneDialogTencent;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.welmeria.soulmate.view.popup.ChatBlackNamePopup;
import com.welmeria.soulmate.view.popup.ChatChoicePopup;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own IView, so presenter replies land in resultSuccess and resultFailure;
 * createPresenter supplies the ConversationPresenter instance used through getPresenter().
 */
public class ConversationActivity extends BaseActivity<IView<Object>, ConversationPresenter> implements IView<Object> {

    /**
     * Fields marked BindView are filled by Butter Knife from the views of
     * R.layout.activity_conversation, the layout named in setLayoutId, and stay null until that
     * binding has run.
     */
    @BindView(R.id.iv_head_right_img)
    ImageView ivHeadRightImg;
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.rl_head_right)
    RelativeLayout rlHeadRight;
    @BindView(R.id.iv_title_statue)
    ImageView ivStatue;
    @BindView(R.id.tv_title_statue)
    TextView tvStatue;
    @BindView(R.id.iv_place_order)
    ImageView ivPlaceOrder;
    @BindView(R.id.tv_place_order)
    TextView tvPlaceOrder;
    /**
     * Bound to the ll_call view; tapping it opens whichever call dialog the last remaining-time
     * reply built.
     */
    @BindView(R.id.ll_call)
    LinearLayout llQingsuTxt;
    @BindView(R.id.ll_place_order)
    LinearLayout llPlaceOrder;
    @BindView(R.id.ll_admire)
    LinearLayout llAdmire;
    @BindView(R.id.ll_statue)
    LinearLayout llStatueLayout;
    @BindView(R.id.ll_please_order)
    LinearLayout llPleaseOrder;
    /**
     * llTimeLayout and llOperateLayout are always switched together in opposite directions: while
     * the countdown shows, the operate bar is hidden, and the reverse when the time runs out or no
     * countdown applies.
     */
    @BindView(R.id.ll_time_layout)
    RelativeLayout llTimeLayout;
    @BindView(R.id.ll_operate_layout)
    LinearLayout llOperateLayout;
    @BindView(R.id.tv_time_minute)
    TextView tvTimeMinute;
    @BindView(R.id.tv_time_second)
    TextView tvTimeSecond;
    @BindView(R.id.tv_alert_end)
    TextView tvAlertEnd;
    @BindView(R.id.ll_time_show_layout)
    LinearLayout llTimeShowLayout;
    /**
     * chatChoicePopup is the header menu for role 0; chatBlackNamePopup is the blacklist menu for
     * other roles; both get their click handlers in initListener.
     */
    ChatChoicePopup chatChoicePopup;
    ChatBlackNamePopup chatBlackNamePopup;
    private String chatName;

    /**
     * Taken from the targetId query parameter; every presenter call in this screen is keyed by it,
     * and onResume compares it with the stored talent_info_user_id to detect the user's own chat.
     */
    private String userId;
    /**
     * Read from the order_id extra; when the extra is absent this stays null and is passed as null
     * to the call requests.
     */
    private String orderId;

    /**
     * From the chat_statue extra, default 0; the phone dialog only opens on its own after a
     * remaining-time reply when this is 0 or 1.
     */
    private int CHAT_STATUE = 0;//聊天状态


    /**
     * 黑名单弹窗
     */
    private SoulAlertDialog blackNameDialog;
    /**
     * Shown from the blacklist popup only while isBlack is true, as blackNameDialog is only shown
     * while it is false.
     */
    private SoulAlertDialog blackNameRemoveDialog;
    SoulAlertDialog soulAlertDialog;
    /**
     * 是否是黑名单
     */
    private boolean isBlack = false;
    /**
     * Built in initView with a title and a cancel button that just dismisses; onDestroy drops the
     * reference.
     */
    AlertDialog.Builder builder;
    /**
     * 拨号弹窗
     */
    private PhoneDialog phoneDialog;
    /**
     * phoneDialogTencent is used when callType is 1 and phoneDialog otherwise; both are rebuilt on
     * each qualifying remaining-time reply, so listeners must be attached again every time, as
     * resultSuccess does.
     */
    private PhoneDialogTencent phoneDialogTencent;
    /**
     * phoneDialogSpecial is created once, on the first choice 1 from phoneDialogTencent;
     * phoneCountDownDialog is created once, on the first successful call reply that needs it.
     */
    private PhoneDialogSpecial phoneDialogSpecial;
    private PhoneCountDownDialog phoneCountDownDialog;
    /**
     * Registered in initView and unregistered in onDestroy; its state listener is attached in
     * initListener.
     */
    PhoneReceiverHelper phoneReceiverHelper;
    /**
     * 权限请求的步骤
     */
    private int doType = 0;
    /**
     * callFree and dateFree keep the fee strings from a successful tag 2 reply.
     */
    private String callFree;
    private String dateFree;
    /**
     * Each flag is true only when the matching open code in the tag 2 reply equals 4.
     */
    private boolean openCall, openDate;//通话开关,约会开关，false 为关闭

    /**
     * Set from each tag 0 reply; for role 0 only the value 4 lets the dial option proceed, while 0
     * and 3 show a wait message.
     */
    private int call_status = 0;//4可接单   0休息中  3疏解中

    /**
     * Copies can_call_time from remaining-time replies and is reset to 0 when the reply has no
     * time left.
     */
    private int timeDuration = 0; //剩余通话时间
    /**
     * Overwritten in initView with Global.getCall_type(), so the default 2 only holds before
     * initView; the call branches also test for 3.
     */
    private int callType = 2;//当前开通的是什么电话 1-腾讯电话 2-语音电话  默认是语音电话
    /**
     * Also loaded from Global in initView; it decides between the two call request tags from
     * phoneDialogSpecial and between the two success branches of tag 9.
     */
    private int callTypeSecond = 0;//当前开通的是什么电话 2-语音电话 3-虚拟号码电话

    /**
     * Requires the launching intent to carry a data Uri with targetId and title query parameters,
     * as getData() is dereferenced directly. The popups, dialogs, builder and phoneReceiverHelper
     * created here must exist before initListener runs, since initListener attaches listeners to
     * them without null checks. The role test picks layout and the place-order label, and the same
     * role test in onViewClicked decides what that button opens.
     */
    @Override
    public void initView() {
        page_name = "whisper";
        isSetStatueBaseGoneSuccess(true);
        // A missing targetId leaves userId null, and onResume then fails at userId.equals, so
        // callers must always pass it.
        userId = getIntent().getData().getQueryParameter("targetId");
        name = getIntent().getData().getQueryParameter("title");

        orderId = getIntent().getStringExtra("order_id");
        CHAT_STATUE = getIntent().getIntExtra("chat_statue", 0);

        // Created before any listener is attached; initListener only sets handlers on these
        // instances.
        chatChoicePopup = new ChatChoicePopup(context);
        chatBlackNamePopup = new ChatBlackNamePopup(context);
        blackNameDialog = new SoulAlertDialog(context);
        blackNameDialog.setMsg("拉黑之后将无法再接受到该用户的消息，\n且该用户也无法再向你下单，是否确认？");
        blackNameRemoveDialog = new SoulAlertDialog(context);
        blackNameRemoveDialog.setMsg("确定将对方从您的黑名单移除？");

        if (Global.getRole() == 0) {
            //普通用户的身份
            llStatueLayout.setVisibility(View.VISIBLE);
            llAdmire.setVisibility(View.VISIBLE);
            tvPlaceOrder.setText("马上下单");
            llPleaseOrder.setVisibility(View.GONE);
        } else {
            //疏解师的身份
            llStatueLayout.setVisibility(View.GONE);
            llAdmire.setVisibility(View.GONE);
            tvPlaceOrder.setText("查看资料");
            llPleaseOrder.setVisibility(View.VISIBLE);
        }
        // Tag 0 matches case 0 of resultSuccess, which fills the title and the availability
        // indicator from the reply.
        parameter = getPresenter().getCounselorByIdNew(0, userId);

        // endDialog appears when the countdown in the handler reaches zero; mediaPlayer is loaded
        // from R.raw.end and is only started by handler message 1, and onDestroy releases it.
        endDialog = new SoulAlertDialog(context);
        endDialog.setMsg("你的本次咨询已结束！");
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.end);

        //默认开通的是腾讯电话还是语音电话   1-腾讯电话 2-语音电话
        callType = Global.getCall_type();
        //默认开通的是语音电话还是虚拟号码电话    2-语音电话 3-虚拟号码电话
        callTypeSecond = Global.getCall_second_type();

        builder = new AlertDialog.Builder(context);
        builder.setTitle("电话联系该咨询师").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Registered here and unregistered in onDestroy, so phone state changes are seen even
        // while the dialer is in front, as long as this activity exists.
        phoneReceiverHelper = new PhoneReceiverHelper(context);
        phoneReceiverHelper.register();
    }

    /**
     * Runs on first show and each return, so remaining time is refreshed after the user comes back
     * from ordering or dialling. For the user's own chat all call and status controls are hidden
     * and nothing is requested. Otherwise tag 1 is requested unless the dialog of the current call
     * type exists and is showing, which keeps a visible dialog from being replaced under the user.
     * Finally, if a dial was started and the last known phone state is idle, the call end is
     * uploaded with tag 10.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (userId.equals(SpUtils.getData(context, "talent_info_user_id", ""))) {
            //是自己的聊天窗口
            rlHeadRight.setVisibility(View.GONE);
            llStatueLayout.setVisibility(View.GONE);
            llOperateLayout.setVisibility(View.GONE);
            llTimeLayout.setVisibility(View.GONE);
        } else {
            // Both branches reduce to requesting when the dialog is null or hidden; e.g. callType
            // 1 with phoneDialogTencent showing skips the request.
            if (callType == 1) {
                if (phoneDialogTencent != null && !phoneDialogTencent.isShowing()) {
                    getPresenter().getTimeLeave(1, userId);
                } else if (phoneDialogTencent == null) {
                    getPresenter().getTimeLeave(1, userId);
                }
            } else {
                if (phoneDialog != null && !phoneDialog.isShowing()) {
                    getPresenter().getTimeLeave(1, userId);
                } else if (phoneDialog == null) {
                    getPresenter().getTimeLeave(1, userId);
                }
            }
        }
        // callPhoneStatue starts at 0, which is TelephonyManager.CALL_STATE_IDLE, so returning
        // with isCallIng true and no reported state change still counts as idle and triggers the
        // upload.
        if (isCallIng && callPhoneStatue == TelephonyManager.CALL_STATE_IDLE) {
            getPresenter().callEndUpload(userId, 10);
        }
    }

    /**
     * 倒计时、提示音及通话计时的处理
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Once leftSecond reaches zero or below it is clamped to 0, the timer stops,
                    // the operate bar replaces the countdown and endDialog opens; updateTime still
                    // runs afterwards, so the display ends at 00:00.
                    if (leftSecond <= 0) {
                        leftSecond = 0;
                        timer.cancel();
                        llTimeLayout.setVisibility(View.GONE);
                        llOperateLayout.setVisibility(View.VISIBLE);
                        endDialog.show();
                    }
                    updateTime(leftSecond);
                    break;
                case 1:
                    // Exceptions from prepare are only printed, so start is attempted whether or
                    // not prepare succeeded.
                    try {
                        mediaPlayer.prepare();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mediaPlayer.start();
                    break;
                // Cancels and clears callTimer if present; onDestroy does the same directly.
                case 2:
                    if (callTimer != null) {
                        callTimer.cancel();
                        callTimer = null;
                    }
                    break;

            }

        }
    };
    /**
     * timer drives the consultation countdown and is replaced on every startCount; callTimer is
     * only cancelled and cleared, here in message 2 and in onDestroy.
     */
    private Timer timer;
    private Timer callTimer;

    /**
     * Set in the type 10 branch of the tag 1 reply as end_time minus the current Unix second, and
     * decremented on the Timer thread once per second.
     */
    private long leftSecond = 0; //倒计时剩余秒数
    private SoulAlertDialog endDialog;
    private MediaPlayer mediaPlayer;
    /**
     * userInfo holds the last successful tag 0 user block; case 8 uses its user_name in the
     * invitation text and falls back to name while it is still null.
     */
    CounselorDetailRequest.UserInfoBean counselorInfo;
    CounselorDetailNewRequest.DataBean.UserInfoBean userInfo;

    /**
     * Cancels any running timer first, so a second tag 1 reply restarts the countdown instead of
     * running two in parallel and counting twice per second. The task runs at once and then every
     * 1000 ms, decrementing before the tick is posted. Example: leftSecond 125 shows 02:04 on the
     * first tick, then 02:03 a second later. Only message.what reaches the handler, via
     * sendEmptyMessage.
     */
    private void startCount() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                leftSecond--;
                Message message = new Message();
                message.what = 0;
                handler.sendEmptyMessage(message.what);
            }
        };
        timer.schedule(task, 0, 1 * 1000);
    }

    /**
     * Splits seconds into two zero-padded fields; e.g. 125 gives 02 and 05. Minutes are not capped
     * at 59, so 3700 gives 61 and 40.
     */
    private void updateTime(long timeSecond) {
        long minute = timeSecond / 60;
        long second = timeSecond % 60;

        tvTimeMinute.setText(String.format("%02d", minute));
        tvTimeSecond.setText(String.format("%02d", second));
    }

    @Override
    protected ConversationPresenter createPresenter() {
        //返回一个presenter对象
        return new ConversationPresenter();
    }

    /**
     * Keeps the last parsed tag 0 reply; userInfo is read from its data.
     */
    CounselorDetailNewRequest counselorDetailRequest;
    private int isNotificationAlready = 0;

    /**
     * head_back finishes via outLogFinish. ll_call opens the current call dialog, doing nothing if
     * no remaining-time reply has built one yet. ll_place_order logs via outLog and then, for role
     * 0, opens a new order unless orderType is 13 or 14, or for other roles shows the user
     * profile. ll_please_order only logs. rl_head_right opens the header menu for role 0 or the
     * blacklist menu otherwise.
     */
    @OnClick({R.id.head_back, R.id.ll_call, R.id.ll_place_order, R.id.ll_please_order, R.id.rl_head_right, R.id.ll_admire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.ll_call:
                // Nothing is shown unless UtilsIntent.isLoad(context) returns true; the same check
                // guards the place-order button.
                if (UtilsIntent.isLoad(context)) {

                    if (callType == 1) {
                        if (phoneDialogTencent != null) {
                            phoneDialogTencent.show();
                        }
                    } else {
                        if (phoneDialog != null) {
                            phoneDialog.show();
                        }
                    }

                }

                break;
            case R.id.ll_admire:
                AdmireActivity.launch(context, userId, "2");
                break;
            case R.id.ll_place_order:
                outLog();
                if (UtilsIntent.isLoad(context)) {
                    if (Global.getRole() == 0) {
                        // orderType holds the type from the latest tag 1 or tag 4 reply as a
                        // string, e.g. type 14 becomes "14"; before any reply it is "0", so
                        // ordering is allowed.
                        if ("13".equals(orderType)) {//包周服务有效期内，需要先完成当前订单后，再进行下单
                            UtilsSnack.getInstance(activity).showWaring("你当前处于包周服务有效期内，请先完成当前订单后，再进行下单。");
                        } else if ("14".equals(orderType)) {//包月服务有效期内，需要先完成当前订单后，再进行下单
                            UtilsSnack.getInstance(activity).showWaring("你当前处于包月服务有效期内，请先完成当前订单后，再进行下单。");
                        } else {
                            NewOrderActivity.launch(context, userId, true);
                        }
                    } else {
                        UserMsgShowActivity.launch(context, userId);
                    }
                }
                break;
            case R.id.ll_please_order:
                logParameter("whisper_invite_order");
                break;
            case R.id.rl_head_right:
                if (Global.getRole() == 0) {
                    //普通用户的身份
                    chatChoicePopup.showAsDropDown(rlHeadRight);
                } else {
                    //是服务者的身份,弹出黑名单操作
                    if (!isBlack) {
                        chatBlackNamePopup.setShowTitle(true, "拉入黑名单");//弹添加黑名单
                        chatBlackNamePopup.showAsDropDown(rlHeadRight);
                    } else {
                        chatBlackNamePopup.setShowTitle(false, "移除黑名单");
                        chatBlackNamePopup.showAsDropDown(rlHeadRight);
                    }
                }

                break;
        }
    }

    /**
     * Attaches click handlers to the popups and dialogs created in initView and sets the
     * phone-state listener. Choice numbers are positions in each popup: 0 to 2 for the header menu
     * and 0 or 1 for the blacklist menu.
     */
    @Override
    public void initListener() {
        super.initListener();
        chatChoicePopup.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<Integer>() {
            @Override
            public void clickSend(int choice, Integer o) {
                // outLog runs before every header menu choice, including unknown ones.
                outLog();
                switch (choice) {
                    case 0:
                        //订单中心
                        OrderCenterActivity.launch(context, 0);
                        chatChoicePopup.dismiss();
                        break;
                    case 1:
                        //个人资料
                        if (TextUtils.isEmpty(Global.getToken()) || Global.getUserInfoBean().getRole() == 0) {
                            //普通用户的身份
                            NewCounselorDetailActivity.launch(context, userId);
                        } else {
                            //服务者身份
                            UserMsgShowActivity.launch(context, userId);
                        }
                        chatChoicePopup.dismiss();
                        break;
                    case 2:
                        //电话联系
                        doType = 0;
                        requestPermission(Manifest.permission.CALL_PHONE);
                        chatChoicePopup.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        // Each choice re-checks isBlack: if the state already matches the request, the popup
        // closes with a warning instead of opening the confirm dialog.
        chatBlackNamePopup.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<Integer>() {
            @Override
            public void clickSend(int choice, Integer o) {
                switch (choice) {
                    case 0:
                        //添加黑名单
                        if (!isBlack) {
                            blackNameDialog.show();
                            chatBlackNamePopup.dismiss();
                        } else {
                            chatBlackNamePopup.dismiss();
                            UtilsSnack.getInstance(activity).showWaring("对方已在您的黑名单当中!");

                        }
                        break;
                    case 1:
                        //移除黑名单
                        if (isBlack) {
                            blackNameRemoveDialog.show();
                            chatBlackNamePopup.dismiss();

                        } else {
                            chatBlackNamePopup.dismiss();
                            UtilsSnack.getInstance(activity).showWaring("对方已从您的黑名单移除");
                        }
                        break;
                }
            }
        });

        blackNameDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        blackNameRemoveDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Every state is stored in callPhoneStatue for onResume to read. Idle while isCallIng is
        // set uploads the call end with tag 10. Both this branch and onResume can send that
        // upload, and isCallIng only becomes false once case 10 of resultSuccess sees a successful
        // reply.
        phoneReceiverHelper.setOnListener(new PhoneReceiver.OnPhoneListener() {
            @Override
            public void onPhoneStateChange(int phoneState) {
                L.i("电话状态监听----" + phoneState);
                callPhoneStatue = phoneState;

                switch (phoneState) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        L.i("电话状态----" + "空闲状态");
                        if (isCallIng) {
                            //上传挂电话的状态
                            getPresenter().callEndUpload(userId, 10);
                        }
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        L.i("电话状态----" + "接听电话中");
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        L.i("电话状态----" + "响铃");
                        break;
                }
            }

            @Override
            public void onPhoneOutCall() {
                L.i("去电");

            }
        });


    }


    /**
     * Dispatches presenter replies by tag. The entity is a JSON String parsed here, except tag 2,
     * where it is already a CounselorStatueRequest and is cast. Replies that fail to parse or
     * report failure mostly leave the screen state unchanged.
     */
    @Override
    public void resultSuccess(int tag, Object entity) {
        switch (tag) {
            case 0:
                // Tag 0 reply: only a successful parse updates the title and status, so the header
                // keeps its previous content on failure.
                counselorDetailRequest = UtilsGson.getModelfromJson((String) entity, CounselorDetailNewRequest.class);
                if (UtilsGson.isSuccess(counselorDetailRequest)) {
                    //请求成功,解析UI
                    userInfo = counselorDetailRequest.getData().getUser_info();
                    call_status = userInfo.getCall_status();
                    // true_name always wins when present; otherwise user_name is shown, with the
                    // remark in full-width brackets when one exists. Example: empty true_name,
                    // user_name A, remark B gives A（B）.
                    if (TextUtils.isEmpty(userInfo.getRemark_name())) {
                        //无备注
                        headTitle.setText(!TextUtils.isEmpty(userInfo.getTrue_name()) ? userInfo.getTrue_name() : userInfo.getUser_name());
                    } else {
                        //有备注
                        headTitle.setText(!TextUtils.isEmpty(userInfo.getTrue_name()) ? userInfo.getTrue_name() : (userInfo.getUser_name() + "（" + userInfo.getRemark_name() + "）"));
                    }

                    //状态更新
                    switch (call_status) {
                        // Values 4, 3 and 0 set label and colour; -1 hides the label; any other
                        // value leaves the previous display as it was.
                        case 4:
                            //可接单
                            tvStatue.setText("可接单");
                            ivStatue.setImageResource(R.color.colorGreen1);
                            tvStatue.setTextColor(context.getResources().getColor(R.color.colorGreen1));
                            break;
                        case 3:
                            //疏解中
                            tvStatue.setText("疏解中");
                            ivStatue.setImageResource(R.color.colorOrange2);
                            tvStatue.setTextColor(context.getResources().getColor(R.color.colorOrange2));
                            break;
                        case 0:
                            //休息中
                            tvStatue.setText("休息中");
                            ivStatue.setImageResource(R.color.colorOrange1);
                            tvStatue.setTextColor(context.getResources().getColor(R.color.colorOrange1));
                            break;
                        case -1:
                            tvStatue.setVisibility(View.GONE);
                            break;
                    }
                }

                break;
            case 1:
                //电话时间
                OrderLeaveTimeRequest timeLeaveNew = UtilsGson.getModelfromJson((String) entity, OrderLeaveTimeRequest.class);
                // Tag 1 reply. Types 1, 2, 8, 9, 13 and 14 show the operate bar and rebuild the
                // call dialog for the current callType, type 10 may start the countdown, and other
                // types only update orderType.
                if (UtilsGson.isSuccess(timeLeaveNew)) {
                    // Stored as a string so onViewClicked can compare it with "13" and "14".
                    orderType = timeLeaveNew.getData().getType() + "";

                    switch (timeLeaveNew.getData().getType()) {
                        case 1:
                        case 2:
                        case 8:
                        case 9:
                        case 13:
                        case 14:
                            llTimeLayout.setVisibility(View.GONE);
                            llOperateLayout.setVisibility(View.VISIBLE);
                            // With call time left, the dialog gets a message and the time: types
                            // 8, 13 and 14 show only the expiry time, while 9 and the remaining
                            // types 1 and 2 show appointment start and expiry on two lines.
                            // Without time left, a dialog without message is built and
                            // timeDuration is reset to 0.
                            if (timeLeaveNew.getData().getCan_call_time() > 0) {
                                timeDuration = timeLeaveNew.getData().getCan_call_time();

                                if (timeLeaveNew.getData().getType() == 8 || timeLeaveNew.getData().getType() == 13 || timeLeaveNew.getData().getType() == 14) {
                                    if (callType == 1) {
                                        //腾讯电话
                                        phoneDialogTencent = new PhoneDialogTencent(context, "有效期至" + UtilsDate.getDateMinutePhp(timeLeaveNew.getData().getEnd_time()), timeLeaveNew.getData().getCan_call_time());
                                    } else {
                                        phoneDialog = new PhoneDialog(context, "有效期至" + UtilsDate.getDateMinutePhp(timeLeaveNew.getData().getEnd_time()), timeLeaveNew.getData().getCan_call_time());
                                    }

                                } else if (timeLeaveNew.getData().getType() == 9) {
                                    if (callType == 1) {
                                        phoneDialogTencent = new PhoneDialogTencent(context, "预约时间 " + UtilsDate.getDateMinutePhp(timeLeaveNew.getData().getStart_time()) + "\n"
                                                + "有效期至 " + UtilsDate.getDateMinutePhp(timeLeaveNew.getData().getEnd_time()), timeLeaveNew.getData().getCan_call_time());
                                    } else {
                                        phoneDialog = new PhoneDialog(context, "预约时间 " + UtilsDate.getDateMinutePhp(timeLeaveNew.getData().getStart_time()) + "\n"
                                                + "有效期至 " + UtilsDate.getDateMinutePhp(timeLeaveNew.getData().getEnd_time()), timeLeaveNew.getData().getCan_call_time());
                                    }
                                } else {
                                    if (callType == 1) {
                                        phoneDialogTencent = new PhoneDialogTencent(context, "预约时间 " + UtilsDate.getDateMinutePhp(timeLeaveNew.getData().getStart_time()) + "\n"
                                                + "有效期至 " + UtilsDate.getDateMinutePhp(timeLeaveNew.getData().getEnd_time()), timeLeaveNew.getData().getCan_call_time());
                                    } else {
                                        phoneDialog = new PhoneDialog(context, "预约时间 " + UtilsDate.getDateMinutePhp(timeLeaveNew.getData().getStart_time()) + "\n"
                                                + "有效期至 " + UtilsDate.getDateMinutePhp(timeLeaveNew.getData().getEnd_time()), timeLeaveNew.getData().getCan_call_time());
                                    }
                                }
                            } else {
                                if (callType == 1) {
                                    phoneDialogTencent = new PhoneDialogTencent(context);
                                } else {
                                    phoneDialog = new PhoneDialog(context);
                                }
                                timeDuration = 0;
                            }

                            if (callType == 1) {
                                // Choice 0 with option 0 opens ordering for role 0 and warns other
                                // roles. Option 1 dials for role 0 only when call_status is 4 and
                                // starts the permission chain at doType 1; role 1 skips the status
                                // check. Choice 1 opens phoneDialogSpecial.
                                phoneDialogTencent.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<Integer>() {
                                    @Override
                                    public void clickSend(int choice, Integer option) {
                                        switch (choice) {
                                            case 0:
                                                if (option == 0) {
                                                    //下单联系
                                                    if (Global.getRole() == 0) {
                                                        outLog();
                                                        NewOrderActivity.launch(context, userId, true);
                                                        phoneDialogTencent.dismiss();
                                                    } else {
                                                        UtilsSnack.getInstance(activity).showWaring("用户下单后，您才可以与对方通话！");
                                                    }
                                                } else if (option == 1) {
                                                    //拨号联系
                                                    if (Global.getRole() == 0 && call_status == 4) {

                                                        showLoading();
                                                        // streamId is derived from an MD5 of the current
                                                        // user's id joined with itself and a suffix, then
                                                        // logged before the permissions are requested.
                                                        streamId = "32500" + "_" + UtilsMd5.md5(Global.getUserInfoBean().getUserId() + "_" + Global.getUserInfoBean().getUserId() + "_main");
                                                        L.i("res", "streamId===" + streamId);

                                                        // doType must be set before requestPermission so
                                                        // that doWhat continues the chain from step 1 when
                                                        // the permission is granted.
                                                        doType = 1;
                                                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                                                    } else if (Global.getRole() == 0 && call_status == 0) {
                                                        //休息中
                                                        UtilsSnack.getInstance(activity).showError("当前疏解师正在休息中，请稍后拨打！");
                                                    } else if (Global.getRole() == 0 && call_status == 3) {
                                                        //疏解中
                                                        UtilsSnack.getInstance(activity).showError("当前疏解师正在疏解中，请稍后拨打！");
                                                    } else if (Global.getRole() == 1) {
                                                        showLoading();
                                                        streamId = "32500" + "_" + UtilsMd5.md5(Global.getUserInfoBean().getUserId() + "_" + Global.getUserInfoBean().getUserId() + "_main");
                                                        L.i("res", "streamId===" + streamId);
                                                        doType = 1;
                                                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                                                    }
                                                }
                                                break;
                                            case 1:
                                                //虚拟号码
                                                outLog();
                                                // Built and wired only once; the listener reads the
                                                // phoneDialogTencent field at click time, so it
                                                // dismisses whichever instance the latest reply
                                                // created.
                                                if (phoneDialogSpecial == null) {
                                                    phoneDialogSpecial = new PhoneDialogSpecial(context);
                                                    phoneDialogSpecial.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<Integer>() {
                                                        @Override
                                                        public void clickSend(int choice, Integer data) {
                                                            switch (choice) {
                                                                case 1:
                                                                    // callTypeSecond 2 requests with tag 3 and "2", 3
                                                                    // requests with tag 9 and "3"; any other value sends
                                                                    // nothing and logs an empty call_log.
                                                                    String call_log = "";
                                                                    if (callTypeSecond == 2) {
                                                                        //语音电话
                                                                        call_log = getPresenter().orderDetailCallPhoneNew(3, userId, orderId, "2","");
                                                                    } else if (callTypeSecond == 3) {
                                                                        //虚拟号码
                                                                        call_log = getPresenter().orderDetailCallPhoneNew(9, userId, orderId, "3","");
                                                                    }

                                                                    logParameter("call", call_log);
                                                                    break;
                                                                // Closes both dialogs before opening
                                                                // CallPhoneActivity with the same user and order
                                                                // ids.
                                                                case 2:
                                                                    phoneDialogSpecial.dismiss();
                                                                    phoneDialogTencent.dismiss();
                                                                    CallPhoneActivity.launch(context, userId, orderId);
                                                                    break;
                                                            }
                                                        }
                                                    });
                                                }
                                                phoneDialogSpecial.show();
                                                break;
                                        }

                                    }
                                });
                                // The dialog opens automatically only with call time left, for
                                // role 0, with CHAT_STATUE 0 or 1, and when it is not already
                                // open.
                                if (timeLeaveNew.getData().getCan_call_time() > 0 && Global.getRole() == 0 && (CHAT_STATUE == 1 || CHAT_STATUE == 0)) {
                                    if (!phoneDialogTencent.isShowing()) {
                                        phoneDialogTencent.show();
                                    }
                                }
                                // Dismissing asks for tag 4, whose handler updates the message of
                                // the existing dialog in place instead of rebuilding it.
                                phoneDialogTencent.setSoulDialogDismissListener(new SoulDialogDismissListener<Integer>() {
                                    @Override
                                    public void onDismiss(Integer integer) {
                                        getPresenter().getTimeLeave(4, userId);
                                    }
                                });
                            } else {
                                if (phoneDialog == null) return;
                                phoneDialog.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<Integer>() {
                                    @Override
                                    public void clickSend(int choice, Integer option) {
                                        switch (choice) {
                                            case 0:
                                                if (option == 0) {
                                                    //下单联系
                                                    if (Global.getRole() == 0) {
                                                        outLog();
                                                        NewOrderActivity.launch(context, userId, true);
                                                        phoneDialog.dismiss();
                                                    } else {
                                                        UtilsSnack.getInstance(activity).showWaring("用户下单后，您才可以与对方通话！");
                                                    }
                                                } else if (option == 1) {
                                                    //拨号联系
                                                    if (Global.getRole() == 0 && call_status == 4) {
                                                        showLoading();
                                                        String call_log = "";
                                                        if (callType == 2) {
                                                            call_log = getPresenter().orderDetailCallPhoneNew(3, userId, orderId, "2","");
                                                        } else if (callTypeSecond == 3 || callType == 3) {
                                                            //虚拟号码
                                                            call_log = getPresenter().orderDetailCallPhoneNew(9, userId, orderId, "3","");
                                                        }
                                                        logParameter("call", call_log);
                                                    } else if (Global.getRole() == 0 && call_status == 0) {
                                                        //休息中
                                                        UtilsSnack.getInstance(activity).showError("当前疏解师正在休息中，请稍后拨打！");
                                                    } else if (Global.getRole() == 0 && call_status == 3) {
                                                        //疏解中
                                                        UtilsSnack.getInstance(activity).showError("当前疏解师正在疏解中，请稍后拨打！");
                                                    } else if (Global.getRole() == 1) {
                                                        showLoading();
                                                        String call_log = "";
                                                        if (callType == 2) {
                                                            call_log = getPresenter().orderDetailCallPhoneNew(3, userId, orderId, "2","");
                                                        } else if (callTypeSecond == 3 || callType == 3) {
                                                            //虚拟号码
                                                            call_log = getPresenter().orderDetailCallPhoneNew(9, userId, orderId, "3","");
                                                        }
                                                        logParameter("call", call_log);
                                                    }
                                                }
                                                break;
                                            // Closes phoneDialog only if it is showing, then opens
                                            // CallPhoneActivity.
                                            case 1:
                                                outLog();
                                                if (phoneDialog != null && phoneDialog.isShowing()) {
                                                    phoneDialog.dismiss();
                                                }
                                                CallPhoneActivity.launch(context, userId, orderId);
                                                break;
                                        }

                                    }
                                });
                                // Same auto-show rule as the other dialog: time left, role 0,
                                // CHAT_STATUE 0 or 1, not already open.
                                if (timeLeaveNew.getData().getCan_call_time() > 0 && Global.getRole() == 0 && (CHAT_STATUE == 1 || CHAT_STATUE == 0)) {
                                    if (!phoneDialog.isShowing()) {
                                        phoneDialog.show();
                                    }
                                }
                                phoneDialog.setSoulDialogDismissListener(new SoulDialogDismissListener<Integer>() {
                                    @Override
                                    public void onDismiss(Integer integer) {
                                        getPresenter().getTimeLeave(4, userId);
                                    }
                                });
                            }
                            break;
                        // Type 10 compares end_time in Unix seconds with now. Example: now 1000
                        // and end_time 1300 give leftSecond 300, and the first tick shows 04:59;
                        // an end_time already past leaves the operate bar showing.
                        case 10:
                            long currentTimeStamp = System.currentTimeMillis() / 1000l;//获取当前系统的时间戳
                            if (currentTimeStamp < timeLeaveNew.getData().getEnd_time()) {
                                llTimeLayout.setVisibility(View.VISIBLE);
                                llOperateLayout.setVisibility(View.GONE);
                                leftSecond = timeLeaveNew.getData().getEnd_time() - currentTimeStamp;
                                startCount();
                            } else {
                                llTimeLayout.setVisibility(View.GONE);
                                llOperateLayout.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }
                break;
            // A successful tag 2 reply is marked by code "002"; only then are the open flags and
            // fee strings updated.
            case 2:
                //咨询次数咨询日期开关请求
                CounselorStatueRequest counselorStatueRequest = (CounselorStatueRequest) entity;
                if ("002".equals(counselorStatueRequest.getCode())) {
                    openCall = counselorStatueRequest.getList().getCall().getOpen() == 4;

                    callFree = counselorStatueRequest.getList().getCall().getFee();
                    openDate = counselorStatueRequest.getList().getDate().getOpen() == 4;
                    dateFree = counselorStatueRequest.getList().getDate().getFee();

                }

                break;
            // Reply to the tag 3 call request. On "002", callType 1 closes the current dialogs and
            // shows the countdown dialog, creating it on first use, while other types switch
            // phoneDialog to state 2. Other codes show the server message; an unparsable reply
            // changes nothing after showSuccess.
            case 3:
                showSuccess();
                BaseEntity closeCallPhone = UtilsGson.getModelfromJson((String) entity, BaseEntity.class);
                if (closeCallPhone != null) {
                    if (closeCallPhone.getCode().equals("002")) {

                        if (callType == 1) {
                            phoneDialogTencent.dismiss();
                            if (phoneDialogSpecial != null) {
                                phoneDialogSpecial.dismiss();
                            }
                            if (phoneCountDownDialog == null) {
                                phoneCountDownDialog = new PhoneCountDownDialog(context);
                            }
                            phoneCountDownDialog.show();
                        } else {
                            //请求成功
                            phoneDialog.initStatue(2);
                        }
                    } else {
                        //请求失败
                        UtilsSnack.getInstance(activity).showError(closeCallPhone.getMsg());
                    }
                }
                break;
            // Requested only from the dismiss listeners, so the dialog of the current callType
            // exists here. Only types 8 and 9 refresh its message; an empty message with 0 time is
            // passed when none is left. orderType is updated for every type.
            case 4:
                //电话时间切换回调
                OrderLeaveTimeRequest timeLeaveNew1 = UtilsGson.getModelfromJson((String) entity, OrderLeaveTimeRequest.class);
                if (UtilsGson.isSuccess(timeLeaveNew1)) {
                    orderType = timeLeaveNew1.getData().getType() + "";
                    switch (timeLeaveNew1.getData().getType()) {
                        case 8:
                        case 9:
                            if (timeLeaveNew1.getData().getCan_call_time() > 0) {
                                timeDuration = timeLeaveNew1.getData().getCan_call_time();
                                if (callType == 1) {
                                    phoneDialogTencent.updateMsg("有效期至" + UtilsDate.getDateMinutePhp(timeLeaveNew1.getData().getEnd_time()), timeLeaveNew1.getData().getCan_call_time());
                                } else {
                                    phoneDialog.updateMsg("有效期至" + UtilsDate.getDateMinutePhp(timeLeaveNew1.getData().getEnd_time()), timeLeaveNew1.getData().getCan_call_time());
                                }
                            } else {
                                timeDuration = 0;
                                if (callType == 1) {
                                    phoneDialogTencent.updateMsg("", 0);
                                } else {
                                    phoneDialog.updateMsg("", 0);
                                }
                            }
                            break;
                    }
                }
                break;
            // A successful tag 6 reply sets isBlack, which then decides the header popup title and
            // which confirm dialog the popup choices open.
            case 6:
                BaseEntity baseEntity1 = UtilsGson.getModelfromJson((String) entity, BaseEntity.class);
                if (UtilsGson.isSuccess(baseEntity1)) {
                    //拉黑成功
                    isBlack = true;
                    UtilsSnack.getInstance(activity).showSuccess("对方已经移入您的黑名单");
                } else {
                    UtilsSnack.getInstance(activity).showSuccess("操作失败");
                }
                break;
            // A successful tag 7 reply clears isBlack, so the popup offers adding to the blacklist
            // again.
            case 7:
                BaseEntity baseEntity2 = UtilsGson.getModelfromJson((String) entity, BaseEntity.class);
                if (UtilsGson.isSuccess(baseEntity2)) {
                    //移除成功
                    isBlack = false;
                    UtilsSnack.getInstance(activity).showSuccess("对方已从您的黑名单中移除");
                } else {
                    UtilsSnack.getInstance(activity).showSuccess("操作失败");
                }
                break;
            // Reply to the request made at doWhat step 5. On "002", callType 1 closes the dialogs,
            // records userId through Global.setFromUserIdIM and passes an audio invitation to
            // sendMsg; other types switch phoneDialog to state 2.
            case 8:
                showSuccess();
                BaseEntity callGain = UtilsGson.getModelfromJson((String) entity, BaseEntity.class);
                if (callGain != null) {
                    if (callGain.getCode().equals("002")) {
                        //请求成功
                        L.i("res", "调用借口call请求通话成功！");
                        if (callType == 1) {
                            phoneDialogTencent.dismiss();
                            if (phoneDialogSpecial != null) {
                                phoneDialogSpecial.dismiss();
                            }
                            Global.setFromUserIdIM(userId);
                            sendMsg(userId, "AUDIO_INVITATION", "邀请" + (userInfo != null ? userInfo.getUser_name() : name) + "用户1通话");
                        } else {
                            phoneDialog.initStatue(2);
                        }
                    } else {
                        //请求失败
                        UtilsSnack.getInstance(activity).showError(callGain.getMsg());
                    }
                }
                break;
            // Reply to the tag 9 call request. callType 1 with callTypeSecond 2 shows the
            // countdown dialog; callType 1 with 3, or callType 3, stores the virtual number and
            // requests CALL_PHONE with doType 6; callType 2 closes phoneDialog and sets it to
            // state 2. Any other combination succeeds silently. A reply that does not parse only
            // hides loading.
            case 9:
                showSuccess();
                CallRequest callGain1 = UtilsGson.getModelfromJsonToast((String) entity, CallRequest.class);
                if (callGain1 != null) {
                    if (callGain1.getCode().equals("002")) {
                        if (callType == 1 && callTypeSecond == 2) {
                            //请求成功
                            phoneDialogTencent.dismiss();
                            if (phoneDialogSpecial != null) {
                                phoneDialogSpecial.dismiss();
                            }
                            if (phoneCountDownDialog == null) {
                                phoneCountDownDialog = new PhoneCountDownDialog(context);
                            }
                            phoneCountDownDialog.show();
                        } else if (callType == 1 && callTypeSecond == 3) {
                            //虚拟号码的打电话
                            phoneDialogTencent.dismiss();
                            if (phoneDialogSpecial != null) {
                                phoneDialogSpecial.dismiss();
                            }
                            // doType 6 must be set before the permission request so that doWhat
                            // dials phoneNumber once the permission is granted.
                            doType = 6;
                            phoneNumber = callGain1.getData().getVirtual_number();
                            requestPermission(Manifest.permission.CALL_PHONE);
                        } else {
                            if (callType == 2) {
                                //语音电话
                                phoneDialog.dismiss();
                                phoneDialog.initStatue(2);
                            } else if (callType == 3) {
                                //虚拟号码
                                phoneDialog.dismiss();
                                doType = 6;
                                phoneNumber = callGain1.getData().getVirtual_number();
                                requestPermission(Manifest.permission.CALL_PHONE);
                            }
                        }
                    } else {
                        //请求失败
                        UtilsSnack.getInstance(activity).showError(callGain1.getMsg());
                    }
                } else {
                    hideLoading();
                }
                break;
            // Clearing isCallIng after a successful upload stops both onResume and the idle-state
            // listener from uploading the same call end again.
            case 10:
                BaseEntity baseEntity = UtilsGson.getModelfromJson((String) entity, BaseEntity.class);
                if (UtilsGson.isSuccess(baseEntity)) {
                    isCallIng = false;
                }
                break;
        }
    }

    /**
     * The default "0" matches neither blocking type, so ordering is allowed until a remaining-time
     * reply says otherwise.
     */
    private String orderType = "0";//订单类型，默认为0

    /**
     * Every failed request only hides the loading indicator; dialogs and flags keep their previous
     * state.
     */
    @Override
    public void resultFailure(String errorCode) {
        hideLoading();
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        event.getCode();
    }

    @Override
    public void requestLoading() {
    }

    @Override
    public void onRetry() {
    }

    /**
     * Unregisters the phone receiver, destroys every dialog and releases the player. Both timers
     * are cancelled before the handler is cleared, because each countdown tick posts to the
     * handler; pending messages are then removed so none reach a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        phoneReceiverHelper.unregister();
        UtilsDialog.destroyDialog(phoneDialog);
        UtilsDialog.destroyDialog(phoneDialogTencent);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        UtilsDialog.destroyDialog(soulAlertDialog);
        UtilsDialog.destroyDialog(phoneCountDownDialog);
        UtilsDialog.destroyDialog(phoneDialogSpecial);
        if (builder != null) {
            builder = null;
        }

        if (handler != null) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (callTimer != null) {
                callTimer.cancel();
                callTimer = null;
            }
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Steps the permission chain: each case advances doType and requests the next permission, so
     * from step 1 the order is READ_PHONE_STATE, READ_EXTERNAL_STORAGE, RECORD_AUDIO, CAMERA,
     * WAKE_LOCK. Steps 3 and 4 also log their grant.
     */
    @Override
    public void doWhat() {
        super.doWhat();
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
            // The last step sends tag 8, whose reply case 8 in resultSuccess handles; doType stays
            // 5 afterwards.
            case 5:
                getPresenter().orderDetailCallPhoneNew(8, userId, orderId, "");
                break;
            // Nothing happens without a stored number. isCallIng is set before the dialer opens,
            // so a later idle phone state or the return through onResume uploads the call end.
            // ACTION_DIAL only fills in the number; the user still places the call.
            case 6:
                if (TextUtils.isEmpty(phoneNumber)) return;
                isCallIng = true;
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
                break;
        }
    }

    /**
     * Only refusals at steps 3 and 4 are handled: doType advances and the refusal is logged, with
     * no further permission requested here; refusals at other steps leave doType unchanged.
     */
    @Override
    public void permissionRefuse() {
        super.permissionRefuse();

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
    protected int setLayoutId() {
        return R.layout.activity_conversation;
    }

    /**
     * name comes from the title query parameter and serves as the fallback name in the tag 8
     * invitation while userInfo is null.
     */
    private String name;
    private String streamId;

    /**
     * isCallIng is set only by doWhat step 6 and cleared only by a successful tag 10 reply;
     * phoneNumber holds the virtual number from the latest tag 9 reply.
     */
    private boolean isCallIng = false;
    private String phoneNumber = "";
    /**
     * Last state reported by the phone receiver; it starts at 0, the same value as
     * TelephonyManager.CALL_STATE_IDLE.
     */
    private int callPhoneStatue = 0;

    private void sendMsg(String imCode, String type, String s) {
    }

}
