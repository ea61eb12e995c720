/*
 * Turns incoming Tencent IM messages into local side effects and chat notifications. The eagerly
 * created singleton registers with MessageEvent, and each TIMMessage passed to update runs through
 * PushNotify. PushNotify keeps only non-muted C2C or group messages from other users. Messages
 * whose first element is custom go to initCustomMsg, which can stop the notification, update order
 * or helper rows through LitePal, post EventBus events and bind or unbind the voice room id held
 * in Global. While the app is not in the foreground, the rest become a notification keyed by the
 * sender's numeric id. contentStr and pushId are instance fields shared across these calls:
 * initCustomMsg may overwrite contentStr before it is shown, and reset cancels whatever pushId was
 * used last.
 */
package com.welmeria.soulmate.tencentim.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.CounselorMainActivity;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.MainActivity;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.MsgShowChatDao;
import com.example.soul_base_library.db.TimHelpDao;
import com.welmeria.soulmate.tencentim.RoomActivity;
import com.welmeria.soulmate.tencentim.model.Message;
import com.welmeria.soulmate.tencentim.model.MessageFactory;
import com.welmeria.soulmate.tencentim.model.UserDto;
import com.welmeria.soulmate.util.NotificationUtils;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.util.UtilsSystem;
import com.example.soul_base_library.utils.UtilsToast;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMGroupReceiveMessageOpt;
import com.tencent.TIMMessage;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.ypy.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 类描述：消息推送工具类
 */
public class PushUtil implements Observer{
    private static final String TAG = "PushUtil";
    /**
     * Counter that only resetPushNum writes, setting it back to zero.
     */
    private static int pushNum = 0;
    /*单例实例*/
    private static PushUtil instance = new PushUtil();
    /**
     * Message rebuilt from the last notified TIMMessage, used to read the trailing custom element
     * carrying the sender profile.
     */
    private Message newMsg;
    /**
     * Notification id, set from the numeric sender id on each background notification; starts at 1
     * and keeps its last value when a sender id does not parse.
     */
    private int pushId = 1;
    private String senderStr;
    /**
     * Notification text: the message summary, or a fixed sentence set by initCustomMsg for order
     * and helper status messages.
     */
    private String contentStr;
    /**
     * Sender profile parsed from the message's last custom element; cleared before each parse.
     */
    UserDto userDto = null;
    /**
     * 构造方法
     * 私有化
     */
    private PushUtil(){
        // Runs once, when the eager instance field is initialised, so the observer is registered a
        // single time per process.
        MessageEvent.getInstance().addObserver(this);
    }

    /**
     * 获取实例
     */
    public static PushUtil getInstance(){
        return instance;
    }


    public static void resetPushNum(){
        pushNum = 0;
    }


    public void reset(){
        NotificationManager mNotificationManager = (NotificationManager) MyApp.getAppContext().
                getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels only the notification with the most recent pushId; notifications posted earlier
        // under other sender ids stay.
        mNotificationManager.cancel(pushId);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Ignores notifications from any other Observable and any argument that is not a
        // TIMMessage.
        if (o instanceof MessageEvent){
            if (arg instanceof TIMMessage){
                TIMMessage msg = (TIMMessage) arg;
                if (msg != null){
                    PushNotify(msg);
                }
            }
        }
    }

    /**
     * 消息推送
     */
    private void PushNotify(TIMMessage msg) {
        if (msg == null) {
            return;
        }
        // Conversation type decides whether a prompt is wanted; system and other conversation
        // types return before any parsing.
        TIMConversationType type = msg.getConversation().getType();

        //C2C(个聊) 和Group(群聊)消息提示
        if (type != TIMConversationType.Group
                && type != TIMConversationType.C2C) {
            return;
        }
        //如果是自己的消息
        if (msg.isSelf()) {
            return;
        }
        //消息免打扰
        if (msg.getRecvFlag() == TIMGroupReceiveMessageOpt.ReceiveNotNotify) {
            // Messages received with the no-notify option in a muted group stop here.
            return;
        }

        //遍历消息体
        for (int i = 0; i < msg.getElementCount(); ++i) {
            TIMElem elem = msg.getElement(i);
        }
        Message message = MessageFactory.getMessage(msg);

        // The first element decides whether the custom-message path runs; a message with no
        // elements would fail here.
        TIMElem timElem = msg.getElement(0);

        // Set before initCustomMsg runs, because that method may replace it with its own order or
        // helper text that the notification then shows.
        contentStr = message != null ? message.getSummary() : null;
        switch (timElem.getType()) {
            case Custom:
                // A true result means the message was consumed (a stale call invite, a call signal
                // from a peer other than the bound room, or a first element that is not custom)
                // and no notification follows.
                if (initCustomMsg(msg)) {
                    return;
                }
                break;
            default:
                break;
        }

        //处于前台时不显示通知
        if (Foreground.get().isForeground()) {

        } else {
            // Only reached in the background; a message MessageFactory cannot map yields no
            // notification.
            if (message == null) {
                return;
            }
            String peer;
            senderStr = message.getSender();

            try {
                // For a sender "10086" the id becomes 10086, so each sender has one notification
                // slot that newer messages replace; a non-numeric sender throws, the exception is
                // logged, and the previous pushId is reused.
                pushId = Integer.valueOf(senderStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Reset so a profile parsed for an earlier message is never shown as the sender of
                // this one.
                userDto = null;
                newMsg = MessageFactory.getMessage(msg);
                if (newMsg != null){
                    if (newMsg.getMessage() != null && newMsg.getMessage().getElementCount() > 1) {
                        // The sender profile is read only when there is more than one element and
                        // the last one is custom; its bytes are decoded as UTF-8 JSON into
                        // UserDto.
                        if (newMsg.getMessage().getElement((int) (newMsg.getMessage().getElementCount() - 1)) instanceof TIMCustomElem) {
                            TIMCustomElem elem = (TIMCustomElem) newMsg.getMessage().getElement((int) (newMsg.getMessage().getElementCount() - 1));
                            String str = new String(elem.getData(), "UTF-8");
                            Gson gson = new Gson();
                            try {
                                userDto = gson.fromJson(new String(elem.getData(), "UTF-8"), UserDto.class);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // When no profile was parsed userDto is still null, this call throws, and the
                // catch below supplies the fixed fallback name instead.
                peer = userDto.getNameMe();
            }catch (Exception e){
                e.printStackTrace();
                peer = "密友";
            }
            // Reuses pushId as the notification id, so a new message from the same sender replaces
            // that sender's earlier notification.
            NotificationUtils.getInstance().showChatNotification(peer, contentStr,pushId);
        }
    }

    /**
     * 提示自定义消息处理
     */
    private boolean initCustomMsg(TIMMessage msg) {

        if (msg.getElement(0) instanceof TIMCustomElem) {
            TIMCustomElem timCustomElem = (TIMCustomElem) msg.getElement(0);
            String str;
            // Decoded with the platform default charset, unlike the UTF-8 decoding used for the
            // sender profile.
            str = new String((timCustomElem).getData());

            try {
                //判断当前的情况  是否正在语音
                // Only the call signals bind the room; order and helper messages leave it alone.
                if (str.startsWith("AUDIO_INVITATION")) {
                    // Room id 0 means no room is bound, so the first call signal binds the room to
                    // its sender's conversation peer.
                    if (Global.getRoomId() == 0) {
                        // The peer must be numeric; otherwise NumberFormatException reaches the
                        // outer catch and the method returns false.
                        Global.setRoomId(Integer.valueOf(msg.getConversation().getPeer()));
                    } else {
                        // While a room is bound, call signals from any other peer are dropped
                        // silently.
                        if (Global.getRoomId() != Integer.valueOf(msg.getConversation().getPeer())) {
                            return true;
                        }
                    }
                }

                TIMCustomElem timCustomElems = (TIMCustomElem) msg.getElement(0);
                if (timCustomElems == null) {
                    return false;
                }

                // The same bytes are decoded again; the branches below test with contains for
                // order and helper payloads but need an exact match for the three call signals.
                String isWhat = new String(timCustomElems.getData());
                if (isWhat.contains("CUSTOMMSG_TYPE_ORDER")) {
                    //自定义消息由订单消息的
                    MsgShowChatDao d = UtilsGson.getModelfromJson(new String(timCustomElems.getData()), MsgShowChatDao.class);
                    if (d != null) {
                        if ("1".equals(d.getCus_status())) {
                            //同意
                            String msgUniqID = msg.getMsgUniqueId();
                            //根据uniqID查询未读条目
                            List<MsgShowChatDao> dd = DataSupport.where("cus_uniq_id = ?", d.getCus_uniq_id()).find(MsgShowChatDao.class);
                            // The stored rows are updated only if at least one row with this
                            // cus_uniq_id exists, and then every such row gets the new status.
                            if (dd != null && dd.size() != 0) {
                                ContentValues values = new ContentValues();
                                values.put("cus_status", "1");
                                DataSupport.updateAll(MsgShowChatDao.class, values, "cus_uniq_id = ?", d.getCus_uniq_id());
                                // Event 37 is posted only when rows were changed, so listeners
                                // refresh after the update has been written.
                                EventBus.getDefault().post(new Event<>(37));
                            }

                            // Overrides the summary so the notification shows this fixed text
                            // instead.
                            contentStr = "用户接受了您的订单";
                        } else if ("2".equals(d.getCus_status())) {
                            //拒绝
                            List<MsgShowChatDao> dMsgSHow = DataSupport.findAll(MsgShowChatDao.class);
                            List<MsgShowChatDao> dd = DataSupport.where("cus_uniq_id = ?",
                                    d.getCus_uniq_id())
                                    .find(MsgShowChatDao.class);
                            if (dd != null && dd.size() != 0) {
                                ContentValues values = new ContentValues();
                                values.put("cus_status", "2");
                                DataSupport.updateAll(MsgShowChatDao.class, values, "cus_uniq_id = ?", d.getCus_uniq_id());
                                EventBus.getDefault().post(new Event<>(37));
                            }
                            List<MsgShowChatDao> dMsgSHows = DataSupport.findAll(MsgShowChatDao.class);

                            contentStr = "用户拒绝了您的订单";
                        }
                    }
                } else if (isWhat.contains("CUSTOMMSG_TYPE_HELP")) {
                    //自定义消息由疏解助理消息的
                    TimHelpDao d = UtilsGson.getModelfromJson(new String(timCustomElems.getData()), TimHelpDao.class);
                    if (d != null) {
                        if ("1".equals(d.getCus_status())) {
                            //同意
                            String msgUniqID = msg.getMsgUniqueId();
                            //根据uniqID查询未读条目
                            List<TimHelpDao> dd = DataSupport.where("cus_uniq_id = ?", d.getCus_uniq_id()).find(TimHelpDao.class);
                            if (dd != null && dd.size() != 0) {
                                ContentValues values = new ContentValues();
                                values.put("cus_status", "1");
                                DataSupport.updateAll(TimHelpDao.class, values, "cus_uniq_id = ?", d.getCus_uniq_id());
                                EventBus.getDefault().post(new Event<>(39));
                            }

                            contentStr = "用户前往和疏解助理联系";
                        } else if ("2".equals(d.getCus_status())) {
                            //拒绝
                            List<TimHelpDao> dd = DataSupport.where("cus_uniq_id = ?",
                                    d.getCus_uniq_id())
                                    .find(TimHelpDao.class);
                            if (dd != null && dd.size() != 0) {
                                ContentValues values = new ContentValues();
                                values.put("cus_status", "2");
                                DataSupport.updateAll(TimHelpDao.class, values, "cus_uniq_id = ?", d.getCus_uniq_id());
                                EventBus.getDefault().post(new Event<>(39));
                            }

                            contentStr = "用户拒绝和疏解助理联系";
                        }
                    }

                } else if (isWhat.equals("AUDIO_INVITATION")) {

                    try {
                        long timestamp = msg.timestamp();
                        long currentTime = System.currentTimeMillis();
                        // msg.timestamp() is in seconds, so current time is divided by 1000 first;
                        // an invite sent at 1000 and seen at 1061000 ms is 61 s old and is dropped
                        // without a notification.
                        if (currentTime / 1000 - timestamp > 60) {
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Opens the call screen for the room bound above; returning false afterwards
                    // lets the background notification path run as well.
                    RoomActivity.launch(MyApp.getAppContext(), Global.getRoomId());

                } else if (isWhat.equals("AUDIO_INVITATION_RECEPT")) {
                    //消息的接受
                    EventBus.getDefault().post(new Event<String>(33));
                } else if (isWhat.equals("AUDIO_INVITATION_REJECT")) {
                    //消息的拒绝
                    if (UtilsSystem.isLaunchedActivity(MyApp.getAppContext(), RoomActivity.class)) {
                        // The toast shows the element's description text only while RoomActivity
                        // is running.
                        UtilsToast.showToast(timCustomElem.getDesc());
                    }
                    //当前聊天界面
                    EventBus.getDefault().post(new Event<String>(34));
                    // Unbinds the room so the next call signal from any peer can bind it again.
                    Global.setRoomId(0);
                }
            } catch (Exception e) {
                // Parse, database or number errors are logged here, and the method returns false
                // so the message can still be notified.
                e.printStackTrace();
            }
        } else {
            // First element is not custom, so only a toast is shown and the notification is
            // suppressed.
            UtilsToast.showToast("收到信息！");
            return true;
        }
        return false;
    }


    /**
     * 解析订单消息
     */
    private void initOrderMsg(TIMMessage msg) {
        //消息的提示判断
        if (msg.getElementCount() > 1) {
            if (msg.getElement(0) instanceof TIMCustomElem) {
                String str;
                try {
                    str = new String(((TIMCustomElem) msg.getElement(1)).getData(), "UTF-8");
                    JSONObject jsonObject = new JSONObject(str);
                    TIMCustomElem timCustomElem = (TIMCustomElem) msg.getElement(0);
                    MsgShowChatDao d = UtilsGson.getModelfromJson(new String(timCustomElem.getData()), MsgShowChatDao.class);
                    if (d != null) {
                        //订单的更新
                        String uniID = TextUtils.isEmpty(d.getCus_uniq_id()) ? "000" : d.getCus_uniq_id();

                        List<MsgShowChatDao> dd = DataSupport.where("cus_status = ?", uniID).find(MsgShowChatDao.class);
                        if (dd != null && dd.size() != 0) {
                            ContentValues values = new ContentValues();
                            values.put("cus_status", d.getCus_status());
                            DataSupport.updateAll(MsgShowChatDao.class, values, "cus_status = ?", d.getCus_uniq_id());
                        }
                    }

                    EventBus.getDefault().post(new Event<>(28, d));

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts a notification that opens the role's main screen; pushId is the notification id, so
     * calling again with the same id replaces the shown notification.
     */
    public void showNotification(String title, String content, int pushId) {
        NotificationManager notificationManager = (NotificationManager)
                MyApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        // Role 0 opens MainActivity; any other role value opens CounselorMainActivity.
        Intent intent = new Intent(MyApp.getAppContext(),
                Global.getRole() == 0 ? MainActivity.class : CounselorMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("push_type", 2);
        intent.putExtras(bundle);
        // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target activity and clears
        // activities above it instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);


        // Request code 1 is fixed, so every notification shares one PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces its extras with the latest ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyApp.getAppContext(),
                1, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            //如果小于8.0的时候
            notification = new NotificationCompat.Builder(MyApp.getAppContext())
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentIntent(pendingIntent)
                    .build();
        } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Android 8.0 and later require a channel; it is created on every call with the id
            // "chat", and the current title and content serve as its name and description.
            NotificationChannel notificationChannel = new NotificationChannel("chat",
                    title, NotificationManager.IMPORTANCE_HIGH);
            //配置通知 channel
            notificationChannel.setDescription(content);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationChannel.setShowBadge(false);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);

            // Built against the "chat" channel created just above; the builder needs that channel
            // id from Android 8.0 on.
            notification = new NotificationCompat.Builder(MyApp.getAppContext(), "chat")
                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentText(content)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setContentIntent(pendingIntent)
                    .setContentTitle(title)
                    .build();
        }
        // Reposting under an id that is already shown updates that notification in place.
        notificationManager.notify(pushId, notification);


    }
}
