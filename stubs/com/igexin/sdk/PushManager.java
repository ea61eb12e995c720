// Stand-in for Getui push (not served; a push service, not rebuilt): keeps the app's registered message service, accepts aliases, and lets the phone deliver a message with deliver().
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> pushService) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    public boolean bindAlias(Context context, String alias) {
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        return true;
    }

    /** This device's push id, stable across runs (made from ANDROID_ID). */
    public String getClientid(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (device == null) device = Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(("getui:" + device).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    /**
     * For the phone: delivers a push message with this payload to the registered service's
     * onReceiveMessageData, on the calling thread. False when no service is registered.
     */
    public static boolean deliver(Context context, String payload) {
        if (INSTANCE.intentService == null) return false;
        GTIntentService service;
        try {
            service = INSTANCE.intentService.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        service.receive(context.getApplicationContext(), new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));
        return true;
    }
}
