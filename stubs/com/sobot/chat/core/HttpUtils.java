// Stand-in for the Sobot customer-service SDK (not served): its file download, run through OkGo (OkHttp); callbacks arrive on the main thread.
package com.sobot.chat.core;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.Map;

public class HttpUtils {
    private static final HttpUtils INSTANCE = new HttpUtils();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    public interface FileCallBack {
        void onResponse(File file);

        void onError(Exception e, String errorMessage, int code);

        /** Percent done, 0 to 100. */
        void inProgress(int progress);
    }

    /** Downloads url into file (its folder is made); params, if any, go in the query. */
    public void download(String url, File file, Map<String, String> params, FileCallBack callBack) {
        HttpParams query = new HttpParams();
        if (params != null) query.urlParamsMap.putAll(params);
        OkGo.<File>get(url).params(query).execute(new com.lzy.okgo.callback.FileCallback(file.getParent(), file.getName()) {
            @Override
            public void downloadProgress(Progress progress) {
                if (progress.totalSize > 0) callBack.inProgress((int) (progress.currentSize * 100 / progress.totalSize));
            }

            @Override
            public void onSuccess(Response<File> response) {
                callBack.onResponse(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                callBack.onError(new Exception(response.message()), response.message(), -1);
            }
        });
    }
}
