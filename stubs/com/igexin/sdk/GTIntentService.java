// Stand-in for Getui push (not served): the base of the app's service that receives push messages.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called by PushManager.deliver on a fresh instance, which then runs on the app's context. */
    void receive(Context context, GTTransmitMessage msg) {
        if (getBaseContext() == null) attachBaseContext(context);
        onReceiveMessageData(context, msg);
    }
}
