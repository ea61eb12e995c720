// Stand-in for the legacy Tencent IM SDK's TIMValueCallBack (old TIM API, not served): the answer to a call that returns a value.
package com.tencent;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
