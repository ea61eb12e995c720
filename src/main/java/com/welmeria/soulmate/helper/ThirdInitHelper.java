/*
 * Starts the app's third-party services once the policy has been accepted, and turns incoming
 * one-to-one text messages into notifications while the app is in the background. getInstance
 * returns the one shared instance. initWithSubmit stores the acceptance flag before calling
 * initConfig, so later initMain calls find it set and start the same services. initConfig first
 * registers the push event listener and local broadcast receiver, then initializes each SDK in a
 * fixed order.
 */
package com.welmeria.soulmate.helper;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.SpConstant;
import com.welmeria.soulmate.service.AdvanceLoadX5Service;
import com.welmeria.soulmate.util.EaseNotifier;
import com.welmeria.soulmate.util.NotificationUtils;
import com.welmeria.soulmate.util.SpUtils;
import com.welmeria.soulmate.util.SpUtils2;
import com.welmeria.soulmate.util.UtilsSystem;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.sobot.chat.SobotApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.Map;

public class ThirdInitHelper {
    private String TAG = "ThirdInitHelper";
    EaseNotifier easeNotifier;

    public ThirdInitHelper() {
        TAG = "ThirdInitHelper";
        // Created with the application context when the shared instance is first built; the chat
        // listener uses it for vibration and tone.
        easeNotifier=new EaseNotifier(MyApp.getAppContext());
    }

    public void perInit() {

    }

    /**
     * The holder class is loaded only on the first getInstance call, and JVM class initialization
     * creates exactly one instance even across threads.
     */
    private static class Holder {
        private static final ThirdInitHelper instance = new ThirdInitHelper();
    }

    public static ThirdInitHelper getInstance() {
        return Holder.instance;
    }

    public void initWithSubmit() {
        SpUtils2.putBoolean(SpConstant.AGREE_POLICY, true);
        initConfig();
    }

    public void initMain() {
        // Defaults to false, so nothing is initialized until initWithSubmit has stored the flag.
        if (SpUtils2.getBoolean(SpConstant.AGREE_POLICY, false)) {
            initConfig();
        }
    }

    private void initConfig() {
        // The listener logs the key and subKey of each notification it receives for this event.
        TUICore.registerEvent("offlinePushNotifyEvent", "notifyNotificationEvent", new ITUINotification() {
            @Override
            public void onNotifyEvent(String key, String subKey, Map<String, Object> param) {
                Log.d(TAG, "onNotifyEvent key = " + key + "subKey = " + subKey);
                if ("offlinePushNotifyEvent".equals(key)
                        && "notifyNotificationEvent".equals(subKey)) {
                    if (param != null) {
                        final String data = (String) param.get("ext");
                    }
                }

            }
        });
        //注册离线推送的广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tencent.tuiofflinepush.BROADCAST_PUSH_RECEIVER");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(MyApp.getInstance());
        // This receiver gets only broadcasts with this action that are sent through
        // LocalBroadcastManager inside this process.
        localBroadcastManager.registerReceiver(new OfflinePushLocalReceiver(), intentFilter);
        initPgyerSDK(MyApp.getInstance());
        initZhiChi();
        initUM();
        initTukIm();
        initX5();

    }


    private static void initPgyerSDK(Application application) {
        new PgyerSDKManager.Init()
                .setContext(application)
                .start();

    }

    private void initZhiChi() {
        SobotApi.initSobotSDK(MyApp.getInstance(), "YOUR_SOBOT_APP_KEY", Global.getUuid());
        SobotApi.setNotificationFlag(MyApp.getInstance(), true, R.mipmap.ic_launcher, R.mipmap.ic_launcher_round);
    }

    private void initUM() {
        // Scenario type and encryption are set before UMConfigure.init below; debug mode and SDK
        // logging are both turned off.
        MobclickAgent.setScenarioType(MyApp.getInstance(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        //加密传输
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.setDebugMode(false);
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(MyApp.getInstance(), "YOUR_UMENG_APP_KEY", "umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "");
//      各平台appid设置
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

    }

    private void initX5() {
        // Started through the application context, so it does not depend on any activity.
        Intent i = new Intent(MyApp.getAppContext(), AdvanceLoadX5Service.class);
        MyApp.getAppContext().startService(i);
    }

    private void initTukIm() {
//应用在后台时收到单聊文本消息则提示通知并振动响铃
        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgIDs, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(msgIDs, sender, text);
                // Only in the background: a notification appears if the stored "notification"
                // preference is true (true when unset), while vibration and tone play regardless
                // of that preference.
                if (!UtilsSystem.isAppOnForeground(MyApp.getAppContext())) {
                    Boolean isNotification = (Boolean) SpUtils.getData(MyApp.getAppContext(), "notification", true);
                    if(isNotification)
                    {   showNotification(sender.getNickName(),text,msgIDs);}
                    easeNotifier.vibrateAndPlayTone();
                }
            }

            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);
            }
        });
    }
    private void showNotification(String nickName, String expand,String msgId) {
        // The message id becomes the notification id when it parses as an int.
        int msgSeq = 0;
        try{
            msgSeq = Integer.parseInt(msgId);
        }catch (Exception e){
            e.printStackTrace();
            // Fallback for ids that do not parse: current time in seconds fits in an int, whereas
            // milliseconds would overflow the cast.
            msgSeq = (int)(System.currentTimeMillis()/1000);
        }
        NotificationUtils.getInstance().showChatNotification(nickName,expand,msgSeq);

    }
}
