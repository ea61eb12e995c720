/*
 * Posts chat notifications on the channel chat through one instance, built on first use and bound
 * to the application context. The constructor creates the high-importance channel on Android 8 and
 * later. Each notification opens the app's launch activity when tapped and then clears itself.
 */
package com.welmeria.soulmate.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;

/**
 * 聊天消息通知（通知渠道 "chat"）
 */
public class NotificationUtils {
    private static NotificationUtils instance;
    private final Context context;
    private final NotificationManager manager;

    private NotificationUtils(Context context) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("chat", "聊天消息", NotificationManager.IMPORTANCE_HIGH));
        }
    }

    public static synchronized NotificationUtils getInstance() {
        if (instance == null) {
            // The application context keeps the singleton from holding an activity.
            instance = new NotificationUtils(MyApp.getAppContext());
        }
        return instance;
    }

    /**
     * Shows a message from title; tapping it brings the app to the front. The same id replaces
     * the earlier notification.
     */
    public void showChatNotification(String title, String content, int id) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            // Falls back to an empty intent so that the notification is still built.
            intent = new Intent();
        }
        // NEW_TASK is needed to start an activity from a non-activity context, and
        // RESET_TASK_IF_NEEDED matches how a launcher start behaves.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // Using id as the request code keeps one pending intent per id, and FLAG_UPDATE_CURRENT
        // refreshes that intent when the id is reused.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, flags);
        manager.notify(id, new NotificationCompat.Builder(context, "chat")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }
}
