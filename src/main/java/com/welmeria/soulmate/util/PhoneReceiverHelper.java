package com.welmeria.soulmate.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.welmeria.soulmate.receiver.PhoneReceiver;

/**
 * Registers a PhoneReceiver while a call screen is open, so the screen hears the call state.
 */
public class PhoneReceiverHelper {
    private final Context context;
    private final PhoneReceiver receiver = new PhoneReceiver();
    private boolean registered;

    public PhoneReceiverHelper(Context context) {
        this.context = context;
    }

    public void register() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        // The call state comes from the system, so the receiver is exported (Android 13 asks).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        registered = true;
    }

    public void setOnListener(PhoneReceiver.OnPhoneListener listener) {
        receiver.setOnListener(listener);
    }

    public void unregister() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
