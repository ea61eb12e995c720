package com.welmeria.soulmate.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.welmeria.soulmate.util.LogUtil;
import com.tencent.smtt.sdk.QbSdk;

/**
 * 预加载 X5 内核，使之后的 X5 WebView 直接可用；加载结束后服务自行停止。
 */
public class AdvanceLoadX5Service extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // false means the system WebView is used instead of the X5 core.
                LogUtil.d("x5 core loaded: " + isX5);
                stopSelf();
            }
        });
    }
}
