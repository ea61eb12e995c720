package com.welmeria.soulmate.util;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 设备标识
 */
public class UtilsDevice {

    /**
     * An id built from the build's fixed fields, so it stays the same for one device model and
     * build, with no permission needed.
     */
    public static String getPesudoUniqueID() {
        String fields = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.DISPLAY + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(fields.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
