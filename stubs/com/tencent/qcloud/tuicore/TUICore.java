// Stand-in for TUIKit tuicore's TUICore (TUIKit source module, not served): keeps the ITUINotifications registered by key and sub-key, and activities started by their simple class name, looked up among the app's manifest activities.
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICore {
    private static final String TAG = "TUICore";
    private static final Map<String, List<ITUINotification>> EVENTS = new ConcurrentHashMap<>();

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        EVENTS.computeIfAbsent(key + "/" + subKey, k -> new CopyOnWriteArrayList<>()).add(notification);
    }

    public static void startActivity(String activityName, Bundle param) {
        startActivity(null, activityName, param);
    }

    /** Starts the manifest activity whose simple name is activityName, from starter (an Activity) or the app. */
    public static void startActivity(Object starter, String activityName, Bundle param) {
        Context context = starter instanceof Activity ? (Activity) starter : TUILogin.getAppContext();
        String found = null;
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
                if (info.name.endsWith("." + activityName)) {
                    found = info.name;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "startActivity: " + e);
        }
        if (found == null) {
            Log.e(TAG, "startActivity: no activity named " + activityName);
            return;
        }
        Intent intent = new Intent().setClassName(context, found);
        if (param != null) {
            intent.putExtras(param);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
