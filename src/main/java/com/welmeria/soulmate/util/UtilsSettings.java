/*
 * Opens this app's system settings pages: the app details page for permissions and, from Android
 * 8, the notification settings. Each call to getInstance wraps a context in a new instance. Every
 * jump goes through start, which adds the new-task flag when the context is not an activity.
 */
package com.welmeria.soulmate.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 打开系统设置
 */
public class UtilsSettings {
    private final Context context;

    private UtilsSettings(Context context) {
        this.context = context;
    }

    public static UtilsSettings getInstance(Context context) {
        return new UtilsSettings(context);
    }

    /**
     * This app's settings page, where its permissions are granted.
     */
    public void jumpPermissionPage() {
        // A "package" scheme uri carrying this app's package name selects this app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        start(intent);
    }

    /**
     * This app's notification settings (the app's settings page before Android 8).
     */
    public void jumpNotification() {
        // The notification settings action and its package extra exist only from API 26, hence the
        // fallback below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            start(intent);
        } else {
            jumpPermissionPage();
        }
    }

    private void start(Intent intent) {
        // Starting an activity from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
