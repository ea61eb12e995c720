/*
 * Builds and holds one shared OkHttpClient that callers reach through
 * getInstance().getOkHttpClient(). Each call passes through CustomerInterceptor and then a
 * body-level logging interceptor, with 10-second connect and read timeouts and retry on connection
 * failure.
 */
package com.welmeria.soulmate.retrofit;

import com.welmeria.soulmate.util.L;
import com.welmeria.soulmate.util.UtilsUnicode;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * description: OkHttpClient.   责任链拦截器
 */
public class OkHttpClientFactory {

    private OkHttpClient okHttpClient;
    private static final long connectTimeout = 10;
    private static final long readTimeout = 10;

    private static OkHttpClientFactory okHttpClientFactory;

    private OkHttpClientFactory() {
        //日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Only log lines beginning with "{" are passed through UtilsUnicode before going
                // to L.r. Request lines, headers and non-JSON bodies are dropped.
                if (message.startsWith("{")) {
                    L.r(UtilsUnicode.unicodeToUtf8(message));
                }
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // CustomerInterceptor is added first, so the logger sees the request after it has run and
        // sees the response before it does.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new CustomerInterceptor())
                .addInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(true)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The factory, and with it the client, is built on the first call. Later calls return that
     * same instance.
     */
    public static OkHttpClientFactory getInstance() {
        if (okHttpClientFactory == null) {
            okHttpClientFactory = new OkHttpClientFactory();
        }
        return okHttpClientFactory;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
