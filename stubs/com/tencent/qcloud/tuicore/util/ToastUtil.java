// Stand-in for TUIKit tuicore's ToastUtil (TUIKit source module, not served): a short toast, shown on the main thread.
package com.tencent.qcloud.tuicore.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUILogin;

public class ToastUtil {
    public static void toastShortMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(TUILogin.getAppContext(), message, Toast.LENGTH_SHORT).show());
    }
}
