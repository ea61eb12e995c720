/*
 * Runs a one-to-one chat screen. It turns the launch intent into a ChatInfo, embeds a
 * TUIC2CChatFragment, and around it shows the peer's profile and availability, a text-consultation
 * countdown, and controls for calls, orders, payment and the blacklist. Server work goes through
 * ConversationPresenter calls tagged with integer request codes. Every reply comes back into
 * resultSuccess, which switches on that code to update shared fields and views. Permission-gated
 * actions share one doType field: it is set just before requestPermission, and doWhat or
 * permissionRefuse later switch on it, so it must be set before each request.
 */
package com.welmeria.soulmate.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.TimConversationDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.google.gson.Gson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.editmsg.UserMsgShowActivity;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.call.CallRequest;
import com.welmeria.soulmate.bean.counselor.CounselorDetailNewRequest;
import com.welmeria.soulmate.bean.counselor.CounselorDetailRequest;
import com.welmeria.soulmate.bean.counselor.CounselorStatueRequest;
import com.welmeria.soulmate.bean.order.OrderCheckRequest;
import com.welmeria.soulmate.bean.order.OrderLeaveTimeRequest;
import com.welmeria.soulmate.bean.order.OrderRequest;
import com.welmeria.soulmate.bean.order.PayZfbRequest;
import com.welmeria.soulmate.bean.wx.PayWxResult;
import com.welmeria.soulmate.bean.zfb.AuthResult;
import com.welmeria.soulmate.bean.zfb.PayZfbResult;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.inter.SoulDialogDismissListener;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.ConversationPresenter;
import com.welmeria.soulmate.receiver.PhoneReceiver;
import com.welmeria.soulmate.util.L;
import com.welmeria.soulmate.util.PhoneReceiverHelper;
import com.welmeria.soulmate.util.SpUtils;
import com.welmeria.soulmate.util.UtilsChat;
import com.welmeria.soulmate.util.UtilsDate;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsMd5;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.UtilsString;
import com.welmeria.soulmate.util.permission.RxPermissions;
import com.welmeria.soulmate.view.dialog.OrderPleaseDialog;
import com.welmeria.soulmate.view.dialog.PayStyleDialog;
import com.welmeria.soulmate.view.dialog.PhoneCountDownDialog;
import com.welmeria.soulmate.view.dialog.PhoneDialog;
import com.welmeria.soulmate.view.dialog.PhoneDialogSpecial;
import com.welmeria.soulmate.view.dialog.PhoneDialogTencent;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.welmeria.soulmate.view.popup.ChatBlackNamePopup;
import com.welmeria.soulmate.view.popup.ChatChoicePopup;
import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.relationship.FriendOperationResult;
import com.tencent.imsdk.relationship.RelationshipManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomHelpMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomOrderMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomOrderMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.crud.DataSupport;

/**
 * Serves as the MVP view for its own presenter. createPresenter supplies the
 * ConversationPresenter, and resultSuccess receives raw JSON strings for every request code except
 * 2, which is cast straight to a CounselorStatueRequest.
 */
public class ChatActivity extends BaseActivity<IView<Object>, ConversationPresenter> implements IView<Object> {

    /**
     * Tag for TUIChatLog output while the intent is parsed and the chat fragment is built.
     */
    private static final String TAG = ChatActivity.class.getSimpleName();

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.iv_title_statue)
    ImageView ivStatue;
    @BindView(R.id.tv_title_statue)
    TextView tvStatue;
    @BindView(R.id.ll_operate_layout)
    LinearLayout llOperateLayout;
    @BindView(R.id.ll_statue)
    LinearLayout llStatueLayout;
    @BindView(R.id.rl_head_right)
    RelativeLayout rlHeadRight;
    @BindView(R.id.iv_head_right_img)
    ImageView ivHeadRightImg;
    /**
     * Set by initChat. initView uses its chat name as the first title, until the profile reply
     * (code 0) replaces it.
     */
    ChatInfo chatInfo;
    @BindView(R.id.tv_source)
    TextView tvSource;
    //咨询时间倒计时
    @BindView(R.id.ll_time_show_layout)
    LinearLayout llTimeShowLayout;
    @BindView(R.id.tv_alert_end)
    TextView tvAlertEnd;
    @BindView(R.id.ll_time_layout)
    RelativeLayout llTimeLayout;
    @BindView(R.id.tv_time_minute)
    TextView tvTimeMinute;
    @BindView(R.id.tv_time_second)
    TextView tvTimeSecond;

    @BindView(R.id.tv_place_order)
    TextView tvPlaceOrder;
    @BindView(R.id.ll_admire)
    LinearLayout llAdmire;//打赏
    @BindView(R.id.ll_place_order)
    LinearLayout llPlaceOrder;//下单
    @BindView(R.id.iv_place_order)
    ImageView ivPlaceOrder;
    @BindView(R.id.ll_select_msg)
    LinearLayout llSelectMsg;
    @BindView(R.id.ll_please_order)
    LinearLayout llPleaseOrder;//邀请你倾诉下单
    /**
     * Bound to the call button. onViewClicked opens whichever call dialog the callType value
     * selects.
     */
    @BindView(R.id.ll_call)
    LinearLayout llQingsuTxt;
    @BindView(R.id.ll_please_help)
    LinearLayout llPleaseHelp;

    /**
     * Read from the "userId" extra in chat(). Every presenter call, IM blacklist call and launched
     * screen uses it as the peer's id.
     */
    private String userId;
    /**
     * Starts from the "order_id" extra. It is later overwritten by the create-order reply (code
     * 15) and by an order message tapped in the chat (event 28), and the call and pay-check
     * requests use whichever value was stored last.
     */
    private String orderId;
    private String chatName;
    private String name;
    CounselorDetailRequest.UserInfoBean counselorInfo;
    CounselorDetailNewRequest counselorDetailRequest;
    /**
     * Filled by the profile reply (code 0). Event 40 and isNeedUpdateDb read names, logo, fee and
     * mobile from it.
     */
    CounselorDetailNewRequest.DataBean.UserInfoBean userInfo;

    /**
     * Drives the text-consultation countdown. Only startCount creates it; it is cancelled when
     * leftSecond reaches zero, when startCount restarts, or in onDestroy.
     */
    private Timer timer;
    private String effectTimeMsg = "";

    private TUIC2CChatFragment chatFragment;
    ChatChoicePopup chatChoicePopup;
    ChatBlackNamePopup chatBlackNamePopup;//右上角弹窗
    /**
     * Selects what doWhat and permissionRefuse do once a permission request finishes. 0 opens the
     * customer-service chat, 1 through 5 step through the pre-call permission chain, 6 dials
     * phoneNumber and 7 starts payment.
     */
    private int doType = 0;
    /**
     * Copied from the profile reply. For role 0 the call buttons refuse to request a call while it
     * is 0 or 3, and any other value lets the request go ahead.
     */
    private int call_status = 0;//0休息，3疏解中，30可预约，40可接单
    /**
     * Holds the order type from the latest time-left reply as a string. The place-order button
     * blocks a new order only while it is "13" or "14".
     */
    private String orderType = "0";//订单类型，默认无订单，13包周，14包月，15包季，16包半年
    /**
     * Read from the "chat_statue" extra, default 0. The call dialog pops up on its own only while
     * this is 0 or 1.
     */
    private int CHAT_STATUE = 0;

    private C2CChatPresenter presenter;
    /**
     * 我方拉黑对方
     */
    private SoulAlertDialog blackNameDialog;
    /**
     * 将对方从黑名单中移除
     */
    private SoulAlertDialog blackNameRemoveDialog;
    /**
     * Starts false each time the screen opens. Only the blacklist replies (codes 6 and 7) change
     * it, and the popups use it to choose between the add and remove entries.
     */
    private boolean isBlack = false;//对方是否是黑名单

    /**
     * Mirrors can_call_time from the latest time-left reply, and is reset to 0 when none remains.
     */
    private int timeDuration = 0;//可拨打电话时长

    /**
     * Replaced in initView by Global.getCall_type(). Value 1 uses the PhoneDialogTencent flow, and
     * any other value uses PhoneDialog; values 2 and 3 also choose which call request is sent.
     */
    private int callType = 2;//通话方式：1走腾讯电话，2走自己的电话
    /**
     * Read from Global in initView. In the PhoneDialogTencent flow, 2 requests a call with code 3
     * and 3 requests a virtual number with code 9.
     */
    private int callTypeSecond = 0;//二级通话方式

    /**
     * Set true just before the system dialer opens. While true, an idle phone state or a return to
     * onResume reports the call end, and the call-end reply (code 10) clears it.
     */
    private boolean isCallIng = false;//是否是在通话中
    /**
     * Last state passed by the phone receiver listener. onResume reports a call end only while
     * this is 0.
     */
    private int callPhoneStatue = 0;//电话状态

    /**
     * callFree, dateFree, openCall and openDate are filled from the service-status reply (code 2).
     * streamId is rebuilt each time the PhoneDialogTencent call button is pressed.
     */
    private String callFree;
    private String dateFree;
    private boolean openCall;
    private boolean openDate;
    private String streamId;

    private OrderPleaseDialog orderPleaseDialog;
    private PhoneDialog phoneDialog;
    private PhoneDialogSpecial phoneDialogSpecial;
    private PhoneDialogTencent phoneDialogTencent;
    private PhoneCountDownDialog phoneCountDownDialog;
    PhoneReceiverHelper phoneReceiverHelper;

    /**
     * orderTypeSend and orderPriceSend are captured when the invite dialog confirms.
     * sendOrderCustomer reads them after the create-order reply, so both must be set before code
     * 15 returns.
     */
    private String orderTypeSend = "";
    private String orderPriceSend = "";
    /**
     * Maps order-type codes, as strings, to the labels used in invite text. Its keys must match
     * the dialogId values the invite dialog sends.
     */
    private Map<String, String> orderMap = new HashMap<>();
    /**
     * The order message tapped in the chat (event 28). doWhat case 7 reads its order type and id
     * to request payment.
     */
    private CustomOrderMessageBean userMsgChatDao;

    /**
     * WeChat API handle created in initWXSdk. The pay dialog's install check and getPrepareOrder
     * dereference it, so initListener must run first.
     */
    private IWXAPI api;
    private SoulAlertDialog endDialog;
    /**
     * Seconds left in a text consultation. The TimerTask decrements it on the timer thread and the
     * main-thread handler reads it to redraw.
     */
    private long leftSecond = 0;//剩余时间
    /**
     * Cancelled by handler message 2 and by onDestroy.
     */
    private Timer callTimer;//通话计时

    @Override
    protected int setLayoutId() {
        return R.layout.tuk_chat_activity;
    }

    //打开与该用户的聊天界面
    public static void launch(Context context, String userId) {
        // Adds only the "userId" extra. chat() also needs a "chatId" extra; without it getChatInfo
        // returns null and the screen finishes.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    //打开与该用户的聊天界面
    public static void launch(Context context, String userId, Bundle extras) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", userId);
        // Extras are merged after "userId" is set, so a "userId" key inside extras replaces the
        // one passed in.
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    @Override
    public void initView() {
        // Must run first: chat() sets userId, orderId and CHAT_STATUE, which every later request
        // depends on, and it may finish the activity.
        chat(getIntent());
        if (null != chatInfo) {
            headTitle.setText(chatInfo.getChatName());
        }

        //获取对方的信息
        getPresenter().getCounselorByIdNew(0, userId);

        isSetStatueBaseGoneSuccess(true);
        // The popups and dialogs are created here. initListener attaches listeners to them, so
        // they must exist before it runs.
        chatChoicePopup = new ChatChoicePopup(context);
        chatBlackNamePopup = new ChatBlackNamePopup(context);
        blackNameDialog = new SoulAlertDialog(context);
        // Role 0 treats the peer as a counselor and any other role treats the peer as a user. Only
        // the warning text differs.
        if (Global.getRole() == 0) {
            blackNameDialog.setMsg("拉黑之后将无法再接受到该咨询师的消息，\n是否确认？");
        } else {
            blackNameDialog.setMsg("拉黑之后将无法再接受到该用户的消息，\n且该用户也无法再向你下单，是否确认？");
        }
        blackNameRemoveDialog = new SoulAlertDialog(context);
        blackNameRemoveDialog.setMsg("确定将对方从您的黑名单移除？");


        // Role 0 sees the availability badge plus the reward and order buttons. Other roles see
        // the profile button and the invite-to-order button instead.
        if (Global.getRole() == 0) {
            llStatueLayout.setVisibility(View.VISIBLE);
            llPleaseOrder.setVisibility(View.GONE);//邀请你倾诉
            llSelectMsg.setVisibility(View.GONE);
            llAdmire.setVisibility(View.VISIBLE);
            llPlaceOrder.setVisibility(View.VISIBLE);
        } else {
            llStatueLayout.setVisibility(View.GONE);
            llAdmire.setVisibility(View.GONE);
            llPlaceOrder.setVisibility(View.GONE);
            llSelectMsg.setVisibility(View.VISIBLE);
            llPleaseOrder.setVisibility(View.VISIBLE);//邀请你倾诉
        }


        //获取对方的信息
        parameter = getPresenter().getCounselorByIdNew(0, userId);
        // Role 1 also fetches its own profile with code 16, so the invite dialog can be prefilled
        // with its own fee.
        if (Global.getRole() == 1) {
            getPresenter().getCounselorByIdNew(16, Global.getUserInfoBeanX().getUser_id());
        }

        // Shown by the countdown handler when leftSecond reaches zero.
        endDialog = new SoulAlertDialog(context);
        endDialog.setMsg("你的本次咨询已结束！");

        // Played by handler message 1 and released in onDestroy.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.end);

        // These values override the field defaults, so every later branch on callType or
        // callTypeSecond sees the global setting.
        callType = Global.getCall_type();
        callTypeSecond = Global.getCall_second_type();
        builder = new AlertDialog.Builder(context);
        builder.setTitle("电话联系该咨询师")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        // Registered here and unregistered in onDestroy. Its state listener is attached in
        // initListener.
        phoneReceiverHelper = new PhoneReceiverHelper(context);
        phoneReceiverHelper.register();

        //发送打招呼消息
        try {
            // Exceptions are only printed, so a failed greeting does not stop the rest of screen
            // setup. resultSuccess has no case for code 11, so the reply is ignored.
            getPresenter().sendHelloMsg(11, userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        orderPleaseDialog = new OrderPleaseDialog(context);

        // Keys are order-type codes as strings. sendOrderCustomer looks up orderTypeSend here to
        // name the package in the invite text.
        orderMap.put("8", "单次疏解");
        orderMap.put("10", "文字疏解");
        orderMap.put("13", "包周套餐");
        orderMap.put("14", "包月套餐");
        orderMap.put("15", "包季套餐");
        orderMap.put("16", "包半年套餐");

        // Used by event 40 when it opens the helper chat.
        rxPermissions = new RxPermissions(activity);
    }

    AlertDialog.Builder builder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call from initView.
        phoneReceiverHelper.unregister();

        UtilsDialog.destroyDialog(phoneDialog);
        UtilsDialog.destroyDialog(phoneDialogTencent);
        UtilsDialog.destroyDialog(soulAlertDialog);
        UtilsDialog.destroyDialog(phoneCountDownDialog);
        UtilsDialog.destroyDialog(phoneDialogSpecial);
        if (builder != null) {
            builder = null;
        }

        // The timers are cancelled before the handler's queue is cleared, so no pending countdown
        // tick survives the clear. After this the handler reference is null.
        if (null != handler) {
            if (null != timer) {
                timer.cancel();
                timer = null;
            }
            if (null != callTimer) {
                callTimer.cancel();
                callTimer = null;
            }
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Releasing the player frees its native resources; the null assignment keeps it from being
        // reused afterwards.
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }

    /**
     * Dispatches every bound button by view id. Some cases depend on objects built earlier, such
     * as call dialogs that exist only after a time-left reply.
     */
    @OnClick({R.id.ll_select_msg, R.id.ll_place_order, R.id.ll_admire, R.id.head_back, R.id.rl_head_right, R.id.ll_call, R.id.ll_please_order, R.id.ll_please_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_right:
                // Role 0 uses chatChoicePopup, whose entries 3 and 4 handle the blacklist. Other
                // roles use chatBlackNamePopup, whose entries 0 and 1 do. isBlack picks which
                // title the popup shows.
                if (Global.getRole() == 0) {
                    if (!isBlack) {
                        //拉黑
                        chatChoicePopup.setShowTitle(true, "拉入黑名单");
                        chatChoicePopup.showAsDropDown(rlHeadRight);
                    } else {
                        //移除黑名单
                        chatChoicePopup.setShowTitle(false, "移除黑名单");
                        chatChoicePopup.showAsDropDown(rlHeadRight);
                    }

                } else {
                    if (!isBlack) {
                        //拉黑
                        chatBlackNamePopup.setShowTitle(true, "拉入黑名单");
                        chatBlackNamePopup.showAsDropDown(rlHeadRight);
                    } else {
                        //移除黑名单
                        chatBlackNamePopup.setShowTitle(false, "移除黑名单");
                        chatBlackNamePopup.showAsDropDown(rlHeadRight);
                    }
                }
                break;
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.ll_place_order:
                outLog();
                // The steps below run only when UtilsIntent.isLoad(context) returns true.
                if (UtilsIntent.isLoad(context)) {

                    // Only the weekly ("13") and monthly ("14") packages block a new order. Types
                    // "15" and "16" fall through to NewOrderActivity.
                    if ("13".equals(orderType)) {
                        UtilsSnack.getInstance(activity).showWaring("你当前处于包周服务有效期内，请先完成当前订单后，再进行下单。");
                        //snack提示
                        return;
                    } else if ("14".equals(orderType)) {
                        //snack提示
                        UtilsSnack.getInstance(activity).showWaring("你当前处于包月服务有效期内，请先完成当前订单后，再进行下单。");
                        return;
                    }
                    NewOrderActivity.launch(context, userId, true);//立即下单
                }
                break;
            case R.id.ll_admire:
                AdmireActivity.launch(context, userId, "2");
                break;
            case R.id.ll_select_msg:
                if (UtilsIntent.isLoad(context)) {
                    UserMsgShowActivity.launch(context, userId);
                }
                break;
            case R.id.ll_call:
                if (UtilsIntent.isLoad(context)) {
                    // The call dialogs are built by the time-left reply (code 1). Until it arrives
                    // both are null and tapping does nothing.
                    if (callType == 1) {
                        if (null != phoneDialogTencent) {
                            phoneDialogTencent.show();
                        }
                    } else {
                        if (null != phoneDialog) {
                            phoneDialog.show();
                        }
                    }
                }
                break;
            case R.id.ll_please_order:
                logParameter("whisper_invite_order");
                // Confirming this dialog creates an order through the listener set in
                // initListener, with request code 15.
                orderPleaseDialog.show();
                break;
            case R.id.ll_please_help:
                if (Global.getRole() == 1) {
                    sendPleaseHelp();
                } else {
                    sendPleaseHelp();
                }
                break;

        }
    }

    private PayStyleDialog payDialog;
    private boolean isWx;

    /**
     * Builds a custom order-invite message and sends it through the chat fragment. The invite text
     * joins the orderMap label and orderPriceSend, and the inner model is stored both as an object
     * and as its own JSON string. cus_sender_id is set to the peer's userId. The full JSON becomes
     * the message data, and the message's text is used as both description and extension bytes.
     */
    public void sendOrderCustomer(String type, String orderId) {
        Gson gson = new Gson();
        CustomOrderMessage customHelpMessage = new CustomOrderMessage();

        CustomOrderMessage.CusModel cusModel = new CustomOrderMessage.CusModel();
        /**
         * 用“用户的user_id+秒级时间戳”作为cus_uniq_id标识符
         */
        customHelpMessage.setCus_uniq_id(Global.getUserInfoBeanX().getUser_id() + System.currentTimeMillis() / 1000);
        cusModel.setCus_txt("咨询师向您发起了" + orderMap.get(orderTypeSend) + "邀请，总计￥" + orderPriceSend + "，点击接受，前往付款后即可开始咨询。");
        // A new invite starts at status 0.
        cusModel.setCus_status(0);
        cusModel.setCus_order_id(orderId);
        cusModel.setCus_sender_id(userId);
        cusModel.setCus_type("CUSTOMMSG_TYPE_ORDER");
        cusModel.setCus_order_type(type);
        customHelpMessage.setCusModel(cusModel);

        customHelpMessage.setCus_model(gson.toJson(cusModel));
        TUIMessageBean infoMessage = ChatMessageBuilder.buildCustomMessage(gson.toJson(customHelpMessage), customHelpMessage.getCus_txt(), customHelpMessage.getCus_txt().getBytes());
        chatFragment.getChatView().sendMessage(infoMessage, false);
    }

    /**
     * Sends a help-recommendation custom message in the same way as sendOrderCustomer. Its
     * order-id field is derived from the own user id and the current epoch seconds.
     */
    public void sendPleaseHelp() {
        Gson gson = new Gson();
        CustomHelpMessage customHelpMessage = new CustomHelpMessage();
        customHelpMessage.setCus_order_id((Global.getUserInfoBeanX().getUser_id() + System.currentTimeMillis() / 1000));
        customHelpMessage.setCus_txt("疏解师帮你推荐了疏解助理，请点击和疏解助理联系。");
        customHelpMessage.setCus_status(0);
        customHelpMessage.setCus_type("CUSTOMMSG_TYPE_HELP");
        TUIMessageBean infoMessage = ChatMessageBuilder.buildCustomMessage(gson.toJson(customHelpMessage), customHelpMessage.getCus_txt(), customHelpMessage.getCus_txt().getBytes());
        chatFragment.getChatView().sendMessage(infoMessage, false);
    }

    /**
     * Virtual number returned by the call reply (code 9). doWhat case 6 dials it, and it stays
     * empty until such a reply arrives.
     */
    private String phoneNumber = "";

    @Override
    public void doWhat() {
        super.doWhat();
        switch (doType) {
            case 0:
                //咨询人工客服
                UtilsChat.startServerChat(context);
                break;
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
            case 5:
                getPresenter().orderDetailCallPhoneNew(8, userId, orderId, "");
                break;
            case 6:
                // An empty number ends here without opening the dialer.
                if (TextUtils.isEmpty(phoneNumber)) {
                    return;
                }
                //允许打电话
                isCallIng = true;
                // ACTION_DIAL opens the dialer with the number filled in; the call itself is
                // placed from the dialer.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                //真实拨打电话
                startActivity(intent);
                break;
            case 7:
                //发起支付请求
                showLoading();
                if (userMsgChatDao == null) {
                    return;
                }
                // Code 13 with channel "2" asks for WeChat pay parameters, and code 12 with
                // channel "1" asks for an Alipay order string. The matching cases in resultSuccess
                // hand the result to the right SDK.
                getPresenter().payRequest(isWx ? 13 : 12, userMsgChatDao.getCus_order_type(), userMsgChatDao.getCus_order_id(), isWx ? "2" : "1");
                break;
        }
    }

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
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        switch (event.getCode()) {
            case 40:
                if (Global.getRole() == 0) {
                    //对方是咨询师
                    Map<String, String> map = new HashMap<>();
                    map.put("咨询师id", userId);
                    // showChoice picks between the true name and the user name. The fee is shown
                    // per 15 minutes.
                    map.put("咨询师名字", UtilsString.showChoice(userInfo.getTrue_name(), userInfo.getUser_name()));
                    map.put("咨询师咨询价格", " " + userInfo.getMediate_fee() + "/15分钟");
                    map.put("咨询师咨询电话", "" + userInfo.getMobile());
                    UtilsChat.startServerChatHelp(context, rxPermissions, map);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("用户id", userId);
                    map.put("用户名字", UtilsString.showChoice(userInfo.getTrue_name(), userInfo.getUser_name()));
                    UtilsChat.startServerChatHelp(context, rxPermissions, map);
                }
                break;
            case 28:
                if (event.getData() instanceof CustomOrderMessageBean) {
                    userMsgChatDao = (CustomOrderMessageBean) event.getData();
                    //弹一个窗
                    orderId = userMsgChatDao.getCus_order_id();
                    // The pay dialog's choice sets doType 7, and doWhat then sends the payment
                    // request for this stored order.
                    payDialog.show();
                }
                break;
            case 7:
                UtilsSnack.getInstance(activity).showError("微信支付失败！");
                break;
            case 6:
                UtilsSnack.getInstance(activity).showError("您取消了支付！");
                break;
            case 5:
                getPresenter().payCheck(14, orderId, "2");
                break;
        }
    }

    /**
     * Reads the launch intent. Without extras, or when not logged in to TUILogin, the extras are
     * forwarded to the splash screen and the activity finishes. A null ChatInfo toasts and
     * finishes, yet the fields below are still read from the intent.
     */
    private void chat(Intent intent) {
        Bundle extras = intent.getExtras();
        TUIChatLog.i(TAG, "bundle: " + extras + " intent: " + intent);
        if (null == extras || !TUILogin.isUserLogined()) {
            startSplashActivity(extras);
            finish();
            return;
        }

        ChatInfo info = getChatInfo(intent);
        TUIChatLog.i(TAG, "start chatActivity chatInfo: " + info);
        if (null != info) {
            initChat(info);
        } else {
            ToastUtil.toastShortMessage("init chat failed , chatInfo is empty.");
            TUIChatLog.e(TAG, "init chat failed , chatInfo is empty.");
            finish();
        }

        // userId, orderId and CHAT_STATUE come from the activity's own intent, not the intent
        // passed in. The two are the same when called from initView.
        userId = getIntent().getStringExtra("userId");

        orderId = getIntent().getStringExtra("order_id");

        CHAT_STATUE = getIntent().getIntExtra("chat_statue", 0);
    }

    private void startSplashActivity(Bundle bundle) {
        // The splash screen is started through TUICore by name, with the original extras passed
        // on.
        TUICore.startActivity(this, "SplashActivity", bundle);
        finish();
    }

    /**
     * Builds a ChatInfo from intent extras. "chatType" chooses a plain ChatInfo for one-to-one
     * chats or a GroupInfo for groups, and any other type returns null. Draft, pinning, message to
     * jump to, mentions and face url are copied for both types; group-only fields are filled only
     * for groups. An empty "chatId" returns null even after all this has been built.
     */
    private ChatInfo getChatInfo(Intent intent) {
        int chatType = intent.getIntExtra("chatType", 0);
        ChatInfo chatInfo;
        if (chatType == ChatInfo.TYPE_C2C) {
            chatInfo = new ChatInfo();
        } else if (chatType == ChatInfo.TYPE_GROUP) {
            chatInfo = new GroupInfo();
        } else {
            return null;
        }
        chatInfo.setType(chatType);
        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setChatName(intent.getStringExtra("chatName"));

        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setDraftText(intent.getStringExtra("draftText"));
        draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0));
        chatInfo.setDraft(draftInfo);

        chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));
        // The serialized V2TIMMessage is turned into a TUIMessageBean so the fragment can jump to
        // it.
        chatInfo.setLocateMessage(ChatMessageBuilder.buildMessage((V2TIMMessage) (intent.getSerializableExtra("locateMessage"))));
        chatInfo.setAtInfoList((List) (intent.getSerializableExtra("atInfoList")));
        chatInfo.setFaceUrl(intent.getStringExtra("faceUrl"));

        if (chatType == ChatInfo.TYPE_GROUP) {
            GroupInfo groupInfo = (GroupInfo) chatInfo;
            groupInfo.setGroupName(intent.getStringExtra("groupName"));
            groupInfo.setGroupType(intent.getStringExtra("groupType"));
            groupInfo.setJoinType(intent.getIntExtra("joinType", 0));
            groupInfo.setMemberCount(intent.getIntExtra("memberCount", 0));
            groupInfo.setMessageReceiveOption(intent.getBooleanExtra("receiveOption", false));
            groupInfo.setNotice(intent.getStringExtra("notice"));
            groupInfo.setOwner(intent.getStringExtra("owner"));
            groupInfo.setMemberDetails((List) intent.getSerializableExtra("memberDetails"));
            chatInfo = groupInfo;
        }
        if (TextUtils.isEmpty(chatInfo.getId())) {
            return null;
        }
        return chatInfo;
    }

    /**
     * Stores the ChatInfo and embeds the chat fragment. A non-C2C type only logs and toasts; the
     * C2C fragment and presenter are still created.
     */
    public void initChat(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        TUIChatLog.i(TAG, "inti chat " + chatInfo);
        boolean isC2C = TUIChatUtils.isC2CChat(chatInfo.getType());
        if (!isC2C) {
            TUIChatLog.e(TAG, "init C2C chat failed , chatInfo = " + chatInfo);
            ToastUtil.toastShortMessage("init c2c chat failed.");
        }

        chatFragment = new TUIC2CChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        chatFragment.setArguments(bundle);

        // The presenter's listeners are set up before it is handed to the fragment.
        presenter = new C2CChatPresenter();
        presenter.initListener();
        chatFragment.setPresenter(presenter);

        // The fragment replaces the R.id.empty_view container. commitAllowingStateLoss avoids the
        // exception a normal commit throws after the activity's state is saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.empty_view, chatFragment)
                .commitAllowingStateLoss();

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultFailure(String msg) {

    }

    @Override
    public void resultSuccess(int requestCode, Object data) {
        hideLoading();
        switch (requestCode) {
            case 0:
                // Code 0, the peer's profile. It caches the conversation row when needed and flags
                // peers whose client type is "miniprogram". The title shows a fixed label when the
                // peer is the stored recommendation account; otherwise it shows the name, plus any
                // remark in full-width brackets, such as "Name（Note）".
                counselorDetailRequest = UtilsGson.getModelfromJson((String) data, CounselorDetailNewRequest.class);
                if (UtilsGson.isSuccess(counselorDetailRequest)) {
                    userInfo = counselorDetailRequest.getData().getUser_info();
                    if (isNeedUpdateDb()) {
                        daoNew.save();
                    }
                    if ("miniprogram".equals(userInfo.getUser_client_type())) {
                        tvSource.setVisibility(View.VISIBLE);
                    } else {
                        tvSource.setVisibility(View.GONE);
                    }
                    call_status = userInfo.getCall_status();
                    if (((String) SpUtils.getData(context, "talent_info_user_id", "")).equals(userId)) {
                        headTitle.setText("人工推荐");
                    } else {
                        if (TextUtils.isEmpty(userInfo.getRemark_name())) {
                            headTitle.setText(UtilsString.showChoice(userInfo.getTrue_name(), userInfo.getUser_name()));
                        } else {
                            headTitle.setText(UtilsString.showChoice(userInfo.getTrue_name(), userInfo.getUser_name()) + "（" + userInfo.getRemark_name() + "）");
                        }
                    }
                    // Maps the availability code to a badge: -1 hides the text, and 0, 3, 30 and
                    // 40 set text and colour. Any other code leaves the previous badge as it was.
                    switch (call_status) {
                        case -1:
                            tvStatue.setVisibility(View.GONE);
                            break;
                        case 0:
                            tvStatue.setText("休息中");
                            ivStatue.setImageResource(R.color.colorOrange1);
                            tvStatue.setTextColor(context.getResources().getColor(R.color.colorOrange1));
                            break;
                        case 3:
                            tvStatue.setText("疏解中");
                            ivStatue.setImageResource(R.color.colorOrange2);
                            tvStatue.setTextColor(context.getResources().getColor(R.color.colorOrange2));
                            break;
                        case 30:
                            tvStatue.setText("可预约");
                            ivStatue.setImageResource(R.color.colorBlue);
                            tvStatue.setTextColor(context.getResources().getColor(R.color.colorBlue));
                            break;
                        case 40:
                            tvStatue.setText("可接单");
                            ivStatue.setImageResource(R.color.colorGreen1);
                            tvStatue.setTextColor(context.getResources().getColor(R.color.colorGreen1));
                            break;
                    }
                }
                break;
            case 1:
                // Code 1, remaining order time. It records orderType as a string, then either runs
                // a text-consultation countdown (type 10) or rebuilds the call dialog for the
                // call-capable types. Other types change only orderType.
                OrderLeaveTimeRequest orderLeaveTimeRequest = UtilsGson.getModelfromJson((String) data, OrderLeaveTimeRequest.class);
                if (UtilsGson.isSuccess(orderLeaveTimeRequest)) {
                    orderType = "" + orderLeaveTimeRequest.getData().getType();
                    switch (orderLeaveTimeRequest.getData().getType()) {
                        case 10:
                            // Both values are epoch seconds. For example, end_time 1000 with the
                            // current time 400 gives leftSecond 600, and the countdown shows
                            // 10:00.
                            long currentSecond = System.currentTimeMillis() / 1000;
                            if (currentSecond < orderLeaveTimeRequest.getData().getEnd_time()) {
                                llTimeLayout.setVisibility(View.VISIBLE);
                                llOperateLayout.setVisibility(View.GONE);
                                leftSecond = orderLeaveTimeRequest.getData().getEnd_time() - currentSecond;
                                startCount();
                            } else {
                                //文字咨询，时间结束
                                llTimeLayout.setVisibility(View.GONE);
                                llOperateLayout.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 1:
                        case 2:
                        case 8:
                        case 9:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                            llTimeLayout.setVisibility(View.GONE);
                            llOperateLayout.setVisibility(View.VISIBLE);
                            // When call time remains, types 8, 13 and 14 show only the expiry
                            // time, and every other type also shows the start time. Each reply
                            // builds a new dialog that replaces the old field.
                            if (orderLeaveTimeRequest.getData().getCan_call_time() > 0) {
                                timeDuration = orderLeaveTimeRequest.getData().getCan_call_time();
                                if (orderLeaveTimeRequest.getData().getType() == 8 || orderLeaveTimeRequest.getData().getType() == 13 || orderLeaveTimeRequest.getData().getType() == 14) {
                                    //时间：到期
                                    if (callType == 1) {
                                        phoneDialogTencent = new PhoneDialogTencent(context, "有效期至" + UtilsDate.getDateMinutePhp(orderLeaveTimeRequest.getData().getEnd_time()), orderLeaveTimeRequest.getData().getCan_call_time());
                                    } else {
                                        phoneDialog = new PhoneDialog(context, "有效期至" + UtilsDate.getDateMinutePhp(orderLeaveTimeRequest.getData().getEnd_time()), orderLeaveTimeRequest.getData().getCan_call_time());
                                    }
                                } else if (orderLeaveTimeRequest.getData().getType() == 9) {
                                    if (callType == 1) {
                                        phoneDialogTencent = new PhoneDialogTencent(context, "预约时间 " + UtilsDate.getDateMinutePhp(orderLeaveTimeRequest.getData().getStart_time()) + "\n" + "有效期至 " + UtilsDate.getDateMinutePhp(orderLeaveTimeRequest.getData().getEnd_time()), orderLeaveTimeRequest.getData().getCan_call_time());
                                    } else {
                                        phoneDialog = new PhoneDialog(context, "预约时间 " + UtilsDate.getDateMinutePhp(orderLeaveTimeRequest.getData().getStart_time()) + "\n" + "有效期至 " + UtilsDate.getDateMinutePhp(orderLeaveTimeRequest.getData().getEnd_time()), orderLeaveTimeRequest.getData().getCan_call_time());
                                    }
                                } else if (callType == 1) {
                                    phoneDialogTencent = new PhoneDialogTencent(context, "预约时间 " + UtilsDate.getDateMinutePhp(orderLeaveTimeRequest.getData().getStart_time()) + "\n" + "有效期至 " + UtilsDate.getDateMinutePhp(orderLeaveTimeRequest.getData().getEnd_time()), orderLeaveTimeRequest.getData().getCan_call_time());
                                } else {
                                    phoneDialog = new PhoneDialog(context, "预约时间 " + UtilsDate.getDateMinutePhp(orderLeaveTimeRequest.getData().getStart_time()) + "\n" + "有效期至 " + UtilsDate.getDateMinutePhp(orderLeaveTimeRequest.getData().getEnd_time()), orderLeaveTimeRequest.getData().getCan_call_time());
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
                                // Listener for the PhoneDialogTencent dialog. For dialogId 0,
                                // value 0 is the order button, which only role 0 may use, and
                                // value 1 is the call button. Role 0 may call unless the counselor
                                // is resting (0) or busy (3); role 1 may always call. A permitted
                                // call builds streamId, sets doType 1 and starts the permission
                                // chain, which ends in request code 8.
                                phoneDialogTencent.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<Integer>() {
                                    @Override
                                    public void clickSend(int dialogId, Integer integer) {
                                        switch (dialogId) {
                                            case 0:
                                                if (integer == 0) {
                                                    if (Global.getRole() == 0) {
                                                        outLog();
                                                        NewOrderActivity.launch(context, userId, true);
                                                        phoneDialogTencent.dismiss();
                                                    } else {
                                                        UtilsSnack.getInstance(activity).showWaring("用户下单后，您才可以与对方通话！");
                                                    }
                                                } else if (integer == 1) {

                                                    if (Global.getRole() == 0 && call_status != 0 && call_status != 3) {
                                                        //拨打电话
                                                        showLoading();
                                                        // The stream id is "32500_" followed by the MD5 of
                                                        // the own user id written twice with "_main". Both
                                                        // ids in the hash are the current user's.
                                                        streamId = "32500_" + UtilsMd5.md5(Global.getUserInfoBean().getUserId() + "_" + Global.getUserInfoBean().getUserId() + "_main");
                                                        L.i("res", "streamId===" + streamId);
                                                        doType = 1;
                                                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                                                    } else if (Global.getRole() == 0 && call_status == 0) {
                                                        UtilsSnack.getInstance(activity).showError("当前疏解师正在休息中，请稍后拨打！");
                                                    } else if (Global.getRole() == 0 && call_status == 3) {
                                                        UtilsSnack.getInstance(activity).showError("当前疏解师正在疏解中，请稍后拨打！");
                                                    } else if (Global.getRole() == 1) {
                                                        //拨打电话
                                                        showLoading();
                                                        streamId = "32500_" + UtilsMd5.md5(Global.getUserInfoBean().getUserId() + "_" + Global.getUserInfoBean().getUserId() + "_main");
                                                        L.i("res", "streamId===" + streamId);
                                                        doType = 1;
                                                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                                                    }
                                                }
                                                break;
                                            // dialogId 1 opens the special dialog, created once
                                            // and then reused. Its option 1 requests a call with
                                            // code 3 or code 9 depending on callTypeSecond; any
                                            // other callTypeSecond leaves url empty and sends
                                            // nothing. Option 2 closes both dialogs and opens
                                            // CallPhoneActivity.
                                            case 1:
                                                outLog();
                                                if (null == phoneDialogSpecial) {
                                                    phoneDialogSpecial = new PhoneDialogSpecial(context);
                                                    phoneDialogSpecial.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<Integer>() {
                                                        @Override
                                                        public void clickSend(int dialogId, Integer integer) {
                                                            switch (dialogId) {
                                                                case 1:
                                                                    //选择拨打电话
                                                                    String url = "";
                                                                    if (callTypeSecond == 2) {
                                                                        url = getPresenter().orderDetailCallPhoneNew(3, userId, orderId, "2", "");
                                                                    } else if (callTypeSecond == 3) {
                                                                        url = getPresenter().orderDetailCallPhoneNew(9, userId, orderId, "3", "");
                                                                    }
                                                                    logParameter("call", url);
                                                                    break;
                                                                case 2:
                                                                    //关闭两个窗口
                                                                    phoneDialogSpecial.dismiss();
                                                                    phoneDialogTencent.dismiss();
                                                                    //选择修改为我的号码跳转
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


                                // The dialog pops up on its own only for role 0 with call time
                                // left and CHAT_STATUE 0 or 1. The isShowing check prevents a
                                // second show.
                                if (orderLeaveTimeRequest.getData().getCan_call_time() > 0) {
                                    //有时间 拨打按钮弹弹窗
                                    if (Global.getRole() == 0) {
                                        if (CHAT_STATUE == 1 || CHAT_STATUE == 0) {
                                            //展示拨打电话的弹窗
                                            if (!phoneDialogTencent.isShowing()) {
                                                phoneDialogTencent.show();
                                            }
                                        }
                                    }
                                }
                                // Closing the dialog queries the time again with code 4, which
                                // refreshes the dialog's text without rebuilding it.
                                phoneDialogTencent.setSoulDialogDismissListener(new SoulDialogDismissListener<Integer>() {
                                    @Override
                                    public void onDismiss(Integer integer) {
                                        getPresenter().getTimeLeave(4, userId);
                                    }
                                });
                            } else {
                                if (phoneDialog == null) {
                                    return;
                                }
                                // Listener for PhoneDialog. The order and permission rules match
                                // the PhoneDialogTencent listener, but calls are requested
                                // directly: callType 2 uses code 3 with mode "2", and
                                // callTypeSecond 3 or callType 3 uses code 9 with mode "3".
                                // dialogId 1 closes the dialog and opens CallPhoneActivity.
                                phoneDialog.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<Integer>() {
                                    @Override
                                    public void clickSend(int dialogId, Integer integer) {
                                        switch (dialogId) {
                                            case 0:
                                                if (integer == 0) {
                                                    if (Global.getRole() == 0) {
                                                        outLog();
                                                        NewOrderActivity.launch(context, userId, true);
                                                        phoneDialog.dismiss();
                                                    } else {
                                                        UtilsSnack.getInstance(activity).showWaring("用户下单后，您才可以与对方通话！");
                                                    }
                                                } else if (integer == 1) {

                                                    if (Global.getRole() == 0 && call_status != 0 && call_status != 3) {
                                                        showLoading();
                                                        String url = "";
                                                        if (callType == 2) {
                                                            url = getPresenter().orderDetailCallPhoneNew(3, userId, orderId, "2", "");
                                                        } else if (callTypeSecond == 3 || callType == 3) {
                                                            url = getPresenter().orderDetailCallPhoneNew(9, userId, orderId, "3", "");
                                                        }
                                                        logParameter("call", url);
                                                    } else if (Global.getRole() == 0 && call_status == 0) {
                                                        UtilsSnack.getInstance(activity).showError("当前疏解师正在休息中，请稍后拨打！");
                                                    } else if (Global.getRole() == 0 && call_status == 3) {
                                                        UtilsSnack.getInstance(activity).showError("当前疏解师正在疏解中，请稍后拨打！");
                                                    } else if (Global.getRole() == 1) {
                                                        showLoading();
                                                        String url = "";
                                                        if (callType == 2) {
                                                            url = getPresenter().orderDetailCallPhoneNew(3, userId, orderId, "2", "");
                                                        } else if (callTypeSecond == 3 || callType == 3) {
                                                            url = getPresenter().orderDetailCallPhoneNew(9, userId, orderId, "3", "");
                                                        }
                                                        logParameter("call", url);
                                                    }
                                                }
                                                break;
                                            case 1:
                                                outLog();
                                                if (null != phoneDialog && phoneDialog.isShowing()) {
                                                    phoneDialog.dismiss();
                                                }
                                                CallPhoneActivity.launch(context, userId, orderId);

                                                break;
                                        }
                                    }
                                });


                                if (orderLeaveTimeRequest.getData().getCan_call_time() > 0) {
                                    //有时间 拨打按钮弹弹窗
                                    if (Global.getRole() == 0) {
                                        if (CHAT_STATUE == 1 || CHAT_STATUE == 0) {
                                            //展示拨打电话的弹窗
                                            if (!phoneDialog.isShowing()) {
                                                phoneDialog.show();
                                            }
                                        }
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
                        default:
                            break;
                    }
                }
                break;
            case 2:
                // Code 2 arrives already parsed. A service counts as open only when its open value
                // equals 4, and the fees are stored as strings.
                CounselorStatueRequest counselorStatueRequest = (CounselorStatueRequest) data;
                if ("002".equals(counselorStatueRequest.getCode())) {
                    openCall = counselorStatueRequest.getList().getCall().getOpen() == 4;
                    callFree = counselorStatueRequest.getList().getCall().getFee();
                    openDate = counselorStatueRequest.getList().getDate().getOpen() == 4;
                    dateFree = counselorStatueRequest.getList().getDate().getFee();
                }
                break;
            // Code 3, the call request's reply. A non-"002" code shows the server message. On
            // success the Tencent flow closes its dialogs and shows the countdown dialog, created
            // once, while the other flow switches PhoneDialog to state 2.
            case 3:
                //调用接口拨打电话
                showSuccess();
                BaseEntity baseEntity = UtilsGson.getModelfromJson((String) data, BaseEntity.class);
                if (null != baseEntity) {
                    if (!baseEntity.getCode().equals("002")) {
                        UtilsSnack.getInstance(activity).showError(baseEntity.getMsg());
                        return;
                    }
                    //调用接口拨打电话成功
                    if (callType == 1) {
                        phoneDialogTencent.dismiss();
                        if (null != phoneDialogSpecial) {
                            phoneDialogSpecial.dismiss();
                        }
                        if (null == phoneCountDownDialog) {
                            phoneCountDownDialog = new PhoneCountDownDialog(context);
                        }
                        phoneCountDownDialog.show();
                    } else {
                        phoneDialog.initStatue(2);
                    }
                }
                break;
            // Code 8 is the call request sent at the end of the permission chain. On success the
            // Tencent flow records the peer in Global.setFromUserIdIM so the incoming IM call can
            // be matched.
            case 8:
                //调用接口拨打电话
                showSuccess();
                BaseEntity baseEntityTxt = UtilsGson.getModelfromJson((String) data, BaseEntity.class);
                if (null != baseEntityTxt) {
                    if (!baseEntityTxt.getCode().equals("002")) {
                        UtilsSnack.getInstance(activity).showError(baseEntityTxt.getMsg());
                        return;
                    }
                    L.i("res", "调用借口call请求通话成功！");
                    //调用接口拨打电话成功
                    if (callType == 1) {
                        phoneDialogTencent.dismiss();
                        if (null != phoneDialogSpecial) {
                            phoneDialogSpecial.dismiss();
                        }
                        Global.setFromUserIdIM(userId);
                    } else {
                        phoneDialog.initStatue(2);
                    }
                }
                break;
            // Code 9, the virtual-number reply. callType 1 with callTypeSecond 2 shows the
            // countdown dialog. callType 1 with callTypeSecond 3, or callType 3, stores the
            // virtual number and requests CALL_PHONE with doType 6 so doWhat opens the dialer.
            // callType 2 closes PhoneDialog and sets state 2.
            case 9:
                //拨打电话请求返回
                showSuccess();
                CallRequest baseEntityNew = UtilsGson.getModelfromJsonToast((String) data, CallRequest.class);
                if (null != baseEntityNew) {
                    if (!baseEntityNew.getCode().equals("002")) {
                        UtilsSnack.getInstance(activity).showError(baseEntityNew.getMsg());
                        return;
                    }
                    //调用接口拨打电话成功
                    if (callType == 1 && callTypeSecond == 2) {
                        phoneDialogTencent.dismiss();
                        if (null != phoneDialogSpecial) {
                            phoneDialogSpecial.dismiss();
                        }
                        if (null == phoneCountDownDialog) {
                            phoneCountDownDialog = new PhoneCountDownDialog(context);
                        }
                        phoneCountDownDialog.show();
                    } else if (callType == 1 && callTypeSecond == 3) {
                        phoneDialogTencent.dismiss();
                        if (null != phoneDialogSpecial) {
                            phoneDialogSpecial.dismiss();
                        }

                        doType = 6;
                        phoneNumber = baseEntityNew.getData().getVirtual_number();
                        requestPermission(Manifest.permission.CALL_PHONE);
                    } else if (callType == 2) {
                        phoneDialog.dismiss();
                        phoneDialog.initStatue(2);
                    } else if (callType == 3) {
                        phoneDialog.dismiss();
                        doType = 6;
                        phoneNumber = baseEntityNew.getData().getVirtual_number();
                        requestPermission(Manifest.permission.CALL_PHONE);
                    }
                } else {
                    hideLoading();
                }
                break;
            // Code 4 refreshes the dialog after it closes, but only for types 8 and 9. When no
            // call time remains the dialog text is cleared with an empty message and zero.
            case 4:
                OrderLeaveTimeRequest orderLeaveTimeRequestEffect = UtilsGson.getModelfromJson((String) data, OrderLeaveTimeRequest.class);
                if (UtilsGson.isSuccess(orderLeaveTimeRequestEffect)) {
                    orderType = "" + orderLeaveTimeRequestEffect.getData().getType();
                    switch (orderLeaveTimeRequestEffect.getData().getType()) {
                        case 8:
                        case 9:
                            if (orderLeaveTimeRequestEffect.getData().getCan_call_time() > 0) {
                                //有时间
                                timeDuration = orderLeaveTimeRequestEffect.getData().getCan_call_time();
                                if (callType == 1) {
                                    phoneDialogTencent.updateMsg("有效期至" + UtilsDate.getDateMinutePhp(orderLeaveTimeRequestEffect.getData().getEnd_time()), orderLeaveTimeRequestEffect.getData().getCan_call_time());
                                } else {
                                    phoneDialog.updateMsg("有效期至" + UtilsDate.getDateMinutePhp(orderLeaveTimeRequestEffect.getData().getEnd_time()), orderLeaveTimeRequestEffect.getData().getCan_call_time());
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
                        default:
                            break;
                    }
                }
                break;
            // Clearing the flag after the server accepts the call-end report stops later idle
            // states and resumes from reporting it again.
            case 10:
                //通话的状态
                if (UtilsGson.isSuccess(UtilsGson.getModelfromJson((String) data, BaseEntity.class))) {
                    isCallIng = false;
                }
                break;
            // Codes 6 and 7 are sent only after the IM SDK blacklist change succeeds. Their
            // success sets isBlack to match.
            case 6:
                //添加黑名单
                baseEntity = UtilsGson.getModelfromJson((String) data, BaseEntity.class);
                if (UtilsGson.isSuccess(baseEntity)) {
                    isBlack = true;
                    UtilsSnack.getInstance(activity).showSuccess("对方已经移入您的黑名单");
                } else {
                    UtilsSnack.getInstance(activity).showSuccess("操作失败");
                }
                break;
            case 7:
                //移出黑名单
                baseEntity = UtilsGson.getModelfromJson((String) data, BaseEntity.class);
                if (UtilsGson.isSuccess(baseEntity)) {
                    isBlack = false;
                    UtilsSnack.getInstance(activity).showSuccess("对方已从您的黑名单中移除");
                } else {
                    UtilsSnack.getInstance(activity).showSuccess("操作失败");
                }
                break;
            // Code 15, the order created from the invite dialog. The new id becomes orderId, and
            // an invite message is sent with the type captured when the dialog was confirmed.
            // Parse errors are printed and the raw JSON goes to UtilsGson.handlerError.
            case 15:
                //创建订单的返回
                try {
                    OrderRequest orderRequest = UtilsGson.getModelfromJsonToast((String) data, OrderRequest.class);
                    if (UtilsGson.isSuccess(orderRequest)) {
                        orderId = "" + orderRequest.getData().getOrder_info().getId();
                        sendOrderCustomer(orderTypeSend, orderId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UtilsGson.handlerError((String) data);
                }
                break;
            case 13:
                //微信支付
                try {
                    PayWxResult payWxResult = (PayWxResult) UtilsGson.jsonToBean((String) data, PayWxResult.class);
                    if ("002".equals(payWxResult.getCode())) {
                        PayWxResult.DataBean.PayResultBean payRes = payWxResult.getData().getPay_result();
                        // The appid, nonce, partner id, prepay id and sign must all be non-null
                        // before the request goes to WeChat. The timestamp and package are not
                        // checked.
                        if (payRes != null && payRes.getAppid() != null && payRes.getNoncestr() != null && payRes.getPartnerid() != null && payRes.getPrepayid() != null && payRes.getSign() != null) {
                            getPrepareOrder(payRes);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UtilsGson.handlerError((String) data);
                }
                break;
            case 12:
                //支付宝
                try {
                    PayZfbRequest payZfbRequest = (PayZfbRequest) UtilsGson.jsonToBean((String) data, PayZfbRequest.class);
                    if ("002".equals(payZfbRequest.getCode())) {
                        // pay_result is the Alipay order string that initZfbPay hands to the SDK.
                        initZfbPay(payZfbRequest.getData().getPay_result());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UtilsGson.handlerError((String) data);
                }
                break;
            // Code 14, the payment check. On "002" a toast is shown and onResume is called
            // directly, which queries the remaining time again and refreshes the order and call
            // controls.
            case 14:
                OrderCheckRequest orderCheckRequest = UtilsGson.getModelfromJson((String) data, OrderCheckRequest.class);
                if ("002".equals(orderCheckRequest.getCode())) {
                    UtilsToast.showToast("下单成功");
                    Bundle bundle = new Bundle();
                    bundle.putInt("chat_statue", 1);
                    //刷新页面
                    onResume();
                } else {
                    UtilsSnack.getInstance(activity).showError("支付失败！");
                }
                break;
            case 16:
                CounselorDetailNewRequest detailRequest = UtilsGson.getModelfromJson((String) data, CounselorDetailNewRequest.class);
                if (UtilsGson.isSuccess(detailRequest)) {
                    // The own fee is rounded before display; for example 49.5 becomes "50".
                    orderPleaseDialog.setPrice15("" + Math.round(detailRequest.getData().getUser_info().getMediate_fee()));
                }
                break;
        }
    }

    private int isNotificationAlready = 0;

    /**
     * For the stored recommendation account, every order and call control is hidden and no time
     * query is made. Otherwise the time is queried again with code 1, unless the current call
     * dialog is showing, so an open dialog is not rebuilt. The nested check also covers a dialog
     * that does not exist yet.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //人工推荐账号隐藏相关按钮
        if (userId.equals(SpUtils.getData(context, "talent_info_user_id", ""))) {
            rlHeadRight.setVisibility(View.GONE);
            llStatueLayout.setVisibility(View.GONE);
            llOperateLayout.setVisibility(View.GONE);
            llTimeLayout.setVisibility(View.GONE);
        } else {
            if (callType == 1) {
                //腾讯转接只需要关心弹窗是否在展示中
                if (null != phoneDialogTencent && !phoneDialogTencent.isShowing()) {
                    getPresenter().getTimeLeave(1, userId);
                } else {
                    if (null == phoneDialogTencent) {
                        getPresenter().getTimeLeave(1, userId);
                    }
                }
            } else {
                if (null != phoneDialog && !phoneDialog.isShowing()) {
                    getPresenter().getTimeLeave(1, userId);
                } else {
                    if (null == phoneDialog) {
                        getPresenter().getTimeLeave(1, userId);
                    }
                }
            }
        }


        // This covers a call that ended while the app was in the background: the last phone state
        // was idle, but the end was not yet reported.
        if (isCallIng && callPhoneStatue == 0) {
            //电话已挂断，上报通话结束
            getPresenter().callEndUpload(userId, 10);
        }
    }

    /**
     * Copies the server's pay fields into a PayReq and sends it to the WeChat SDK on a new thread.
     * The result does not come back here; onEventMainThread handles events 5, 6 and 7 for the
     * outcome.
     */
    private void getPrepareOrder(PayWxResult.DataBean.PayResultBean payRes) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final PayReq req = new PayReq();
                req.appId = payRes.getAppid();
                req.partnerId = payRes.getPartnerid();
                req.prepayId = payRes.getPrepayid();
                req.nonceStr = payRes.getNoncestr();
                req.timeStamp = String.valueOf(payRes.getTimestamp());
                req.packageValue = payRes.getPackageX();
                req.sign = payRes.getSign();
                //调用sdk
                api.sendReq(req);

            }
        }).start();

    }

    Runnable payRunnable;

    /**
     * Strips the gateway URL prefix so only the parameter string is passed to the SDK. payV2
     * blocks until the user finishes, so it runs on its own thread and posts the result map to
     * mHandler.
     */
    private void initZfbPay(final String order) {
        payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String orderInfo = order.replace("https://openapi.alipay.com/gateway.do?", "");
                Map<String, String> result = alipay.payV2(orderInfo, false);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * What-values that tell pay results apart from auth results in mHandler.
     */
    private final int SDK_PAY_FLAG = 1;
    private final int SDK_AUTH_FLAG = 2;

    //支付宝支付及授权结果
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayZfbResult payResult = new PayZfbResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        getPresenter().payCheck(14, orderId, "1");
                    } else {
                        UtilsSnack.getInstance(activity).showError("支付宝支付失败！");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        UtilsToast.showToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        UtilsToast.showToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
            }
        }
    };

    /**
     * 初始化微信SDK
     */
    private void initWXSdk() {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);//生成IWXAPI
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    public void initListener() {
        super.initListener();
        initWXSdk();

        // Option 0 picks Alipay and option 1 picks WeChat, which also requires the WeChat app to
        // be installed. Both set doType 7 and request READ_PHONE_STATE, so doWhat case 7 sends the
        // payment request.
        payDialog = new PayStyleDialog(context);
        payDialog.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<Integer>() {
            @Override
            public void clickSend(int dialogId, Integer different) {
                switch (different) {
                    case 0:
                        isWx = false;
                        doType = 7;
                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                        break;
                    case 1:
                        if (!api.isWXAppInstalled() || !api.isWXAppInstalled()) {
                            UtilsSnack.getInstance(activity).showError("您未安装微信！");
                        } else {
                            isWx = true;
                            doType = 7;
                            requestPermission(Manifest.permission.READ_PHONE_STATE);
                        }
                        break;
                }
            }
        });

        // Menu for role 0. Entry 0 opens the order centre. Entry 1 opens the user profile when a
        // token exists and the own role is not 0, and the counselor detail otherwise. Entry 2 asks
        // for CALL_PHONE with doType 0 to reach customer service. Entries 3 and 4 add and remove
        // the blacklist entry.
        chatChoicePopup.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<Integer>() {
            @Override
            public void clickSend(int dialogId, Integer different) {
                outLog();
                switch (dialogId) {
                    case 0:
                        OrderCenterActivity.launch(context, 0);
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(Global.getToken()) && Global.getUserInfoBean().getRole() != 0) {
                            UserMsgShowActivity.launch(context, userId);
                        } else {
                            NewCounselorDetailActivity.launch(context, userId);
                        }
                        break;
                    case 2:
                        //咨询人工客服
                        doType = 0;
                        requestPermission(Manifest.permission.CALL_PHONE);
                        break;
                    case 3:
                        if (!isBlack) {
                            //移入黑名单
                            blackNameDialog.show();
                            chatBlackNamePopup.dismiss();

                        } else {
                            chatBlackNamePopup.dismiss();
                            UtilsSnack.getInstance(activity).showWaring("对方已在您的黑名单当中!");
                        }
                        break;
                    case 4:
                        //移出黑名单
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


        // Menu for other roles. Entries 0 and 1 apply the same add and remove rules as
        // chatChoicePopup's entries 3 and 4.
        chatBlackNamePopup.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<Integer>() {
            @Override
            public void clickSend(int dialogId, Integer different) {
                switch (dialogId) {
                    case 0:
                        if (!isBlack) {
                            blackNameDialog.show();
                            chatBlackNamePopup.dismiss();
                        } else {
                            chatBlackNamePopup.dismiss();
                            UtilsSnack.getInstance(activity).showWaring("对方已在您的黑名单当中!");
                        }
                        break;
                    case 1:
                        //移出黑名单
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

        // The IM SDK blacklist is changed first, and the server is told with code 6 only after
        // that succeeds. An IM failure shows a message and the server is not called.
        blackNameDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelationshipManager.getInstance().addToBlackList(Arrays.asList(userId), new IMCallback<List<FriendOperationResult>>(new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        UtilsSnack.getInstance(activity).showSuccess("操作失败");
                    }

                    @Override
                    public void onSuccess() {
                        getPresenter().addBlack(6, userId);
                    }
                }) {
                });
            }
        });

        // Same order as adding: IM SDK removal first, then the server with code 7.
        blackNameRemoveDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelationshipManager.getInstance().deleteFromBlackList(Arrays.asList(userId), new IMCallback<List<FriendOperationResult>>(new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        UtilsSnack.getInstance(activity).showSuccess("操作失败");
                    }

                    @Override
                    public void onSuccess() {
                        getPresenter().delBlack(7, userId);
                    }
                }) {
                });
            }
        });


        // The states follow the telephony call states, as the logs show: 0 idle, 1 ringing, 2
        // off-hook. The last state is stored for onResume, and going idle while isCallIng is true
        // reports the call end with code 10.
        phoneReceiverHelper.setOnListener(new PhoneReceiver.OnPhoneListener() {
            @Override
            public void onPhoneOutCall() {
                //去电监听
                L.i("去电");
            }

            @Override
            public void onPhoneStateChange(int state) {
                //监听电话状态
                L.i("电话状态监听----" + state);
                callPhoneStatue = state;
                switch (state) {
                    case 0:
                        L.i("电话状态----空闲状态");
                        if (isCallIng) {
                            getPresenter().callEndUpload(userId, 10);
                        }
                        break;
                    case 1:
                        L.i("电话状态----响铃");
                        break;
                    case 2:
                        L.i("电话状态----接听电话中");
                        break;
                }
            }
        });


        // dialogId is the order type, different is the price string and type is an Integer passed
        // on as text. The order is created between the own id and the peer with code 15, and its
        // reply sends the invite message.
        orderPleaseDialog.setDialogInterface(new DialogInterface2() {
            @Override
            public void clickSend(int dialogId, Object different, Object type) {
                //下单
                orderTypeSend = "" + dialogId;
                orderPriceSend = (String) different;
                getPresenter().createOrderSelf(15, dialogId + "", Global.getUserInfoBeanX().getUser_id(), userId, (Integer) type + "", (String) different);
                showLoading();
                orderPleaseDialog.dismiss();
            }
        });
    }

    /**
     * Any running countdown is cancelled before a new one starts. The first tick runs at once, so
     * with leftSecond 600 the screen first shows 09:59. Each tick decrements on the timer thread
     * and redraws through the main-thread handler.
     */
    private void startCount() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        //计时任务要做的事情
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                leftSecond -= 1;
                Message message = new Message();
                message.what = 0;
                handler.sendEmptyMessage(message.what);
            }
        };
        //从第0秒开始，间隔1秒执行一次
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Message 0 redraws the countdown. At zero or below it clamps to 0, stops the timer, swaps the
     * countdown for the action bar, shows the end dialog and still draws 00:00. Message 1 prepares
     * and plays the end sound, and message 2 cancels callTimer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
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
                    try {
                        mediaPlayer.prepare();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mediaPlayer.start();
                    break;
                case 2:
                    //取消定时任务
                    if (callTimer != null) {
                        callTimer.cancel();
                        callTimer = null;
                    }
                    break;
            }
        }
    };

    private MediaPlayer mediaPlayer;

    /**
     * Splits seconds into two-digit minutes and seconds; for example 125 shows 02 and 05. %02d
     * sets only a minimum width, so 6000 seconds shows 100 minutes.
     */
    private void updateTime(long time) {
        long minute = time / 60;
        long second = time % 60;

        tvTimeMinute.setText(String.format("%02d", minute));
        tvTimeSecond.setText(String.format("%02d", second));

    }

    //是否需要保存会话信息到数据库
    private boolean isNeedUpdateDb() {
        daoNew = new TimConversationDao(userId, UtilsString.showChoice(userInfo.getTrue_name(), userInfo.getUser_name()), UtilsString.showChoice(userInfo.getReal_logo(), userInfo.getLogo()));
        List<TimConversationDao> list = DataSupport.where("identify = ?", userId).find(TimConversationDao.class);
        if (null == list || list.size() == 0) {
            return true;
        }
        TimConversationDao temp = list.get(0);
        if (temp != null) {
            if (daoNew.compareTo(temp) == 1) {
                return false;
            } else {
                DataSupport.deleteAll(TimConversationDao.class, "identify = ?", userId);
                daoNew.save();
                return false;
            }
        }
        return true;
    }

    /**
     * Set by each isNeedUpdateDb call. Saved either there or by the profile reply when
     * isNeedUpdateDb returns true.
     */
    private TimConversationDao daoNew;

    SoulAlertDialog soulAlertDialog;
}
