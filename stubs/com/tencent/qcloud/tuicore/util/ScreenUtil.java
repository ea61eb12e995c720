// Stand-in for TUIKit tuicore's ScreenUtil (TUIKit source module, not served): the screen's height and the status bar's.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
