/*
 * Runs a one-to-one chat screen on the Tencent IM SDK and ties it to the app's order, call,
 * blacklist and payment backend. ChatPresenter (presenter0) loads and sends IM messages; replies
 * come back through the ChatView callbacks, which fill messageList, the list that ChatAdapter
 * draws. ConversationPresenter (getPresenter()) sends backend requests tagged with an integer, and
 * every reply comes back through resultSuccess, which switches on that tag to update the header,
 * the order countdown, the call dialogs, the blacklist flag or a payment. Shared fields such as
 * orderId, userInfo, callType and doType carry state between these replies, the click handlers and
 * the permission chain that doWhat drives. Global.getRole() decides which toolbar buttons and
 * popups the screen offers.
 */
package com.welmeria.soulmate.tencentim.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.AdmireActivity;
import com.welmeria.soulmate.activity.CallPhoneActivity;
import com.welmeria.soulmate.activity.NewCounselorDetailActivity;
import com.welmeria.soulmate.activity.NewOrderActivity;
import com.welmeria.soulmate.activity.OrderCenterActivity;
import com.welmeria.soulmate.activity.editmsg.UserMsgShowActivity;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.base.BaseEntity;
import com.welmeria.soulmate.bean.Event;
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
import com.welmeria.soulmate.db.MsgShowChatDao;
import com.welmeria.soulmate.db.TimConversationDao;
import com.welmeria.soulmate.db.TimHelpDao;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.inter.SoulDialogDismissListener;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.ConversationPresenter;
import com.welmeria.soulmate.receiver.PhoneReceiver;
import com.welmeria.soulmate.tencentim.RoomActivity;
import com.welmeria.soulmate.tencentim.adapters.ChatAdapter;
import com.welmeria.soulmate.tencentim.model.CustomMessage;
import com.welmeria.soulmate.tencentim.model.FileMessage;
import com.welmeria.soulmate.tencentim.model.ImageMessage;
import com.welmeria.soulmate.tencentim.model.Message;
import com.welmeria.soulmate.tencentim.model.MessageFactory;
import com.welmeria.soulmate.tencentim.model.TextMessage;
import com.welmeria.soulmate.tencentim.model.VideoMessage;
import com.welmeria.soulmate.tencentim.model.VoiceMessage;
import com.welmeria.soulmate.tencentim.utils.FileUtil;
import com.welmeria.soulmate.tencentim.utils.MediaUtil;
import com.welmeria.soulmate.tencentim.utils.RecorderUtil;
import com.welmeria.soulmate.util.L;
import com.welmeria.soulmate.util.PhoneReceiverHelper;
import com.welmeria.soulmate.util.UtilsChat;
import com.welmeria.soulmate.util.UtilsDate;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsGson;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsMd5;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.UtilsSp;
import com.welmeria.soulmate.util.UtilsString;
import com.welmeria.soulmate.util.UtilsToast;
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
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageLocator;
import com.tencent.TIMMessageOfflinePushSettings;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMValueCallBack;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.presentation.presenter.ChatPresenter;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;
import com.tencent.qcloud.ui.ChatInput;
import com.tencent.qcloud.ui.VoiceSendingView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 聊天界面
 */
public class ChatActivity extends BaseActivity<IView<Object>, ConversationPresenter> implements IView<Object>, ChatView {
    private static final String TAG = "ChatActivity";
    /**
     * Request codes for startActivityForResult. onActivityResult uses them to tell the file
     * chooser, image preview, gallery and camera results apart, so all four must stay distinct.
     */
    private static final int FILE_CODE = 300;
    private static final int IMAGE_PREVIEW = 400;

    /**
     * Conversation type taken from the "tim_type" extra and handed to ChatPresenter. Two launch
     * overloads always pass C2C.
     */
    private TIMConversationType type;
    private String userId;
    /**
     * IM-side presenter, separate from the backend presenter returned by getPresenter(). initView
     * starts it and onDestroy stops it; every outgoing chat message goes through its sendMessage.
     */
    private ChatPresenter presenter0;
    private ChatAdapter adapter;
    /**
     * Backing list of the adapter, ordered oldest first. History batches are inserted at index 0
     * and new or sent messages are appended at the end, so list positions equal adapter positions.
     */
    private List<Message> messageList = new ArrayList<>();
    private ChatInput input;
    private ListView listView;
    private static final int IMAGE_STORE = 200;
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    /**
     * Target URI that sendPhoto gives the camera. onActivityResult reads it back when the capture
     * request returns.
     */
    private Uri fileUri;

    private VoiceSendingView voiceSendingView;
    private RecorderUtil recorder = new RecorderUtil();
    private String chatName;
    private String effectTimeMsg = "";
    /**
     * Values used: 0 service chat, 1 to 5 the permission chain that ends in a call request, 6 dial
     * the virtual number, 7 start a payment.
     */
    private int doType = 0;//权限请求通过后要执行的操作
    private MediaPlayer mediaPlayer;
    private PayStyleDialog payDialog;
    /**
     * Values handled in resultSuccess: 0 resting, 3 busy, 30 and 40 available states, and -1,
     * which hides the label. For role 0, statuses 0 and 3 block the call button.
     */
    private int call_status = 0;//对方的通话状态
    private Timer timer;
    /**
     * Written by the Timer thread, which decrements it, and read by handler case 0 on the main
     * thread.
     */
    private long leftSecond = 0;//支付剩余时间，单位秒
    private int isNotificationAlready = 0;
    private PhoneCountDownDialog phoneCountDownDialog;//通话倒计时提示框
    private OrderPleaseDialog orderPleaseDialog;//邀请付费Dialog
    /**
     * Set from the type in each countdown reply (tags 1 and 4). The values "13" and "14" block the
     * place-order button.
     */
    private String orderType = "0";//订单类型
    /**
     * Copied from the "chat_statue" extra. The phone dialog opens by itself only when this value
     * is 0 or 1.
     */
    private int CHAT_STATUE = 0;//上个界面传递过来的值
    private SoulAlertDialog blackNameDialog;
    private SoulAlertDialog blackNameRemoveDialog;
    /**
     * Mirrors whether the peer is on the blacklist. Non-role-0 users get it from the IM blacklist
     * at start; tags 6 and 7 flip it after a backend add or remove succeeds.
     */
    private boolean isBlack = false;
    /**
     * Remaining call time (can_call_time) from the latest countdown reply, 0 when none is left. It
     * is handed to RoomActivity when an in-app call starts.
     */
    private int timeDuration = 0;
    private SoulAlertDialog endDialog;
    /**
     * Read from Global in initView. A value of 1 selects PhoneDialogTencent and the in-app audio
     * path; any other value uses PhoneDialog. The values 2 and 3 also choose which backend call
     * request is sent.
     */
    private int callType = 2;
    private int callTypeSecond = 0;
    AlertDialog.Builder builder;
    /**
     * Set to true just before the dialer opens (doType 6). While it stays true, an idle phone
     * state or onResume reports the call end with tag 10; a successful tag-10 reply clears it.
     */
    private boolean isCallIng = false;
    PhoneReceiverHelper phoneReceiverHelper;
    private PhoneDialog phoneDialog;
    private PhoneDialogTencent phoneDialogTencent;
    private MsgShowChatDao userMsgChatDao;
    SoulAlertDialog soulAlertDialog;
    private PhoneDialogSpecial phoneDialogSpecial;
    /**
     * Last state reported by the phone listener (0 idle, 1 ringing, 2 off hook). onResume reports
     * a call end only when it is 0.
     */
    private int callPhoneStatue = 0;
    /**
     * Starts from the "order_id" extra. A created order (tag 15) or an accepted invitation (event
     * 28) replaces it, and it goes into the call and pay-check requests.
     */
    private String orderId;
    /**
     * Stream id built when an in-app call starts. sendMsgAudio reports it back if sending the
     * invitation fails.
     */
    private String streamId;
    /**
     * Virtual number returned by tag 9; doWhat case 6 dials it and does nothing while it is empty.
     */
    private String phoneNumber = "";
    /**
     * Call and appointment settings from tag 2. Each open flag is true only when the server's open
     * value equals 4.
     */
    private boolean openCall;
    private String callFree;
    private boolean openDate;
    private String dateFree;

    /**
     * Payment channel picked in payDialog. doWhat case 7 maps true to tag 13 with channel "2" and
     * false to tag 12 with channel "1".
     */
    private boolean isWx;
    private IWXAPI api;
    /**
     * Order type and price chosen in orderPleaseDialog. sendOrderCustomer reads them again after
     * tag 15 to write the invitation text.
     */
    private String orderTypeSend = "";
    private String orderPriceSend = "";
    /**
     * Maps order type codes to display names for invitation texts; initView fills it.
     */
    private Map<String, String> orderMap = new HashMap<>();
    /**
     * what-code for Alipay results posted to mHandler by initZfbPay.
     */
    private final int SDK_PAY_FLAG = 1;
    private final int SDK_AUTH_FLAG = 2;
    Runnable payRunnable;
    /**
     * Created on the main thread, so it processes messages there. It turns the Alipay result map,
     * produced on a worker thread, into UI feedback.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings ("unused")
        public void handleMessage(android.os.Message msg) {
            // Runs before the switch, so the loading state ends whatever the result is.
            hideLoading();
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj holds the map returned by PayTask.payV2.
                    PayZfbResult payResult = new PayZfbResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        getPresenter().payCheck(14, orderId, "1");
                    } else {
                        UtilsSnack.getInstance(activity).showError("支付宝支付失败！");
                    }

                    break;
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings ("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String authStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(authStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        UtilsToast.showToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        UtilsToast.showToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Opens a C2C chat with the given peer id and no further extras.
     */
    public static void launch(Context context, String identify) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", identify);
        intent.putExtra("tim_type", TIMConversationType.C2C);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument launch, plus the extras in the bundle (for example "order_id" or
     * "chat_statue"). putExtras runs last, so a bundle key named "userId" or "tim_type" would
     * replace the values set before it.
     */
    public static void launch(Context context, String identify, Bundle bundle) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", identify);
        intent.putExtra("tim_type", TIMConversationType.C2C);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens a chat whose conversation type is chosen by the caller.
     */
    public static void launch(Context context, String identify, TIMConversationType type) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", identify);
        intent.putExtra("tim_type", type);
        context.startActivity(intent);
    }

    /**
     * Saves the unsent text as the conversation draft, marks the conversation read and stops any
     * playing voice message whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Non-empty input is wrapped in a TextMessage to get the TIMMessage that saveDraft stores.
        // Empty input passes null instead.
        if (input.getText().length() > 0) {
            TextMessage mess = new TextMessage(input.getText());
            presenter0.saveDraft(mess.getMessage());
        } else {
            presenter0.saveDraft(null);
        }
        presenter0.readMessages();
        MediaUtil.getInstance().stop();
    }

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    /**
     * Reads the launch extras, builds the IM presenter and list, sets up the toolbar for the
     * current role, and fires the first backend requests. The extras must be read first, because
     * ChatPresenter needs userId and type.
     */
    @Override
    public void initView() {
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        userId = getIntent().getStringExtra("userId");
        type = (TIMConversationType) getIntent().getSerializableExtra("tim_type");
        orderId = getIntent().getStringExtra("order_id");
        CHAT_STATUE = getIntent().getIntExtra("chat_statue", 0);
        presenter0 = new ChatPresenter(this, userId, type);

        input = (ChatInput) findViewById(R.id.input_panel);
        input.setChatView(this);

        adapter = new ChatAdapter(this, R.layout.item_message, messageList);
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        // Normal transcript mode scrolls to new items only when the list was already showing its
        // bottom, so reading older history is not interrupted.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        // A tap on the list collapses the input panel (emoji, more, voice). Returning false lets
        // the list still scroll and long-press.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    input.setInputMode(ChatInput.InputMode.NONE);
                }
                return false;
            }
        });
        // Loads older history when the user stops scrolling with the first row at the top.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // onScrollStateChanged gets no position, so onScroll stores the first visible index
            // here for it.
            private int firstItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (firstItem == 0) {
                        //获取聊天记录
                        presenter0.getMessage(messageList.size() > 0 ? messageList.get(0).getMessage() : null);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                firstItem = firstVisibleItem;
            }
        });
        // Enables the long-press menu built in onCreateContextMenu.
        registerForContextMenu(listView);
        voiceSendingView = (VoiceSendingView) findViewById(R.id.voice_sending);
        // Starts the IM presenter only after the adapter and list exist, because its callbacks
        // write to them.
        presenter0.start();
        // Tag 0 reply fills userInfo, the title, the status label and the avatar.
        // createUserInfoElem and several click paths read userInfo, so they depend on this reply
        // having succeeded.
        getPresenter().getCounselorByIdNew(0, userId);
        page_name = "whisper";
        isSetStatueBaseGoneSuccess(true);
        // initListener attaches callbacks to these popups and dialogs, so they must exist before
        // it runs.
        chatChoicePopup = new ChatChoicePopup(context);
        chatBlackNamePopup = new ChatBlackNamePopup(context);
        blackNameDialog = new SoulAlertDialog(context);
        // Role 0 gets the counselor-facing warning, other roles the user-facing one.
        if (Global.getRole() == 0) {
            blackNameDialog.setMsg("拉黑之后将无法再接受到该咨询师的消息，\n是否确认？");
        } else {
            blackNameDialog.setMsg("拉黑之后将无法再接受到该用户的消息，\n且该用户也无法再向你下单，是否确认？");
        }
        blackNameRemoveDialog = new SoulAlertDialog(context);
        blackNameRemoveDialog.setMsg("确定将对方从您的黑名单移除？");

        // Role 0 gets the status label, the admire button and the place-order button. Other roles
        // get the view-info and invite-order buttons and load the blacklist state.
        if (Global.getRole() == 0) {
            llStatueLayout.setVisibility(View.VISIBLE);
            llPleaseOrder.setVisibility(View.GONE);
            llSelectMsg.setVisibility(View.GONE);
            llAdmire.setVisibility(View.VISIBLE);
            llPlaceOrder.setVisibility(View.VISIBLE);
        } else {
            llStatueLayout.setVisibility(View.GONE);
            llAdmire.setVisibility(View.GONE);
            llPlaceOrder.setVisibility(View.GONE);
            llSelectMsg.setVisibility(View.VISIBLE);
            llPleaseOrder.setVisibility(View.VISIBLE);
            // The asynchronous IM blacklist query sets isBlack. On error the flag keeps its
            // default of false.
            TIMFriendshipManager.getInstance().getBlackList(new TIMValueCallBack<List<String>>() {
                @Override
                public void onSuccess(List<String> timBlackListItems) {
                    if (timBlackListItems.contains(userId)) {
                        isBlack = true;
                    } else {
                        isBlack = false;
                    }
                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
        // Sends the tag 0 request again and keeps its return value in the inherited parameter
        // field.
        parameter = getPresenter().getCounselorByIdNew(0, userId);
        // Role 1 also fetches its own details under tag 16; that reply sets the invitation
        // dialog's price from the own fee.
        if (Global.getRole() == 1) {
            getPresenter().getCounselorByIdNew(16, Global.getUserInfoBeanX().getUser_id());
        }
        endDialog = new SoulAlertDialog(context);
        endDialog.setMsg("你的本次咨询已结束！");
        // Plays the end sound when handler case 1 fires; onDestroy releases it.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.end);
        callType = Global.getCall_type();
        callTypeSecond = Global.getCall_second_type();
        // Dialog with only a cancel button that dismisses it.
        builder = new AlertDialog.Builder(context);
        builder.setTitle("电话联系该咨询师")
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
        // Listens to phone call state for the dialer flow. It is registered here and unregistered
        // in onDestroy.
        phoneReceiverHelper = new PhoneReceiverHelper(context);
        phoneReceiverHelper.register();
        try {
            // When the local conversation has no recent messages (up to ten are read), a greeting
            // is sent through tag 11. The catch keeps an SDK failure here from stopping the rest
            // of initView.
            if (TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId).getLastMsgs(10).size() == 0) {
                //进来第一次加载消息界面，就给用户发送打招呼信息
                getPresenter().sendHelloMsg(11, userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        orderPleaseDialog = new OrderPleaseDialog(context);
        // Codes 8 and 10 are single services and 13 to 16 packages. sendOrderCustomer uses the
        // names only for types above 12.
        orderMap.put("8", "单次疏解");
        orderMap.put("10", "文字疏解");
        orderMap.put("13", "包周套餐");
        orderMap.put("14", "包月套餐");
        orderMap.put("15", "包季套餐");
        orderMap.put("16", "包半年套餐");
        rxPermissions = new RxPermissions(activity);
    }

    /**
     * Releases everything this screen owns: the IM presenter, the phone listener, the dialogs,
     * both timers, queued handler messages and the media player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter0.stop();
        phoneReceiverHelper.unregister();
        UtilsDialog.destroyDialog(phoneDialog);
        UtilsDialog.destroyDialog(phoneDialogTencent);
        UtilsDialog.destroyDialog(soulAlertDialog);
        UtilsDialog.destroyDialog(phoneCountDownDialog);
        UtilsDialog.destroyDialog(phoneDialogSpecial);
        if (builder != null) {
            builder = null;
        }
        // The timers post to handler, so they are cancelled before its queue is cleared and the
        // field set to null. Otherwise a late tick would reach views that are gone.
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
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Handles a single new or sent message. A null message only redraws the list; a custom message
     * is not added whatever its type; any other message is appended and the list scrolls to the
     * end.
     */
    @Override
    public void showMessage(TIMMessage message) {
        if (message == null) {
            adapter.notifyDataSetChanged();
        } else {
            Message mMessage = MessageFactory.getMessage(message);
            if (mMessage != null) {
                if (mMessage instanceof CustomMessage) {
                    // Each case is empty, so typing, order and invalid custom messages never enter
                    // messageList here.
                    CustomMessage.Type data = ((CustomMessage) mMessage).getType();
                    switch (data) {
                        case TYPING://对方正在输入
                            break;
                        case INVALID:
                            break;
                        case ORDER:
                            break;
                        default:
                            break;
                    }
                } else {
                    // setHasTime compares the message with the current last one to decide whether
                    // its row shows a time. The first message in an empty list gets null.
                    if (messageList.size() == 0) {
                        mMessage.setHasTime(null);
                    } else {
                        mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                    }
                    messageList.add(mMessage);
                    adapter.notifyDataSetChanged();
                    listView.setSelection(adapter.getCount() - 1);
                }
            }
        }
    }

    /**
     * Adds a batch of history above the loaded rows. Each kept message goes to index 0, so the
     * batch arrives newest first and ends up oldest first; for example [m3, m2, m1] becomes m1,
     * m2, m3 above the rows already shown.
     */
    @Override
    public void showMessage(List<TIMMessage> messages) {
        int size = 0;
        for (int i = 0; i < messages.size(); ++i) {
            Message mMessage = MessageFactory.getMessage(messages.get(i));
            // Skips messages the factory cannot convert and messages marked deleted.
            if (mMessage == null || (messages.get(i)).status() == TIMMessageStatus.HasDeleted) {
                continue;
            }
            // Typing, order and invalid custom messages are dropped from history; other custom
            // types are kept.
            if (mMessage instanceof CustomMessage) {
                if (((CustomMessage) mMessage).getType() == CustomMessage.Type.TYPING) {
                    continue;
                }
                if (((CustomMessage) mMessage).getType() == CustomMessage.Type.ORDER) {
                    continue;
                }
                if (((CustomMessage) mMessage).getType() == CustomMessage.Type.INVALID) {
                    continue;
                }
            }
            // size counts only the rows actually inserted, for the scroll position below.
            size++;
            if (i != messages.size() - 1) {
                // Compares the time with the next, older element of the raw batch, even if that
                // element was skipped. The oldest element gets null and so always shows its time.
                mMessage.setHasTime(messages.get(i + 1));
                messageList.add(0, mMessage);
            } else {
                mMessage.setHasTime(null);
                messageList.add(0, mMessage);
            }
        }
        adapter.notifyDataSetChanged();
        // Selecting index size puts the row that was on top before the load back at the top, so
        // the view does not jump.
        listView.setSelection(size);
    }

    @Override
    public void clearAllMessage() {
        // Empties the list without redrawing the adapter.
        messageList.clear();
    }

    /**
     * 发送消息成功
     *
     * @param message
     */
    @Override
    public void onSendMessageSuccess(TIMMessage message) {
        // Shows the confirmed message through the same path as a received one, so it is appended
        // at the end.
        showMessage(message);
    }

    /**
     * 发送消息失败
     *
     * @param code    失败code
     * @param desc    失败解释
     * @param message 消息对象
     */
    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        // Finds the failed message by its unique id. Only code 80001 sets a description and
        // redraws; other failure codes change nothing here.
        long id = message.getMsgUniqueId();
        for (Message msg : messageList) {
            if (msg.getMessage().getMsgUniqueId() == id) {
                if (code == 80001) {
                    //发送的消息中有不当词语
                    msg.setDesc(getString(R.string.chat_content_bad));
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void sendImage() {
        // Opens a picker for any image; the result comes back as IMAGE_STORE and goes to the
        // preview screen before sending.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_STORE);
    }

    @SuppressLint ("ObsoleteSdkInt")
    @Override
    public void sendPhoto() {
        // Asks a camera app to write the photo into a new temp file. Nothing happens when no
        // camera app is installed.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File tmpFile = FileUtil.getTempFile(FileUtil.FileType.IMG);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                if (tmpFile != null) {
                    fileUri = FileProvider.getUriForFile(context, "com.welmeria.soulmate.fileProvider", tmpFile);
                }
            } else {
                if (tmpFile != null) {
                    fileUri = Uri.fromFile(tmpFile);
                }
            }
            // If the temp file could not be created, fileUri keeps whatever value it had before.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    public void sendText() {
        // Adds a custom element with both users' ids, names and avatars to every text, then clears
        // the input once the message has been handed to the presenter.
        Message message = new TextMessage(input.getText());
        message.getMessage().addElement(createUserInfoElem());
        presenter0.sendMessage(message.getMessage());
        input.setText("");
    }

    /**
     * Builds an order-invitation record whose unique id is made from the own user id and the
     * current epoch second, saves it in the local database, and sends its JSON as a text message
     * after a label and a run of spaces. No user-info element is added here.
     */
    public void sendOrder() {
        MsgShowChatDao msgShowChatDao = new MsgShowChatDao(Global.getUserInfoBeanX().getUser_id() + System.currentTimeMillis() / 1000, "疏解师向您发起了订单邀请，点击接受，前往付款后即可开始疏解。", "0", "CUSTOMMSG_TYPE_ORDER", userId);
        msgShowChatDao.save();
        Message message = new TextMessage("订单邀请                                                                                                    " + UtilsGson.gsonToStr(msgShowChatDao));
        presenter0.sendMessage(message.getMessage());
    }

    public void sendOrderCustomer(String orderType, String orderId) {
        // Integer.valueOf throws NumberFormatException for a non-numeric type. Types above 12 get
        // a text with the package name from orderMap and the price; lower types get the generic
        // invitation text.
        if (Integer.valueOf(orderType) > 12) {
            // The package name comes from orderTypeSend, while the record stores the orderType
            // argument. Tag 15 passes orderTypeSend as that argument, so the two match on that
            // path.
            MsgShowChatDao msgShowChatDao = new MsgShowChatDao(Global.getUserInfoBeanX().getUser_id() + System.currentTimeMillis() / 1000, "咨询师向您发起了" + orderMap.get(orderTypeSend) + "邀请，总计￥" + orderPriceSend + "，点击接受，前往付款后即可开始咨询。", "0", "CUSTOMMSG_TYPE_ORDER", userId, orderId, orderType);
            msgShowChatDao.save();
            Message message = new TextMessage("订单邀请                                                                                                    " + UtilsGson.gsonToStr(msgShowChatDao));
            message.getMessage().addElement(createUserInfoElem());
            presenter0.sendMessage(message.getMessage());
        } else {
            MsgShowChatDao msgShowChatDao = new MsgShowChatDao(Global.getUserInfoBeanX().getUser_id() + System.currentTimeMillis() / 1000, "疏解师向您发起了订单邀请，点击接受，前往付款后即可开始疏解。", "0", "CUSTOMMSG_TYPE_ORDER", userId, orderId, orderType);
            msgShowChatDao.save();
            Message message = new TextMessage("订单邀请                                                                                                    " + UtilsGson.gsonToStr(msgShowChatDao));
            message.getMessage().addElement(createUserInfoElem());
            presenter0.sendMessage(message.getMessage());
        }
    }

    public void sendPleaseHelp() {
        // Builds a help-recommendation record the same way as an order invitation, but it is only
        // serialized into the text and not saved locally.
        TimHelpDao timHelpDao = new TimHelpDao(Global.getUserInfoBeanX().getUser_id() + System.currentTimeMillis() / 1000, "疏解师帮你推荐了疏解助理，请点击和疏解助理联系。", "0", "CUSTOMMSG_TYPE_HELP");
        Message message = new TextMessage("推荐助理                                                                                                    " + UtilsGson.gsonToStr(timHelpDao));
        message.getMessage().addElement(createUserInfoElem());
        presenter0.sendMessage(message.getMessage());
    }


    @Override
    public void sendFile() {
        // Opens a picker for any file type; FILE_CODE returns it to sendFile.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, FILE_CODE);
    }

    @Override
    public void startSendVoice() {
        // Shows the recording overlay and starts capturing audio until endSendVoice or
        // cancelSendVoice stops it.
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.showRecording();
        recorder.startRecording();
    }

    @Override
    public void endSendVoice() {
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        // Recording is stopped before getTimeInterval is read, so the length is final. An interval
        // below 1 only shows the too-short toast and nothing is sent.
        recorder.stopRecording();
        if (recorder.getTimeInterval() < 1) {
            Toast.makeText(this, getResources().getString(R.string.chat_audio_too_short), Toast.LENGTH_SHORT).show();
        } else {
            Message message = new VoiceMessage(recorder.getTimeInterval(), recorder.getFilePath());
            message.getMessage().addElement(createUserInfoElem());
            presenter0.sendMessage(message.getMessage());
        }
    }

    @Override
    public void sendVideo(String s) {
        // Wraps the recorded video path in a VideoMessage with the user-info element and sends it.
        Message message = new VideoMessage(s);
        message.getMessage().addElement(createUserInfoElem());
        presenter0.sendMessage(message.getMessage());
    }

    @Override
    public void cancelSendVoice() {
        // Hides the overlay and stops recording without sending anything.
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        recorder.stopRecording();
    }

    @Override
    public void sending() {
        if (type == TIMConversationType.C2C) {
        }
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        // Converts the stored draft elements back to text and appends them to whatever the input
        // already holds.
        input.getText().append(TextMessage.getString(draft.getElems(), this));
    }

    /**
     * Builds the long-press menu. Id 1 (delete) always appears, 2 (resend) only for failed sends,
     * 3 (save) only for image and file messages, 4 (revoke) only for own messages.
     * onContextItemSelected switches on the same ids.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo contextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // The menu position indexes messageList directly; this holds because the adapter is backed
        // by the same list.
        final Message message = messageList.get(contextMenuInfo.position);
        menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.chat_del));
        if (message.isSendFail()) {
            //发送失败时，可重发
            menu.add(Menu.NONE, 2, Menu.NONE, getString(R.string.chat_resend));
        }
        if (message instanceof ImageMessage || message instanceof FileMessage) {
            menu.add(Menu.NONE, 3, Menu.NONE, getString(R.string.chat_save));
        }
        if (message.isSelf()) {
            menu.add(0, 4, Menu.NONE, getString(R.string.chat_revoke));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo contextMenuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        Message message = messageList.get(contextMenuInfo.position);
        switch (item.getItemId()) {
            case 1:
                // Removes the message from IM storage and from the list, then redraws.
                message.remove();
                messageList.remove(contextMenuInfo.position);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                // The failed copy is taken out first; a successful resend calls
                // onSendMessageSuccess, which appends it at the end again.
                messageList.remove(message);
                presenter0.sendMessage(message.getMessage());
                break;
            case 3:
                // Saves image or file content through the message's own save.
                message.save();
                break;
            case 4:
                // Only asks the presenter to revoke; the list redraws later in showRevokeMessage.
                presenter0.revokeMessage(message.getMessage());
                break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Sends each picker result onward by request code. Camera and gallery images go to the preview
     * screen, a picked file is sent directly, and a confirmed preview is sent as an image. Any
     * result other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (fileUri != null) {
                    showImagePreview(fileUri.getPath());
                }
            }
        } else if (requestCode == IMAGE_STORE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    // Resolves the content URI to a file path; showImagePreview returns early if
                    // none is found.
                    showImagePreview(FileUtil.getFilePath(this, uri));
                }
            }
        } else if (requestCode == FILE_CODE) {
            if (resultCode == RESULT_OK) {
                sendFile(FileUtil.getFilePath(this, data.getData()));
            }
        } else if (requestCode == IMAGE_PREVIEW) {
            if (resultCode == RESULT_OK) {
                // isOri is the preview screen's choice of sending the original image; it defaults
                // to false.
                boolean isOri = data.getBooleanExtra("isOri", false);
                String path = data.getStringExtra("path");
                File file = new File(path);
                // A missing file and a zero-length file both get the "file not exist" toast.
                if (file.exists() && file.length() > 0) {
                    // 10 * 1024 * 1024 is 10485760 bytes; an image of 10485761 bytes or more gets
                    // the "too large" toast.
                    if (file.length() > 10 * 1024 * 1024) {
                        Toast.makeText(this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
                    } else {
                        Message message = new ImageMessage(path, isOri);
                        message.getMessage().addElement(createUserInfoElem());
                        presenter0.sendMessage(message.getMessage());
                    }
                } else {
                    Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void showImagePreview(String path) {
        // Path resolution can return null, and then there is nothing to preview.
        if (path == null) {
            return;
        }
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, IMAGE_PREVIEW);
    }

    /**
     * Sends a picked file with the same 10485760-byte limit as images. Unlike images, a
     * zero-length file passes the check.
     */
    private void sendFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            if (file.length() > 10 * 1024 * 1024) {
                Toast.makeText(this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
            } else {
                Message message = new FileMessage(path);
                message.getMessage().addElement(createUserInfoElem());
                presenter0.sendMessage(message.getMessage());
            }
        } else {
            Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(String s) {
        // Short toast for presenter messages.
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRevokeMessage(TIMMessageLocator locator) {
        // Redraws once for each loaded message that matches the revoked locator, so the row can
        // show its revoked state.
        for (Message message : messageList) {
            if (message.getMessage().checkEquals(locator)) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 对输入框中的表情，按顺序的实现
     *
     * @param edit
     * @param spans
     * @return
     */
    private List<ImageSpan> sortByIndex(Editable edit, ImageSpan[] spans) {
        // Copies the spans into a list and sorts it by start offset in the editable, so emoji
        // spans come out in text order. Start offsets are non-negative ints, so the subtraction in
        // the comparator cannot overflow.
        List<ImageSpan> sortedSpans = new ArrayList<ImageSpan>();
        for (ImageSpan span : spans) {
            sortedSpans.add(span);
        }

        Collections.sort(sortedSpans, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan span1, ImageSpan span2) {
                return edit.getSpanStart(span1) - edit.getSpanStart(span2);
            }
        });
        return sortedSpans;

    }

    /**
     * The choice popup serves role 0; the blacklist popup serves the other roles.
     */
    ChatChoicePopup chatChoicePopup;
    ChatBlackNamePopup chatBlackNamePopup;
    CounselorDetailRequest.UserInfoBean counselorInfo;
    /**
     * Peer profile from the tag 0 reply. It stays null until that reply succeeds.
     */
    CounselorDetailNewRequest.DataBean.UserInfoBean userInfo;
    CounselorDetailNewRequest counselorDetailRequest;
    /**
     * Row built by isNeedUpdateDb from the latest profile; tag 0 saves it when no local row
     * exists.
     */
    private TimConversationDao daoNew;

    /**
     * Cancelled by handler case 2 and by onDestroy.
     */
    private Timer callTimer;

    /**
     * Gets every backend reply, tagged with the number used when the request was made: 0 peer
     * profile, 1 and 4 order time, 2 call settings, 3, 8 and 9 call requests, 6 and 7 blacklist,
     * 10 call end, 12 and 13 payment orders, 14 payment check, 15 order creation, 16 own fee.
     * Loading is hidden first.
     */
    @Override
    public void resultSuccess(int type, Object object) {
        hideLoading();
        switch (type) {
            case 0:
                //咨询师信息
                counselorDetailRequest = UtilsGson.getModelfromJson((String) object, CounselorDetailNewRequest.class);
                if (UtilsGson.isSuccess(counselorDetailRequest)) {
                    userInfo = counselorDetailRequest.getData().getUser_info();
                    // isNeedUpdateDb returns true only when no local row exists for the peer; then
                    // the row it built is saved here.
                    boolean needUpdateDb = isNeedUpdateDb();
                    if (needUpdateDb) {//更新数据
                        daoNew.save();
                    }
                    // Shows the source label only for peers whose client type is "miniprogram".
                    if ("miniprogram".equals(userInfo.getUser_client_type())) {//微信客户端
                        tvSource.setVisibility(View.VISIBLE);
                    } else {
                        tvSource.setVisibility(View.GONE);
                    }
                    adapter.setImgHeadUrl(UtilsString.showChoice(userInfo.getReal_logo(), userInfo.getLogo()));
                    call_status = userInfo.getCall_status();
                    // If the peer is the one stored as "talent_info_user_id", the title is fixed.
                    // Otherwise it is the chosen name, followed by the remark in full-width
                    // brackets when one exists.
                    if (((String) (UtilsSp.getData(context, "talent_info_user_id", ""))).equals(userId)) {
                        headTitle.setText("人工推荐");
                    } else if (TextUtils.isEmpty(userInfo.getRemark_name())) {
                        headTitle.setText(UtilsString.showChoice(userInfo.getTrue_name(), userInfo.getUser_name()));
                    } else {
                        headTitle.setText(UtilsString.showChoice(userInfo.getTrue_name(), userInfo.getUser_name()) + "（" + userInfo.getRemark_name() + "）");
                    }
                    // Status values not listed here leave the label as it was.
                    switch (call_status) {
                        case 0:
                            tvStatue.setText("休息中");
                            ivStatue.setImageResource(R.color.colorOrange1);
                            tvStatue.setTextColor(context.getResources().getColor(R.color.colorOrange1));
                            break;
                        case -1:
                            tvStatue.setVisibility(View.GONE);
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
                // Returns directly, unlike the other tags.
                return;
            case 1:
                //倒计时
                OrderLeaveTimeRequest modelfromJson1 = UtilsGson.getModelfromJson((String) object, OrderLeaveTimeRequest.class);
                if (UtilsGson.isSuccess(modelfromJson1)) {
                    orderType = modelfromJson1.getData().getType() + "";
                    switch (modelfromJson1.getData().getType()) {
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
                            // With remaining call time, the dialog shows validity text and the
                            // minutes. Types 8, 13 and 14 show only the end time; other types show
                            // the appointment start and the end time. Without remaining time the
                            // plain dialog is built and timeDuration is 0.
                            if (modelfromJson1.getData().getCan_call_time() > 0) {
                                timeDuration = modelfromJson1.getData().getCan_call_time();
                                if (modelfromJson1.getData().getType() == 8 || modelfromJson1.getData().getType() == 13 || modelfromJson1.getData().getType() == 14) {
                                    if (callType == 1) {
                                        phoneDialogTencent = new PhoneDialogTencent(context, "有效期至" + UtilsDate.getDateMinutePhp(modelfromJson1.getData().getEnd_time()), modelfromJson1.getData().getCan_call_time());
                                    } else {
                                        phoneDialog = new PhoneDialog(context, "有效期至" + UtilsDate.getDateMinutePhp(modelfromJson1.getData().getEnd_time()), modelfromJson1.getData().getCan_call_time());
                                    }
                                } else if (modelfromJson1.getData().getType() == 9) {
                                    if (callType == 1) {
                                        phoneDialogTencent = new PhoneDialogTencent(context, "预约时间 " + UtilsDate.getDateMinutePhp(modelfromJson1.getData().getStart_time()) + "\n有效期至 " + UtilsDate.getDateMinutePhp(modelfromJson1.getData().getEnd_time()), modelfromJson1.getData().getCan_call_time());
                                    } else {
                                        phoneDialog = new PhoneDialog(context, "预约时间 " + UtilsDate.getDateMinutePhp(modelfromJson1.getData().getStart_time()) + "\n有效期至 " + UtilsDate.getDateMinutePhp(modelfromJson1.getData().getEnd_time()), modelfromJson1.getData().getCan_call_time());
                                    }
                                } else {
                                    if (callType == 1) {
                                        phoneDialogTencent = new PhoneDialogTencent(context, "预约时间 " + UtilsDate.getDateMinutePhp(modelfromJson1.getData().getStart_time()) + "\n有效期至 " + UtilsDate.getDateMinutePhp(modelfromJson1.getData().getEnd_time()), modelfromJson1.getData().getCan_call_time());
                                    } else {
                                        phoneDialog = new PhoneDialog(context, "预约时间 " + UtilsDate.getDateMinutePhp(modelfromJson1.getData().getStart_time()) + "\n有效期至 " + UtilsDate.getDateMinutePhp(modelfromJson1.getData().getEnd_time()), modelfromJson1.getData().getCan_call_time());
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
                            // In-app variant. Button index 0 with position 0 opens the order page
                            // for role 0 and only warns other roles. Position 1 starts the
                            // permission chain for an in-app call, refused for role 0 while the
                            // peer is resting (0) or busy (3). Index 1 opens the phone-call
                            // alternative dialog.
                            if (callType == 1) {
                                phoneDialogTencent.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<Integer>() {
                                    @Override
                                    public void clickSend(int index, Integer position) {
                                        switch (index) {
                                            case 0:
                                                if (position == 0) {
                                                    if (Global.getRole() == 0) {
                                                        outLog();
                                                        NewOrderActivity.launch(context, userId, true);
                                                        phoneDialogTencent.dismiss();
                                                    } else {
                                                        UtilsSnack.getInstance(activity).showWaring("用户下单后，您才可以与对方通话！");
                                                    }
                                                } else if (position == 1) {
                                                    if (Global.getRole() == 0 && call_status != 0 && call_status != 3) {
                                                        showLoading();
                                                        // Stream id built from the own user id twice plus a
                                                        // suffix, hashed with MD5; sendMsgAudio reports it
                                                        // if the invitation cannot be sent.
                                                        streamId = "32500_" + UtilsMd5.md5(Global.getUserInfoBean().getUserId() + "_" + Global.getUserInfoBean().getUserId() + "_main");
                                                        L.i("res", "streamId===" + streamId);
                                                        // doType 1 starts the chain READ_PHONE_STATE,
                                                        // storage, audio, camera, wake lock; doWhat sends
                                                        // the tag 8 call check at the end.
                                                        doType = 1;
                                                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                                                    } else if (Global.getRole() == 0 && call_status == 0) {
                                                        UtilsSnack.getInstance(activity).showError("当前疏解师正在休息中，请稍后拨打！");
                                                    } else if (Global.getRole() == 0 && call_status == 3) {
                                                        UtilsSnack.getInstance(activity).showError("当前疏解师正在疏解中，请稍后拨打！");
                                                    } else if (Global.getRole() == 1) {
                                                        showLoading();
                                                        streamId = "32500_" + UtilsMd5.md5(Global.getUserInfoBean().getUserId() + "_" + Global.getUserInfoBean().getUserId() + "_main");
                                                        L.i("res", "streamId===" + streamId);
                                                        doType = 1;
                                                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                                                    }
                                                }
                                                break;
                                            case 1:
                                                outLog();
                                                // The special dialog is created once and reused. Its
                                                // index 1 asks the backend for a call by
                                                // callTypeSecond (2 sends tag 3, 3 sends tag 9, any
                                                // other value sends nothing but still logs); index 2
                                                // closes both dialogs and opens CallPhoneActivity.
                                                if (phoneDialogSpecial == null) {
                                                    phoneDialogSpecial = new PhoneDialogSpecial(context);
                                                    phoneDialogSpecial.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<Integer>() {
                                                        @Override
                                                        public void clickSend(int index, Integer position) {
                                                            switch (index) {
                                                                case 1:
                                                                    String logString = "";
                                                                    if (callTypeSecond == 2) {
                                                                        logString = getPresenter().orderDetailCallPhoneNew(3, userId, orderId, "2", "");
                                                                    } else if (callTypeSecond == 3) {
                                                                        logString = getPresenter().orderDetailCallPhoneNew(9, userId, orderId, "3", "");
                                                                    }
                                                                    logParameter("call", logString);
                                                                    break;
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
                            } else {
                                if (phoneDialog == null) {
                                    return;
                                }
                                // Plain variant. Position 1 sends the call request directly:
                                // callType 2 uses tag 3 with "2"; callType or callTypeSecond 3
                                // uses tag 9 with "3". The same resting and busy checks apply to
                                // role 0.
                                phoneDialog.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<Integer>() {
                                    @Override
                                    public void clickSend(int index, Integer position) {
                                        switch (index) {
                                            case 0:
                                                if (position == 0) {
                                                    if (Global.getRole() == 0) {
                                                        outLog();
                                                        NewOrderActivity.launch(context, userId, true);
                                                        phoneDialog.dismiss();
                                                    } else {
                                                        UtilsSnack.getInstance(activity).showWaring("用户下单后，您才可以与对方通话！");
                                                    }
                                                } else if (position == 1) {
                                                    if (Global.getRole() == 0 && call_status != 0 && call_status != 3) {
                                                        showLoading();
                                                        String logString = "";
                                                        if (callType == 2) {
                                                            logString = getPresenter().orderDetailCallPhoneNew(3, userId, orderId, "2", "");
                                                        } else if (callTypeSecond == 3 || callType == 3) {
                                                            logString = getPresenter().orderDetailCallPhoneNew(9, userId, orderId, "3", "");
                                                        }
                                                        logParameter("call", logString);
                                                    } else if (Global.getRole() == 0 && call_status == 0) {
                                                        UtilsSnack.getInstance(activity).showError("当前疏解师正在休息中，请稍后拨打！");
                                                    } else if (Global.getRole() == 0 && call_status == 3) {
                                                        UtilsSnack.getInstance(activity).showError("当前疏解师正在疏解中，请稍后拨打！");
                                                    } else if (Global.getRole() == 1) {
                                                        showLoading();
                                                        String logString = "";
                                                        if (callType == 2) {
                                                            logString = getPresenter().orderDetailCallPhoneNew(3, userId, orderId, "2", "");
                                                        } else if (callTypeSecond == 3 || callType == 3) {
                                                            logString = getPresenter().orderDetailCallPhoneNew(9, userId, orderId, "3", "");
                                                        }
                                                        logParameter("call", logString);
                                                    }
                                                }
                                                break;
                                            case 1:
                                                // Index 1 closes the dialog if it is open and opens
                                                // CallPhoneActivity.
                                                outLog();
                                                if (phoneDialog != null && phoneDialog.isShowing()) {
                                                    phoneDialog.dismiss();
                                                }
                                                CallPhoneActivity.launch(context, userId, orderId);
                                                break;
                                        }
                                    }
                                });
                            }

                            // Opens the dialog automatically only for role 0, with call time left,
                            // and when CHAT_STATUE is 0 or 1. The isShowing check stops a second
                            // show.
                            if (modelfromJson1.getData().getCan_call_time() > 0 && Global.getRole() == 0 && (CHAT_STATUE == 1 || CHAT_STATUE == 0)) {
                                if (callType == 1) {
                                    if (!phoneDialogTencent.isShowing()) {
                                        phoneDialogTencent.show();
                                    }
                                } else {
                                    if (!phoneDialog.isShowing()) {
                                        phoneDialog.show();
                                    }
                                }

                            }
                            // Closing the dialog asks for the time again with tag 4, so the
                            // minutes shown stay current.
                            if (callType == 1) {
                                phoneDialogTencent.setSoulDialogDismissListener(new SoulDialogDismissListener<Integer>() {

                                    @Override
                                    public void onDismiss(Integer entity) {
                                        getPresenter().getTimeLeave(4, userId);
                                    }
                                });
                            } else {
                                phoneDialog.setSoulDialogDismissListener(new SoulDialogDismissListener<Integer>() {
                                    @Override
                                    public void onDismiss(Integer entity) {
                                        getPresenter().getTimeLeave(4, userId);
                                    }
                                });
                            }
                            break;
                        case 10:
                            // Type 10 counts down to end_time in epoch seconds. For example,
                            // end_time equal to now plus 125 gives leftSecond 125 and starts the
                            // ticking display; a past end_time just restores the operation bar.
                            long startTime = System.currentTimeMillis() / 1000;
                            if (startTime < modelfromJson1.getData().getEnd_time()) {
                                llTimeLayout.setVisibility(View.VISIBLE);
                                llOperateLayout.setVisibility(View.GONE);
                                leftSecond = modelfromJson1.getData().getEnd_time() - startTime;
                                startCount();
                                //倒计时
                            } else {
                                llTimeLayout.setVisibility(View.GONE);
                                llOperateLayout.setVisibility(View.VISIBLE);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                }
                break;
            case 2:
                // Tag 2 gets an already parsed object, not a JSON string like the other tags.
                CounselorStatueRequest counselorStatueRequest = (CounselorStatueRequest) object;
                if ("002".equals(counselorStatueRequest.getCode())) {
                    openCall = (counselorStatueRequest.getList().getCall().getOpen() == 4) ? true : false;
                    callFree = counselorStatueRequest.getList().getCall().getFee();
                    openDate = (counselorStatueRequest.getList().getDate().getOpen() == 4) ? true : false;
                    dateFree = counselorStatueRequest.getList().getDate().getFee();
                }
                break;
            // Tag 3: on code "002" the in-app variant closes its dialogs and shows the countdown
            // dialog, created on first use; the plain variant moves its dialog to state 2. A null
            // parse result shows nothing.
            case 3: {
                showSuccess();
                BaseEntity baseEntity = UtilsGson.getModelfromJson((String) object, BaseEntity.class);
                if (baseEntity != null) {
                    if (baseEntity.getCode().equals("002")) {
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
                            phoneDialog.initStatue(2);
                        }
                    } else {
                        UtilsSnack.getInstance(activity).showError(baseEntity.getMsg());
                    }
                }
                break;
            }
            case 4:
                //倒计时
                OrderLeaveTimeRequest modelfromJson12 = UtilsGson.getModelfromJson((String) object, OrderLeaveTimeRequest.class);
                if (UtilsGson.isSuccess(modelfromJson12)) {
                    orderType = modelfromJson12.getData().getType() + "";
                    switch (modelfromJson12.getData().getType()) {
                        case 8:
                        case 9:
                            if (modelfromJson12.getData().getCan_call_time() > 0) {
                                timeDuration = modelfromJson12.getData().getCan_call_time();
                                if (callType == 1) {
                                    phoneDialogTencent.updateMsg("有效期至" + UtilsDate.getDateMinutePhp(modelfromJson12.getData().getEnd_time()), modelfromJson12.getData().getCan_call_time());
                                } else {
                                    phoneDialog.updateMsg("有效期至" + UtilsDate.getDateMinutePhp(modelfromJson12.getData().getEnd_time()), modelfromJson12.getData().getCan_call_time());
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
                    break;
                }
                break;
            case 5:
                break;
            // Tag 6 is sent only after the IM blacklist add succeeded, so isBlack becomes true
            // only when both the IM and the backend add succeed.
            case 6: {
                BaseEntity baseEntity = UtilsGson.getModelfromJson((String) object, BaseEntity.class);
                if (UtilsGson.isSuccess(baseEntity)) {
                    isBlack = true;
                    UtilsSnack.getInstance(activity).showSuccess("对方已经移入您的黑名单");
                } else {
                    UtilsSnack.getInstance(activity).showSuccess("操作失败");
                }
                break;
            }
            // Tag 7 mirrors tag 6 for removal; it runs after the IM removal succeeded.
            case 7: {
                BaseEntity baseEntity = UtilsGson.getModelfromJson((String) object, BaseEntity.class);
                if (UtilsGson.isSuccess(baseEntity)) {
                    isBlack = false;
                    UtilsSnack.getInstance(activity).showSuccess("对方已从您的黑名单中移除");
                } else {
                    UtilsSnack.getInstance(activity).showSuccess("操作失败");
                }
                break;
            }
            case 8: {
                //对方是否正可以通话
                showSuccess();
                BaseEntity baseEntity = UtilsGson.getModelfromJson((String) object, BaseEntity.class);
                if (baseEntity != null) {

                    // On success the in-app variant stores the peer in Global and sends the
                    // AUDIO_INVITATION custom message; RoomActivity opens from that send's success
                    // callback. The plain variant only moves its dialog to state 2.
                    if (baseEntity.getCode().equals("002")) {
                        L.i("res", "调用借口call请求通话成功！");
                        if (callType == 1) {
                            //发送自定义语音电话消息，发送成功后跳转RoomActivity
                            phoneDialogTencent.dismiss();
                            if (phoneDialogSpecial != null) {
                                phoneDialogSpecial.dismiss();
                            }
                            Global.setFromUserIdIM(userId);
                            // Reads userInfo for the text, so it needs a successful tag 0 reply.
                            sendMsgAudio(userId, "AUDIO_INVITATION", "邀请" + userInfo.getUser_name() + "用户1通话");
                        } else {
                            phoneDialog.initStatue(2);
                        }
                    } else {
                        UtilsSnack.getInstance(activity).showError(baseEntity.getMsg());
                    }
                }
                break;
            }
            case 9:
                showSuccess();
                // Tag 9 chooses by call type: in-app with secondary 2 shows the countdown dialog;
                // in-app with secondary 3 or plain type 3 stores the virtual number and asks for
                // CALL_PHONE so doWhat case 6 dials it; plain type 2 moves its dialog to state 2.
                CallRequest callRequest = UtilsGson.getModelfromJsonToast((String) object, CallRequest.class);
                if (callRequest != null) {
                    if (callRequest.getCode().equals("002")) {
                        if (callType == 1 && callTypeSecond == 2) {
                            phoneDialogTencent.dismiss();
                            if (phoneDialogSpecial != null) {
                                phoneDialogSpecial.dismiss();
                            }
                            if (phoneCountDownDialog == null) {
                                phoneCountDownDialog = new PhoneCountDownDialog(context);
                            }
                            phoneCountDownDialog.show();
                        } else if (callType == 1 && callTypeSecond == 3) {
                            phoneDialogTencent.dismiss();
                            if (phoneDialogSpecial != null) {
                                phoneDialogSpecial.dismiss();
                            }
                            doType = 6;
                            phoneNumber = callRequest.getData().getVirtual_number();
                            requestPermission(Manifest.permission.CALL_PHONE);
                        } else if (callType == 2) {
                            phoneDialog.dismiss();
                            phoneDialog.initStatue(2);
                        } else if (callType == 3) {
                            phoneDialog.dismiss();
                            doType = 6;
                            phoneNumber = callRequest.getData().getVirtual_number();
                            requestPermission(Manifest.permission.CALL_PHONE);
                        }
                    } else {
                        UtilsSnack.getInstance(activity).showError(callRequest.getMsg());
                    }
                } else {
                    // A failed parse gives null, and the loading state is ended here.
                    hideLoading();
                }
                break;
            case 10: {
                BaseEntity baseEntity = UtilsGson.getModelfromJson((String) object, BaseEntity.class);
                // Once the backend has acknowledged the call end, later idle phone states and
                // onResume stop reporting it again.
                if (UtilsGson.isSuccess(baseEntity)) {
                    isCallIng = false;
                }
                break;
            }
            case 12:
                try {
                    // Tag 12 returns the Alipay order string. A parse failure is passed to
                    // handlerError with the raw reply.
                    PayZfbRequest payZfbRequest = (PayZfbRequest) UtilsGson.jsonToBean((String) object, PayZfbRequest.class);
                    if ("002".equals(payZfbRequest.getCode())) {
                        initZfbPay(payZfbRequest.getData().getPay_result());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UtilsGson.handlerError((String) object);
                }
                break;
            case 13:
                try {
                    PayWxResult payWxResult = (PayWxResult) UtilsGson.jsonToBean((String) object, PayWxResult.class);
                    if ("002".equals(payWxResult.getCode())) {
                        PayWxResult.DataBean.PayResultBean payRes = payWxResult.getData().getPay_result();
                        // The WeChat request starts only when appid, noncestr, partnerid, prepayid
                        // and sign are all present; timestamp and package are not checked.
                        if (payRes != null && payRes.getAppid() != null && payRes.getNoncestr() != null && payRes.getPartnerid() != null && payRes.getPrepayid() != null && payRes.getSign() != null) {
                            getPrepareOrder(payRes);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UtilsGson.handlerError((String) object);
                }
                break;
            case 14:
                OrderCheckRequest orderCheckRequest = UtilsGson.getModelfromJson((String) object, OrderCheckRequest.class);
                // After a confirmed payment, onResume is called to run its time query again, so
                // the screen shows the new order's state.
                if ("002".equals(orderCheckRequest.getCode())) {
                    UtilsToast.showToast("下单成功");
                    Bundle b = new Bundle();
                    b.putInt("chat_statue", 1);
                    onResume();
                } else {
                    //支付失败！
                    UtilsSnack.getInstance(activity).showError("支付失败！");
                }
                break;
            case 15:
                try {
                    OrderRequest modelfromJsonToast = UtilsGson.getModelfromJsonToast((String) object, OrderRequest.class);
                    if (UtilsGson.isSuccess(modelfromJsonToast)) {
                        // The new order id replaces orderId before the invitation message is sent,
                        // so that message carries it.
                        orderId = modelfromJsonToast.getData().getOrder_info().getId() + "";
                        sendOrderCustomer(orderTypeSend, orderId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UtilsGson.handlerError((String) object);
                }
                break;
            case 16:
                CounselorDetailNewRequest counselorDetailNewRequest = UtilsGson.getModelfromJson((String) object, CounselorDetailNewRequest.class);
                if (UtilsGson.isSuccess(counselorDetailNewRequest)) {
                    // Rounds the own fee for the invitation dialog; for example 49.6 becomes "50".
                    orderPleaseDialog.setPrice15(Math.round((counselorDetailNewRequest.getData().getUser_info().getMediate_fee())) + "");
                }
                break;
        }
    }

    /**
     * Refreshes state each time the screen returns: order time (tag 1) unless the current phone
     * dialog is showing, leaving any audio room, and reporting a dialed call that has ended.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // For the peer stored as "talent_info_user_id", the header action and all order bars are
        // hidden and no time is requested.
        if (userId.equals(UtilsSp.getData(context, "talent_info_user_id", ""))) {
            rlHeadRight.setVisibility(View.GONE);
            llStatueLayout.setVisibility(View.GONE);
            llOperateLayout.setVisibility(View.GONE);
            llTimeLayout.setVisibility(View.GONE);
        } else {
            if (callType == 1) {
                // The two conditions together request the time when the dialog does not exist or
                // is not visible, so an open dialog is not rebuilt underneath the user.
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
        // Leaves an in-app audio room still open when returning from RoomActivity.
        if (ILiveRoomManager.getInstance().isEnterRoom()) {
            ILiveRoomManager.getInstance().quitRoom();
        }
        // Reports the end only if the last phone state seen was idle, so a call still ringing or
        // off hook is not ended.
        if (isCallIng && callPhoneStatue == 0) {
            //通知后台通话结束
            getPresenter().callEndUpload(userId, 10);
        }
    }

    /**
     * 0--刷新倒计时，1--播放结束提示音，2--取消通话计时
     */
    @SuppressLint ("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    // The Timer decrements leftSecond before posting, so the value can drop below
                    // zero. It is clamped, the timer stops, the countdown bar gives way to the
                    // operation bar and the end dialog shows; updateTime still runs and displays
                    // 00:00.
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
                        // MediaPlayer.create already returns a prepared player, so prepare can
                        // throw IllegalStateException. It is caught so start still runs.
                        mediaPlayer.prepare();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mediaPlayer.start();
                    break;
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
     * 开启计时
     */
    private void startCount() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                leftSecond--;
                android.os.Message message = new android.os.Message();
                message.what = 0;
                // Only the what value 0 is posted; the Message object built above is not sent
                // itself.
                handler.sendEmptyMessage(message.what);
            }
        }, 0, 1000);
    }

    /**
     * 更新倒计时
     *
     * @param time
     */
    private void updateTime(long time) {
        // Splits seconds into two-digit fields; 125 gives "02" and "05". Minutes above 99 show
        // three digits.
        long minute = time / 60;
        long second = time % 60;
        tvTimeMinute.setText(String.format("%02d", minute));
        tvTimeSecond.setText(String.format("%02d", second));
    }

    /**
     * Views bound by ButterKnife from activity_chat; the ids listed in onViewClicked route clicks
     * to it.
     */
    @BindView (R.id.head_back)
    RelativeLayout headBack;
    @BindView (R.id.head_title)
    TextView headTitle;
    @BindView (R.id.iv_head_right_img)
    ImageView ivHeadRightImg;
    @BindView (R.id.rl_head_right)
    RelativeLayout rlHeadRight;
    @BindView (R.id.ll_call)
    LinearLayout llQingsuTxt;
    @BindView (R.id.ll_select_msg)
    LinearLayout llSelectMsg;
    @BindView (R.id.ll_place_order)
    LinearLayout llPlaceOrder;
    @BindView (R.id.ll_please_help)
    LinearLayout llPleaseHelp;
    @BindView (R.id.ll_please_order)
    LinearLayout llPleaseOrder;
    @BindView (R.id.tv_source)
    TextView tvSource;
    @BindView (R.id.iv_title_statue)
    ImageView ivStatue;
    @BindView (R.id.tv_title_statue)
    TextView tvStatue;
    @BindView (R.id.ll_statue)
    LinearLayout llStatueLayout;

    @BindView (R.id.ll_time_layout)
    RelativeLayout llTimeLayout;
    @BindView (R.id.ll_time_show_layout)
    LinearLayout llTimeShowLayout;
    @BindView (R.id.tv_time_minute)
    TextView tvTimeMinute;
    @BindView (R.id.tv_time_second)
    TextView tvTimeSecond;
    @BindView (R.id.tv_alert_end)
    TextView tvAlertEnd;
    @BindView (R.id.ll_operate_layout)
    LinearLayout llOperateLayout;
    @BindView (R.id.ll_admire)
    LinearLayout llAdmire;

    /**
     * Wires callbacks on the popups and dialogs built in initView, the phone-state listener, the
     * order invitation and the payment choice. The WeChat API is created here before payDialog can
     * use it.
     */
    @Override
    public void initListener() {
        super.initListener();
        // Role 0 popup: 0 opens the order center; 1 opens the profile (the user page when logged
        // in with a non-zero role, else the counselor page); 2 asks for CALL_PHONE and then opens
        // the service chat (doType 0); 3 and 4 add to or remove from the blacklist, checked
        // against isBlack.
        chatChoicePopup.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<Integer>() {
            @Override
            public void clickSend(int b, Integer value) {
                outLog();
                switch (b) {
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
                        doType = 0;
                        requestPermission(Manifest.permission.CALL_PHONE);
                        break;
                    case 3:
                        if (!isBlack) {
                            blackNameDialog.show();
                            chatBlackNamePopup.dismiss();
                        } else {
                            chatBlackNamePopup.dismiss();
                            UtilsSnack.getInstance(activity).showWaring("对方已在您的黑名单当中!");
                        }
                        break;
                    case 4:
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
        // Popup for the other roles: 0 asks to add to the blacklist and 1 to remove, each first
        // checked against isBlack.
        chatBlackNamePopup.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<Integer>() {
            @Override
            public void clickSend(int b, Integer value) {
                switch (b) {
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
                // The IM blacklist is changed first; only on success does tag 6 update the
                // backend. An IM error shows the failure text and leaves isBlack unchanged.
                TIMFriendshipManager.getInstance().addBlackList(Arrays.asList(userId), new TIMValueCallBack<List<TIMFriendResult>>() {
                    @Override
                    public void onError(int i, String s) {
                        UtilsSnack.getInstance(activity).showSuccess("操作失败");
                    }

                    @Override
                    public void onSuccess(List<TIMFriendResult> timFriendResults) {
                        getPresenter().addBlack(6, userId);
                    }
                });
            }
        });
        blackNameRemoveDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal follows the same order, IM first and then tag 7.
                TIMFriendshipManager.getInstance().delBlackList(Arrays.asList(userId), new TIMValueCallBack<List<TIMFriendResult>>() {
                    @Override
                    public void onError(int i, String s) {
                        UtilsSnack.getInstance(activity).showSuccess("操作失败");
                    }

                    @Override
                    public void onSuccess(List<TIMFriendResult> timFriendResults) {
                        getPresenter().delBlack(7, userId);
                    }
                });
            }
        });
        phoneReceiverHelper.setOnListener(new PhoneReceiver.OnPhoneListener() {
            @Override
            public void onPhoneOutCall() {
                L.i("去电");
            }

            @Override
            public void onPhoneStateChange(int state) {
                L.i("电话状态监听----" + state);
                // Stored for the idle check in onResume.
                callPhoneStatue = state;
                switch (state) {
                    case 0:
                        L.i("电话状态----空闲状态");
                        // Idle after the dialer was opened means the call is over, so the backend
                        // is told once through tag 10.
                        if (isCallIng) {
                            //通知后台通话结束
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
        orderPleaseDialog.setDialogInterface(new DialogInterface2() {
            @Override
            public void clickSend(int a, Object b, Object c) {
                // a is the order type, b the price text and c an int count. They are kept for the
                // invitation text, and the order is created under tag 15, whose reply sends the
                // invitation.
                orderTypeSend = a + "";
                orderPriceSend = (String) b;
                getPresenter().createOrderSelf(15, a + "", Global.getUserInfoBeanX().getUser_id(), userId, (int) c + "", (String) b);
                showLoading();
                orderPleaseDialog.dismiss();
            }
        });
        initWXSdk();
        payDialog = new PayStyleDialog(context);
        payDialog.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<Integer>() {
            @Override
            public void clickSend(int b, Integer value) {
                switch (value) {
                    case 0:
                        isWx = false;
                        doType = 7;
                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                        break;
                    case 1:
                        // Option 1 needs the WeChat app. Both options store the channel and ask
                        // for READ_PHONE_STATE with doType 7; doWhat then requests the payment
                        // order.
                        if (!api.isWXAppInstalled() || !api.isWXAppInstalled()) {
                            UtilsSnack.getInstance(activity).showError("您未安装微信！");
                            return;
                        }
                        isWx = true;
                        doType = 7;
                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                        break;
                }
            }
        });
    }


    @OnClick ({R.id.head_back, R.id.ll_please_order, R.id.ll_select_msg, R.id.ll_call, R.id.ll_place_order, R.id.ll_please_help, R.id.rl_head_right, R.id.ll_admire})
    public void onViewClicked(View view) {
        // Click handler for the header and toolbar buttons bound in the annotation.
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.ll_please_order:
                logParameter("whisper_invite_order");
                orderPleaseDialog.show();
                break;
            case R.id.ll_select_msg:
                // The profile page opens only when UtilsIntent.isLoad allows it; the same gate
                // guards the call and order buttons.
                if (UtilsIntent.isLoad(context)) {
                    UserMsgShowActivity.launch(context, userId);
                }
                break;
            case R.id.ll_call:
                if (UtilsIntent.isLoad(context)) {
                    // Shows whichever phone dialog callType selects, once a tag 1 reply has built
                    // it.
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
            case R.id.ll_place_order:
                outLog();
                if (UtilsIntent.isLoad(context)) {
                    // A running weekly ("13") or monthly ("14") package blocks a new order with a
                    // warning; any other type opens the order page.
                    if ("13".equals(orderType)) {
                        UtilsSnack.getInstance(activity).showWaring("你当前处于包周服务有效期内，请先完成当前订单后，再进行下单。");
                    } else if ("14".equals(orderType)) {
                        UtilsSnack.getInstance(activity).showWaring("你当前处于包月服务有效期内，请先完成当前订单后，再进行下单。");
                    } else {
                        NewOrderActivity.launch(context, userId, true);
                    }
                }
                break;
            case R.id.ll_please_help:
                // Role 1 sends the help-recommendation message. Other roles open the service chat
                // with the counselor's id, name, price and phone, which needs userInfo from tag 0.
                if (Global.getRole() == 1) {
                    sendPleaseHelp();
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("咨询师id", userId);
                    map.put("咨询师名字", UtilsString.showChoice(userInfo.getTrue_name(), userInfo.getUser_name()));
                    map.put("咨询师咨询价格", " " + userInfo.getMediate_fee() + "/15分钟");
                    map.put("咨询师咨询电话", "" + userInfo.getMobile());
                    UtilsChat.startServerChatHelp(context, rxPermissions, map);
                }
                break;

            case R.id.rl_head_right:
                // Role 0 uses the choice popup and other roles the blacklist popup; isBlack
                // decides whether the title offers adding or removing.
                if (Global.getRole() == 0) {
                    if (!isBlack) {
                        chatChoicePopup.setShowTitle(true, "拉入黑名单");
                        chatChoicePopup.showAsDropDown(rlHeadRight);
                    } else {
                        chatChoicePopup.setShowTitle(false, "移除黑名单");
                        chatChoicePopup.showAsDropDown(rlHeadRight);
                    }
                } else {
                    if (!isBlack) {
                        chatBlackNamePopup.setShowTitle(true, "拉入黑名单");
                        chatBlackNamePopup.showAsDropDown(rlHeadRight);
                    } else {
                        chatBlackNamePopup.setShowTitle(false, "移除黑名单");
                        chatBlackNamePopup.showAsDropDown(rlHeadRight);
                    }
                }
                break;
            case R.id.ll_admire:
                //打开欣赏界面
                AdmireActivity.launch(context, userId, "2");
                break;
        }
    }

    /**
     * Continues the action stored in doType after a permission is granted. Cases 1 to 4 each move
     * doType one step and ask for the next permission (storage, audio, camera, wake lock); case 5
     * sends the tag 8 call check. For example, doType 1 set by the call button ends, after five
     * grants, at the tag 8 request.
     */
    @Override
    @SuppressLint ("MissingPermission")
    public void doWhat() {
        super.doWhat();
        switch (doType) {
            case 0:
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
                //发送通话请求
                getPresenter().orderDetailCallPhoneNew(8, userId, orderId, "");
                break;
            case 6:
                // ACTION_DIAL only opens the dialer with the number filled in. isCallIng is set
                // first, so the phone listener and onResume report the call end afterwards.
                if (TextUtils.isEmpty(phoneNumber)) {
                    return;
                }
                isCallIng = true;
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
                break;
            case 7:
                showLoading();
                // Uses the order type and id from the accepted invitation in userMsgChatDao, set
                // by event 28.
                getPresenter().payRequest(isWx ? 13 : 12, userMsgChatDao.getCus_order_type(), userMsgChatDao.getCus_order_id(), isWx ? "2" : "1");
                break;
        }
    }

    @Override
    public void permissionRefuse() {
        super.permissionRefuse();
        // A refused audio (doType 3) or camera (doType 4) permission moves doType forward and logs
        // it but asks for nothing more, so the call chain stops there.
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
    public void onRetry() {

    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultFailure(String s) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_chat;
    }

    /**
     * Handles bus events: 5, 6 and 7 are WeChat pay success, cancel and failure; 28 is a reply to
     * an order invitation row; 37 redraws the list; 40 opens the service chat.
     */
    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        switch (event.getCode()) {
            case 5:
                // Confirms the WeChat payment with tag 14 and channel "2".
                getPresenter().payCheck(14, orderId, "2");
                break;
            case 6:
                UtilsSnack.getInstance(activity).showError("您取消了支付！");
                break;
            case 7:
                UtilsSnack.getInstance(activity).showError("微信支付失败！");
                break;
            case 28:
                if (event.getData() instanceof MsgShowChatDao) {
                    MsgShowChatDao msgShowChatDao = (MsgShowChatDao) event.getData();
                    // cus_status "1" accepts: the invitation is kept for payment and orderId is
                    // taken from it before the reply message is sent. "2" sends a refusal; "3"
                    // only redraws the rows.
                    if (msgShowChatDao.getCus_status().equals("1")) {
                        userMsgChatDao = msgShowChatDao;
                        orderId = userMsgChatDao.getCus_order_id();
                        //同意疏解邀请
                        sendMsgOrder("1", "订单邀请", msgShowChatDao.getCus_uniq_id());
                        adapter.notifyDataSetChanged();
                    } else if (msgShowChatDao.getCus_status().equals("2")) {
                        logParameter("whisper_invite_order_refuse");
                        //拒绝疏解邀请
                        sendMsgOrder("2", "订单邀请被拒绝", msgShowChatDao.getCus_uniq_id());
                        adapter.notifyDataSetChanged();
                    } else if (msgShowChatDao.getCus_status().equals("3")) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 37:
                adapter.notifyDataSetChanged();
                break;
            case 40:
                // Role 0 sends the counselor's details; other roles send only the user's id and
                // name. Both read userInfo.
                if (Global.getRole() == 0) {
                    Map<String, String> map = new HashMap<>();
                    map.put("咨询师id", userId);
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
        }
    }

    /**
     * Sends the in-app call invitation as a custom IM element whose data is the identifier, whose
     * ext is the current millisecond time and whose desc is the text. Offline push is on, so the
     * peer is notified when the app is not running.
     */
    private void sendMsgAudio(String userId, String indentify, String mesText) {
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId);
        TIMMessage msg = new TIMMessage();
        final TIMCustomElem elem = new TIMCustomElem();       //自定义的消息内容
        elem.setData(indentify.getBytes());
        String time = System.currentTimeMillis() + "";
        elem.setExt(time.getBytes());
        elem.setDesc(mesText);
        // A non-zero result means the element could not be added, and nothing is sent.
        if (msg.addElement(elem) != 0) {
            return;
        }
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings(); //离线推送的消息配置
        settings.setEnabled(true);
        settings.setDescr("来自：" + (TextUtils.isEmpty(Global.getUserInfoBean().getName()) ? Global.getUserInfoBean().getNickname() : Global.getUserInfoBean().getName()));
        settings.setExt(time.getBytes());
        TIMMessageOfflinePushSettings.AndroidSettings timAndroidSettings = new TIMMessageOfflinePushSettings.AndroidSettings(); //android特有推送配置。
        timAndroidSettings.setTitle("语音电话邀请");     // 通知栏 title
        timAndroidSettings.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Normal); // 通知栏是否可清除  Normal 可以， Strong 不可以
        timAndroidSettings.setSound(Uri.parse("android.resource://" + getPackageName() + "/2131558400"));
        settings.setAndroidSettings(timAndroidSettings);
        TIMMessageOfflinePushSettings.IOSSettings timIOSSettings = new TIMMessageOfflinePushSettings.IOSSettings();
        timIOSSettings.setBadgeEnabled(true);
        timIOSSettings.setSound(TIMMessageOfflinePushSettings.IOSSettings.NO_SOUND_NO_VIBRATION);
        timIOSSettings.setSound("/path/to/sound/file");    //设置apns铃声文件路径

        msg.setOfflinePushSettings(settings);
        // On success RoomActivity opens with the call time and order id and the dialog closes. On
        // error the failure is reported through callStatueUpload with the stored streamId.
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage timMessage) {
                hideLoading();
                RoomActivity.launch(context, Global.getUserInfoBean().getUserId(), true, userInfo, timeDuration, orderId);
                phoneDialogTencent.dismiss();
            }

            @Override
            public void onError(int i, String s) {
                L.i("code========" + i + "        desc======" + s);
                UtilsToast.showToast("请稍后重试！");
                getPresenter().callStatueUpload(Global.getFromUserIdIM(), "3", streamId, 9999);
            }
        });
    }

    /**
     * 同意不同意预约
     *
     * @param status       订单邀请状态
     * @param mesText      消息描述
     * @param yourStreamId 订单邀请消息的唯一id
     */
    private void sendMsgOrder(String status, String mesText, String yourStreamId) {
        // Replies to an order invitation with a custom element holding the JSON of a record with
        // the status, the invitation's unique id, the sender id and the order type marker.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId);
        TIMMessage msg = new TIMMessage();
        msg.setTimestamp(System.currentTimeMillis());
        final TIMCustomElem elem = new TIMCustomElem();       //自定义的消息内容
        MsgShowChatDao msgShowChatDao = new MsgShowChatDao();
        msgShowChatDao.setCus_status(status);
        msgShowChatDao.setCus_uniq_id(yourStreamId);
        msgShowChatDao.setCus_sender_id(userId);
        msgShowChatDao.setCus_type("CUSTOMMSG_TYPE_ORDER");
        elem.setData(UtilsGson.gsonToStr(msgShowChatDao).getBytes());
        elem.setDesc(mesText);
        if (msg.addElement(elem) != 0) {
            return;
        }
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings(); //离线推送的消息配置
        settings.setEnabled(true);
        settings.setDescr(mesText);
        TIMMessageOfflinePushSettings.AndroidSettings timAndroidSettings = new TIMMessageOfflinePushSettings.AndroidSettings(); //android特有推送配置。
        timAndroidSettings.setTitle("订单邀请");     // 通知栏 title
        timAndroidSettings.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Normal); // 通知栏是否可清除  Normal 可以， Strong 不可以
        timAndroidSettings.setSound(Uri.parse("android.resource://" + getPackageName() + "/2131558400"));
        settings.setAndroidSettings(timAndroidSettings);
        TIMMessageOfflinePushSettings.IOSSettings timIOSSettings = new TIMMessageOfflinePushSettings.IOSSettings();
        timIOSSettings.setBadgeEnabled(true);
        timIOSSettings.setSound(TIMMessageOfflinePushSettings.IOSSettings.NO_SOUND_NO_VIBRATION);
        timIOSSettings.setSound("/path/to/sound/file");    //设置apns铃声文件路径
        msg.setOfflinePushSettings(settings);
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage timMessage) {
                hideLoading();
                adapter.notifyDataSetChanged();
                // Acceptance of a package invitation (type above 12, with an orderId) opens the
                // payment dialog; other accepted types open the order page. A refusal only
                // redraws.
                switch (status) {
                    case "1":
                        if (!TextUtils.isEmpty(orderId) && Integer.valueOf(userMsgChatDao.getCus_order_type()) > 12) {
                            payDialog.show();
                        } else {
                            NewOrderActivity.launch(context, userId, true);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case "2":
                        adapter.notifyDataSetChanged();
                        List<MsgShowChatDao> all = DataSupport.findAll(MsgShowChatDao.class);
                        int size = all.size();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(int i, String s) {
                hideLoading();
                UtilsToast.showToast("请稍后重试！");
            }
        });
    }

    /**
     * 发送推荐助理消息
     *
     * @param mesText 消息描述
     */
    private void sendMsgHelp(String mesText) {
        // Sends a help-recommendation record as a custom element, with offline push using the
        // given text. Errors are ignored.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId);
        TIMMessage msg = new TIMMessage();
        msg.setTimestamp(System.currentTimeMillis());
        final TIMCustomElem elem = new TIMCustomElem();       //自定义的消息内容
        TimHelpDao timHelpDao = new TimHelpDao(Global.getUserInfoBeanX().getUser_id() + System.currentTimeMillis() / 1000, "疏解师向你推荐了疏解助理，请点击和疏解助理联系。", "0", "CUSTOMMSG_TYPE_HELP");
        elem.setData(UtilsGson.gsonToStr(timHelpDao).getBytes());
        elem.setDesc(mesText);
        if (msg.addElement(elem) != 0) {
            return;
        }
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings(); //离线推送的消息配置
        settings.setEnabled(true);
        settings.setDescr(mesText);
        TIMMessageOfflinePushSettings.AndroidSettings timAndroidSettings = new TIMMessageOfflinePushSettings.AndroidSettings(); //android特有推送配置。
        timAndroidSettings.setTitle("推荐助理");     // 通知栏 title
        timAndroidSettings.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Normal); // 通知栏是否可清除  Normal 可以， Strong 不可以
        timAndroidSettings.setSound(Uri.parse("android.resource://" + getPackageName() + "/2131558400"));
        settings.setAndroidSettings(timAndroidSettings);
        TIMMessageOfflinePushSettings.IOSSettings timIOSSettings = new TIMMessageOfflinePushSettings.IOSSettings();
        timIOSSettings.setBadgeEnabled(true);
        timIOSSettings.setSound(TIMMessageOfflinePushSettings.IOSSettings.NO_SOUND_NO_VIBRATION);
        timIOSSettings.setSound("/path/to/sound/file");    //设置apns铃声文件路径
        msg.setOfflinePushSettings(settings);
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage timMessage) {
                hideLoading();
                UtilsSnack.getInstance(activity).showSuccess("发送成功！");
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * Builds an order-invitation record, saves it locally, and returns a custom element whose data
     * is its JSON.
     */
    private TIMCustomElem createOrderElem() {
        TIMCustomElem elem = new TIMCustomElem();
        MsgShowChatDao msgShowChatDao = new MsgShowChatDao(Global.getUserInfoBeanX().getUser_id() + System.currentTimeMillis() / 1000, "订单邀请", "0", "CUSTOMMSG_TYPE_ORDER", userId);
        msgShowChatDao.save();
        elem.setData(UtilsGson.gsonToStr(msgShowChatDao).getBytes());
        return elem;
    }

    /**
     * 本地更新会话信息，并判断是否还需要保存
     *
     * @return
     */
    private boolean isNeedUpdateDb() {
        daoNew = new TimConversationDao(userId, UtilsString.showChoice(userInfo.getTrue_name(), userInfo.getUser_name()), UtilsString.showChoice(userInfo.getReal_logo(), userInfo.getLogo()));
        List<TimConversationDao> timConversationDaos = DataSupport.where("identify = ?", userId).find(TimConversationDao.class);
        if (timConversationDaos == null || timConversationDaos.size() == 0) {
            return true;
        } else {
            TimConversationDao timConversationDao = timConversationDaos.get(0);
            if (timConversationDao != null) {
                if (daoNew.compareTo(timConversationDao) == 1) {
                    //都不需要更新本地数据库
                    return false;
                } else {
                    //更新数据
                    DataSupport.deleteAll(TimConversationDao.class, "identify = ?", userId);
                    daoNew.save();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Fills a WeChat PayReq from the server's fields and sends it on a new thread; the outcome
     * comes back as events 5, 6 or 7.
     */
    private void getPrepareOrder(PayWxResult.DataBean.PayResultBean payRes) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = payRes.getAppid();
                req.partnerId = payRes.getPartnerid();
                req.prepayId = payRes.getPrepayid();
                req.nonceStr = payRes.getNoncestr();
                req.timeStamp = String.valueOf(payRes.getTimestamp());
                req.packageValue = payRes.getPackageX();
                req.sign = payRes.getSign();
                api.sendReq(req);
            }
        }).start();
    }

    /**
     * 支付宝相关
     *
     * @param order
     */
    private void initZfbPay(String order) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a worker thread. A fixed
        // gateway prefix is stripped from the order string before it is passed in, and the result
        // map is posted to mHandler with SDK_PAY_FLAG.
        payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(order.replace("https://openapi.alipay.com/gateway.do?", ""), false);

                android.os.Message msg = new android.os.Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Creates and registers the WeChat API object that the pay dialog and getPrepareOrder use; it
     * must run before either of them.
     */
    private void initWXSdk() {
        //微信支付
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 构建包含双方用户信息（id、名字、头像）的自定义Elem 消息。
     *
     * @return
     */
    private TIMCustomElem createUserInfoElem() {
        TIMCustomElem timCustomElem = new TIMCustomElem();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("identifyMe", Global.getUserInfoBeanX().getUser_id());
            jsonObject.put("nameMe", UtilsString.showChoice(Global.getUserInfoBeanX().getTrue_name(), Global.getUserInfoBeanX().getUser_name()));
            jsonObject.put("avatarMe", UtilsString.showChoice(Global.getUserInfoBeanX().getReal_logo(), Global.getUserInfoBeanX().getLogo()));
            jsonObject.put("identifyOther", userInfo.getUser_id());
            jsonObject.put("nameOther", UtilsString.showChoice(userInfo.getTrue_name(), userInfo.getUser_name()));
            jsonObject.put("avatarOther", UtilsString.showChoice(userInfo.getReal_logo(), userInfo.getLogo()));
            timCustomElem.setData(jsonObject.toString().getBytes());
        } catch (JSONException e) {
            Log.d("tencentim", "createUserInfoElem fail" + e.toString());
        }
        return timCustomElem;
    }

}
