/*
 * Shows a notification for each broadcast it receives. The intent's extras are copied onto an
 * intent for MainActivity, which the notification opens when tapped and then dismisses.
 */
package com.welmeria.soulmate.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.welmeria.soulmate.MainActivity;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.util.L;

public class SoulPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        L.i("收到通知！");
        Bundle bundle = intent.getExtras();
        showNotification(context, bundle);
    }
    private void showNotification(Context context, Bundle bundle) {
        Intent mIntent = new Intent(context, MainActivity.class);
        mIntent.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so each new push
        // overwrites the extras of the previous one instead of creating another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder NoBuilder = new NotificationCompat.Builder(context);
        NoBuilder.setContentTitle("这就是通知的头").setContentInfo(NoBuilder.getExtras().getString("push_data"))
                .setContentIntent(pendingIntent).setAutoCancel(true)
                .setSmallIcon(R.drawable.push);
        Log.i("repeat","showNotification");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 2 makes a later push replace the notification already shown rather than add
        // a second one.
        notificationManager.notify(2, NoBuilder.build());
    }
}
