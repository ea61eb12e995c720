// Stand-in for OkGo 3.x (not served): a request being built; execute() runs it on OkHttp and reports to the callback on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected HttpParams params = new HttpParams();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params = params;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The OkHttp request for this url, method and params. */
    protected abstract okhttp3.Request.Builder build();

    /**
     * This stub ends with onSuccess or onError. OkGo's Callback also has onFinish, called after
     * either, and that step does not happen here.
     */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        OkGo.getInstance().getOkHttpClient().newCall(build().tag(tag).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        fail(call, raw.code() + " " + raw.message());
                        return;
                    }
                    Response<T> response = new Response<>(callback.convertResponse(raw), raw.message());
                    HttpUtils.runOnUiThread(() -> {
                        if (!call.isCanceled()) callback.onSuccess(response);
                    });
                } catch (Exception e) {
                    fail(call, String.valueOf(e.getMessage()));
                } finally {
                    raw.close();
                }
            }

            private void fail(Call call, String message) {
                HttpUtils.runOnUiThread(() -> {
                    if (!call.isCanceled()) callback.onError(new Response<T>(null, message));
                });
            }
        });
    }
}
