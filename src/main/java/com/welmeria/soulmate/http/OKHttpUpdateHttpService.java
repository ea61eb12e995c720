/*
 * Downloads an update file with a copy of the app's OkHttpClient and reports start, progress,
 * success and failure to the update callback. Each report is posted to a main-thread Handler. The
 * request runs asynchronously through enqueue, and the body is streamed into path/fileName in 8 KB
 * chunks. Progress is posted for each chunk only when the server gives a length.
 */
package com.welmeria.soulmate.http;

import android.os.Handler;
import android.os.Looper;

import com.example.soul_base_library.update.proxy.IUpdateHttpService;
import com.welmeria.soulmate.retrofit.CustomerInterceptor;
import com.welmeria.soulmate.retrofit.OkHttpClientFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新的网络请求，走 App 的 OkHttpClient；回调都在主线程。
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OkHttpClient client() {
        return OkHttpClientFactory.getInstance().getOkHttpClient();
    }

    @Override
    public void download(String url, String path, String fileName, DownloadCallback callback) {
        handler.post(callback::onStart);
        Request request = new Request.Builder().url(url).tag(url).build();
        // 下载不记日志：Level.BODY 的日志拦截器会先读完整个响应体，进度要到下载完才动；保留改发主机的拦截器
        OkHttpClient.Builder builder = client().newBuilder();
        // Clearing drops every application interceptor copied from the shared client, which is why
        // CustomerInterceptor has to be added back explicitly; network interceptors are not
        // touched.
        builder.interceptors().clear();
        builder.addInterceptor(new CustomerInterceptor()).build().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx reply reaches onError as an IOException carrying the status code,
                    // and no file is created.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = new File(path);
                    // The result of mkdirs is ignored; if the directory can't be made, opening the
                    // FileOutputStream throws and the callback gets onError.
                    dir.mkdirs();
                    final File file = new File(dir, fileName);
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // contentLength is -1 when the length is unknown, and then no progress
                            // is posted. For example, 4096 of 16384 bytes posts 0.25 with total
                            // 16384.
                            if (total > 0) {
                                final float progress = done / (float) total;
                                handler.post(() -> callback.onProgress(progress, total));
                            }
                        }
                    }
                    // onSuccess is posted only after both streams have closed, so the file is
                    // fully written when the callback reads it.
                    handler.post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    // Failures while reading or writing also arrive here, after any progress
                    // updates already posted.
                    handler.post(() -> callback.onError(e));
                }
            }
        });
    }
}
