// Stand-in for TUIKit tuicore's TUICallback (TUIKit source module, not served): the answer to a TUILogin call.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
