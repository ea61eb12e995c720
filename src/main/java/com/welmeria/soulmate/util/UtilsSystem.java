/*
 * Asks the activity and package managers about this app: whether an activity sits in a task, the
 * top activity's name, whether the process is in the foreground, whether a named service runs, and
 * the version strings. Each list query scans what the system returns and stops at the first match.
 */
package com.welmeria.soulmate.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

/**
 * 系统、应用状态
 */
public class UtilsSystem {

    /**
     * Whether a task of this app has the activity cls at its base or on top.
     */
    public static boolean isLaunchedActivity(Context context, Class<?> cls) {
        ComponentName component = new Intent(context, cls).getComponent();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From Android 5, getRunningTasks is deprecated and returns only the caller's own tasks,
        // so only this app's tasks are seen there.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(Integer.MAX_VALUE);
        if (tasks != null) {
            for (ActivityManager.RunningTaskInfo task : tasks) {
                // Compares against the component built from this context's package and cls, so the
                // same class name under another package does not match.
                if (component.equals(task.baseActivity) || component.equals(task.topActivity)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The class name of the activity on top of this app's front task, or "".
     */
    public static String getTopActivityName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // No task, or no top activity, gives "" rather than null.
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        return tasks.get(0).topActivity.getClassName();
    }

    public static String getVersionName(Context context) {
        try {
            // versionName as declared for this package; a package that cannot be found gives "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Whether this app's process is in the foreground.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly as the package counts, so a secondary process such as
            // "package:remote" is not matched.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the service with this class name is running.
     */
    public static boolean isServiceWorked(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From Android 8, getRunningServices returns only the caller's own services.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                // className must be the fully qualified class name, since it is compared to
                // getClassName.
                if (service.service.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }
}
