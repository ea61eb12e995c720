/*
 * Service that downloads the new package once per running instance. The first start command with a
 * non-empty VERSION_URL opens UpdateActivity and starts the download through
 * OKHttpUpdateHttpService. Progress and the end marker travel as Event 9. On success the file goes
 * to UpdateManager.install, on failure a toast is shown, and both paths end with stop.
 */
package com.welmeria.soulmate.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.example.soul_base_library.base.Constant;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.update.UpdateManager;
import com.example.soul_base_library.update.proxy.IUpdateHttpService;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.http.OKHttpUpdateHttpService;
import com.welmeria.soulmate.view.dialog.UpdateActivity;
import com.ypy.eventbus.EventBus;

import java.io.File;

/**
 * 下载新版本安装包（地址 Constant.VERSION_URL，由配置接口写入），经 App 的 OkHttpClient 下载。
 * 进度以 Event 9 发给 UpdateActivity：0~1 的比例，-2 表示结束。下载完成后交给系统安装。
 */
public class DownLoadService extends Service {
    /**
     * Set before the download starts and never cleared in this class, so later start commands to
     * this instance start nothing new.
     */
    private boolean downloading;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!downloading && !TextUtils.isEmpty(Constant.VERSION_URL)) {
            downloading = true;
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
            startActivity(new Intent(this, UpdateActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            new OKHttpUpdateHttpService().download(Constant.VERSION_URL, new File(getCacheDir(), "update").getPath(), "soulmate.apk",
                    new IUpdateHttpService.DownloadCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onProgress(float progress, long total) {
                            // Cast to double so that progress and the -2.0 end marker both arrive
                            // as Double.
                            EventBus.getDefault().post(new Event<>(9, (double) progress));
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Runs before installing, so Event 9 with -2 goes out even when
                            // install throws.
                            stop();
                            try {
                                UpdateManager.install(DownLoadService.this, file);
                            } catch (Exception e) {
                                UtilsToast.showToast("安装失败");
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            UtilsToast.showToast("下载失败，请稍后重试");
                            stop();
                        }
                    });
        }
        // START_NOT_STICKY means a killed service is not restarted to resume the download.
        return START_NOT_STICKY;
    }

    private void stop() {
        EventBus.getDefault().post(new Event<>(9, -2.0));
        stopSelf();
    }
}
