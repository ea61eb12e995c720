// Stand-in for Tencent's iLive SDK ILiveCallBack (not served; a real-time audio engine, not rebuilt): the answer to an engine call.
package com.tencent.ilivesdk;

public interface ILiveCallBack<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
