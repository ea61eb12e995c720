/*
 * Keeps one process-wide Context in a static field; getContext returns null until initContext has
 * run.
 */
package com.example.soul_base_library.base;

import android.content.Context;

/**
 * 全局 Context，Application 启动时设置
 */
public class GlobalContext {
    private static Context context;

    /**
     * Stores the application context of whatever is passed, so passing an Activity does not retain
     * that Activity.
     */
    public static void initContext(Context application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
