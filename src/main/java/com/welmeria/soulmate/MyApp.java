/*
 * Runs process-wide setup when the app starts and holds static state shared across screens.
 * MultiDex is installed in attachBaseContext, which runs before onCreate. onCreate stores the
 * application as the static instance and context, then sets up networking, the LitePal database,
 * the logger and third-party helpers. It then clears this app's notifications and configures the
 * XUpdate version checker. The static activity references, payloadData and isShowPush are public
 * shared fields that this class declares but never reads or writes.
 */
package com.welmeria.soulmate;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.example.soul_base_library.base.GlobalContext;
import com.example.soul_base_library.update.XUpdate;
import com.example.soul_base_library.update.entity.UpdateError;
import com.example.soul_base_library.update.listener.OnUpdateFailureListener;
import com.example.soul_base_library.update.utils.UpdateUtils;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.helper.ThirdInitHelper;
import com.welmeria.soulmate.http.NetWorkManager;
import com.welmeria.soulmate.http.OKHttpUpdateHttpService;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

import org.litepal.LitePalApplication;

public class MyApp extends Application {

    public static CounselorMainActivity counselorMainActivity;
    private static MyApp instance;
    public static MainActivity mainActivity;
    public static StringBuilder payloadData = new StringBuilder();
    public static boolean isShowPush = false;

    public static MyApp getInstance(){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static context and instance are set before the other init calls. From here on
        // getInstance and getAppContext return this object, and initPgyerSDK relies on that when
        // it calls getInstance.
        GlobalContext.initContext(this);
        mContext = this;
        instance = this;
        NetWorkManager.getInstance().init();
        initLitPal();
        initLogger();
        ThirdInitHelper.getInstance().initMain();
        clearNotification();
        initPgyerSDK(this);
    }

    /**
     * Builds the XUpdate configuration with one fluent chain. The request parameters set here are
     * sent with each check: versionCode is read from the installed package, and appKey is the
     * package name.
     */
    private void initPgyerSDK(Application context) {
        //版本更新初始化
        XUpdate.get()
                .debug(true)
                .isWifiOnly(true)                                               //只在wifi下检查版本更新
                .isGet(true)                                                    //使用get请求检查版本
                .isAutoMode(false)                                              //非自动模式
                .param("versionCode", UpdateUtils.getVersionCode(getInstance()))//设置公共请求参数
                .param("appKey", getInstance().getPackageName())
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {     //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        // When no newer version exists the check reports a failure code, and
                        // showing that to the user on every check would be noise.
                        if (error.getCode() != UpdateError.CHECK_NO_NEW_VERSION) {                          //错误码2004之外的错误才提示
                            UtilsToast.showToast(error.toString());
                        }
                    }
                })
                .supportSilentInstall(true)                                     //支持静默安装
                .setIUpdateHttpService(new OKHttpUpdateHttpService())           //实现网络请求功能
                .init(getInstance());
    }

    private static Context mContext;

    public static Context getAppContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed in attachBaseContext, before onCreate, so classes in
        // secondary dex files can load during startup.
        MultiDex.install(this);
    }

    private void initLitPal() {
        LitePalApplication.initialize(this);
    }

    /**
     * 清除所有的通知
     */
    private void clearNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes only notifications posted by this app, so stale notifications from an
        // earlier run are gone on each start.
        manager.cancelAll();
    }


    private void initLogger() {
        // LogLevel.NONE suppresses all Logger output under the "soul" tag.
        Logger.init("soul").logLevel(LogLevel.NONE);
    }
}
