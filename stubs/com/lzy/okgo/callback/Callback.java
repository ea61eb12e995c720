// Stand-in for OkGo 3.x (not served): what a request reports to; all but convertResponse run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class Callback<T> {
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Runs on OkHttp's thread: turns a successful answer into the body. */
    public abstract T convertResponse(okhttp3.Response response) throws Exception;
}
