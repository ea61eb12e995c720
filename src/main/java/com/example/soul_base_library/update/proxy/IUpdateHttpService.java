/*
 * The download contract UpdateManager relies on: report onStart, then progress fractions, then
 * either onSuccess or onError. The callbacks show and dismiss a dialog, so they are expected on
 * the main thread.
 */
package com.example.soul_base_library.update.proxy;

import java.io.File;

/**
 * 版本更新使用的网络请求，由应用实现后通过 XUpdate.setIUpdateHttpService 设置
 */
public interface IUpdateHttpService {

    /**
     * 下载文件到 path/fileName
     */
    void download(String url, String path, String fileName, DownloadCallback callback);

    interface DownloadCallback {
        void onStart();

        /**
         * @param progress 0~1
         * @param total    文件总大小
         */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
