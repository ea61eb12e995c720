/*
 * Reads the installed app's version code from PackageManager, looked up by the app's own package
 * name; -1 comes back only when that lookup fails.
 */
package com.example.soul_base_library.update.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本更新工具
 */
public class UpdateUtils {

    /**
     * 当前应用的版本号，取不到时为 -1
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
