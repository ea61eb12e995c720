// Stand-in for OkGo 3.x (not served): builds GET/POST requests that run on OkHttp 3.14, with tags for cancelling.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(OkGo::toLocalServer).build();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Cancels the waiting and running requests given this tag; their callbacks are not called. */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) if (tag.equals(call.request().tag())) call.cancel();
        for (Call call : client.dispatcher().runningCalls()) if (tag.equals(call.request().tag())) call.cancel();
    }

    /** With the system property soul.server (e.g. http://127.0.0.1:8980) set, a request for a *.example host goes to that server, path and query kept. */
    private static okhttp3.Response toLocalServer(Interceptor.Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        String server = System.getProperty("soul.server");
        if (server != null && request.url().host().endsWith(".example")) {
            HttpUrl to = HttpUrl.get(server);
            HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
