/*
 * Gives the absolute path of the shared external storage root directory.
 */
package com.welmeria.soulmate.util;

import android.os.Environment;

/**
 * 存储目录
 */
public class UtilsDir {

    public static String getExternalSdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
