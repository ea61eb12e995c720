/*
 * Reports whether the app is in the foreground by asking UtilsSystem with the application context
 * on each call; nothing is cached.
 */
package com.welmeria.soulmate.tencentim.utils;

import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.util.UtilsSystem;

/**
 * 应用是否在前台
 */
public class Foreground {

    private static final Foreground instance = new Foreground();

    public static Foreground get() {
        return instance;
    }

    public boolean isForeground() {
        return UtilsSystem.isAppOnForeground(MyApp.getAppContext());
    }
}
