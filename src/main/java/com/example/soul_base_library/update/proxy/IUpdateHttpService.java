package com.example.soul_base_library.update.proxy;

import java.io.File;
import java.util.Map;

/**
 * 版本更新使用的网络请求，由应用实现后通过 XUpdate.setIUpdateHttpService 设置
 */
public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    /**
     * 下载文件到 path/fileName
     */
    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable error);
    }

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
