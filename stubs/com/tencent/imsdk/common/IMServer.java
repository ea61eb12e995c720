// Stand-in for the Tencent IM SDK's link to its servers (imsdk-plus is not served, its servers can't be had): posts to the IM area of the server stand-in (stubs/server/ImApi.java) at https://im.app.example/im/..., on OkHttp's threads; replies reach the callers on the main thread. With the system property soul.server set (e.g. http://127.0.0.1:8980), *.example requests go to that server, path kept.
package com.tencent.imsdk.common;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class IMServer {
    public static final String BASE = "https://im.app.example/im/";
    /** Error code of a failed request (no answer from the server). */
    public static final int ERR_NETWORK = 9501;
    /** Error code of a call whose session the server does not know (not logged in). */
    public static final int ERR_NO_SESSION = 6014;

    public interface Reply {
        void onSuccess(JsonElement data);

        void onError(int code, String desc);
    }

    /** The session that im/login answered, sent with every later call; null when logged out. */
    public static volatile String session;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** One request at a time, in order (messages reach the server in the order they were sent). */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().dispatcher(serial()).addInterceptor(chain -> {
        Request request = chain.request();
        String server = System.getProperty("soul.server");
        HttpUrl to = server == null ? null : HttpUrl.parse(server);
        if (to != null && request.url().host().endsWith(".example")) {
            HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }).build();

    private static Dispatcher serial() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(1);
        return dispatcher;
    }

    private static Request request(String path, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (session != null) {
            form.add("session", session);
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return new Request.Builder().url(BASE + path).post(form.build()).build();
    }

    /** Posts in the background; reply gets data (or the error) on the main thread. */
    public static void post(String path, Map<String, String> params, final Reply reply) {
        CLIENT.newCall(request(path, params)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> reply.onError(ERR_NETWORK, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                JsonObject body;
                try {
                    body = read(response);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                MAIN.post(() -> {
                    if ("002".equals(body.get("code").getAsString())) {
                        reply.onSuccess(body.get("data"));
                    } else {
                        reply.onError(body.has("err") ? body.get("err").getAsInt() : 1, body.get("msg").getAsString());
                    }
                });
            }
        });
    }

    /** Posts and waits (not on the main thread); answers data, or throws when the call failed. */
    public static JsonElement postNow(String path, Map<String, String> params) throws IOException {
        JsonObject body = read(CLIENT.newCall(request(path, params)).execute());
        if (!"002".equals(body.get("code").getAsString())) {
            throw new Refused(body.has("err") ? body.get("err").getAsInt() : 1, body.get("msg").getAsString());
        }
        return body.get("data");
    }

    /** The server answered, and refused the call. */
    public static class Refused extends IOException {
        public final int code;

        Refused(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    private static JsonObject read(Response response) throws IOException {
        try (Response r = response) {
            if (!r.isSuccessful() || r.body() == null) {
                throw new IOException("HTTP " + r.code());
            }
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException(e);
        }
    }

    public static void onMain(Runnable r) {
        MAIN.post(r);
    }
}
