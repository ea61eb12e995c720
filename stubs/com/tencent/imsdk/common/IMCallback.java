// Stand-in for the Tencent IM SDK's internal IMCallback (part of imsdk-plus, not served): the SDK's own answer to a call, handed on to the app's V2TIMCallback.
package com.tencent.imsdk.common;

import com.tencent.imsdk.v2.V2TIMCallback;

public abstract class IMCallback<T> {
    protected final V2TIMCallback callback;

    public IMCallback(V2TIMCallback callback) {
        this.callback = callback;
    }

    public void success(T data) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void fail(int code, String desc) {
        if (callback != null) {
            callback.onError(code, desc);
        }
    }
}
