/*
 * Reads screen measurements: system bar heights from the platform's own dimension resources and
 * the screen width in pixels. It also sizes a status bar spacer view for pages that draw under the
 * bar.
 */
package com.welmeria.soulmate.util;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welmeria.soulmate.util.qumiutils.QMUIStatusBarHelper;

/**
 * 屏幕尺寸
 */
public class UtilsScreen {

    /**
     * Looks up the named dimension in the "android" package. getIdentifier returns 0 for an
     * unknown name, so a missing resource gives 0 pixels instead of a lookup error.
     */
    private static int systemDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavigationHeight(Activity activity) {
        return systemDimen(activity, "navigation_bar_height");
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Gives the spacer statueBar the status bar's height when the page draws under the bar,
     * else no height.
     */
    public static void setStatueBar(Activity activity, ImageView statueBar) {
        ViewGroup.LayoutParams params = statueBar.getLayoutParams();
        // The spacer must already have layout params, for example from its layout XML, because
        // they are changed in place and then set back.
        params.height = QMUIStatusBarHelper.isScreenImmerse(activity) ? getStatusHeight(activity) : 0;
        statueBar.setLayoutParams(params);
    }
}
