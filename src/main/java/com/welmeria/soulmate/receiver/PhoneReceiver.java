/*
 * Turns phone broadcasts into calls on one listener. An outgoing-call broadcast goes to
 * onPhoneOutCall; for any other broadcast, the EXTRA_STATE text is mapped to the matching
 * TelephonyManager call-state int and passed to onPhoneStateChange.
 */
package com.welmeria.soulmate.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * 电话状态监听：an outgoing call, and the call state as TelephonyManager's CALL_STATE_* values
 * (0 idle, 1 ringing, 2 in a call).
 */
public class PhoneReceiver extends BroadcastReceiver {

    public interface OnPhoneListener {
        void onPhoneOutCall();

        void onPhoneStateChange(int state);
    }

    private OnPhoneListener listener;

    public void setOnListener(OnPhoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before setOnListener are dropped, not queued.
        if (listener == null) {
            return;
        }
        // Checked first, so an outgoing-call broadcast never reaches the state mapping.
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            listener.onPhoneOutCall();
            return;
        }
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            listener.onPhoneStateChange(TelephonyManager.CALL_STATE_RINGING);
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            listener.onPhoneStateChange(TelephonyManager.CALL_STATE_OFFHOOK);
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            // A missing or unknown state matches no branch, and nothing is reported.
            listener.onPhoneStateChange(TelephonyManager.CALL_STATE_IDLE);
        }
    }
}
