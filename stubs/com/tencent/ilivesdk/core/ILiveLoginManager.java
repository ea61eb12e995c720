// Stand-in for Tencent's iLive SDK ILiveLoginManager (not served; a real-time audio engine, not rebuilt): remembers who logged in to the engine.
package com.tencent.ilivesdk.core;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;

public class ILiveLoginManager {
    private static final ILiveLoginManager INSTANCE = new ILiveLoginManager();
    private String userId;

    public static ILiveLoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return userId != null;
    }

    public void iLiveLogin(final String id, String sig, ILiveCallBack callBack) {
        userId = id;
        ILiveSDK.getInstance().notify(h -> h.onLoginSuccess(id));
        if (callBack != null) {
            callBack.onSuccess(null);
        }
    }
}
