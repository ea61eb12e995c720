/*
 * Turns every broadcast it receives into an Event with code 31 posted on the default EventBus,
 * ignoring the intent's action and extras.
 */
package com.welmeria.soulmate.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.soul_base_library.bean.Event;
import com.ypy.eventbus.EventBus;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new Event(31));
    }
}
