/*
 * Holds one shared configuration for update prompts: callers chain the fluent setters on get(),
 * call init with the Application, and obtain builders through newBuild. UpdateManager reads the
 * context and HTTP service back through package-private getters and reports every failure through
 * onUpdateError, the only place where the debug flag and the failure listener are read.
 */
package com.example.soul_base_library.update;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.example.soul_base_library.update.entity.UpdateError;
import com.example.soul_base_library.update.listener.OnUpdateFailureListener;
import com.example.soul_base_library.update.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

/**
 * 版本更新：Application 中用 get() 配置并 init，检查到新版本后用 newBuild(activity)...build().update(entity) 提示更新
 */
public class XUpdate {
    private static final String TAG = "XUpdate";
    /**
     * Created eagerly when the class loads, so get() never returns null and every caller shares
     * the same settings.
     */
    private static final XUpdate sInstance = new XUpdate();

    private Application mContext;
    private boolean mIsDebug;
    /**
     * 检查版本时的设置：只在 wifi 下检查、是否 get 请求、是否自动模式、公共请求参数
     */
    private boolean mIsWifiOnly;
    private boolean mIsGet;
    private boolean mIsAutoMode;
    /**
     * TreeMap keeps the parameters sorted by key; a repeated key overwrites the earlier value, and
     * a null key throws.
     */
    private final Map<String, Object> mParams = new TreeMap<>();
    /**
     * 静默安装需要系统权限，没有时走系统安装界面
     */
    private boolean mIsSilentInstall;
    private OnUpdateFailureListener mOnUpdateFailureListener;
    private IUpdateHttpService mIUpdateHttpService;

    public static XUpdate get() {
        return sInstance;
    }

    public static UpdateManager.Builder newBuild(Activity activity) {
        return new UpdateManager.Builder(activity);
    }

    public void init(Application application) {
        // Until this runs, getContext returns null and UpdateManager installs through its Activity
        // instead.
        mContext = application;
    }

    public XUpdate debug(boolean isDebug) {
        mIsDebug = isDebug;
        return this;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        mIsWifiOnly = isWifiOnly;
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean isAutoMode) {
        mIsAutoMode = isAutoMode;
        return this;
    }

    public XUpdate param(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mOnUpdateFailureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean isSilentInstall) {
        mIsSilentInstall = isSilentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mIUpdateHttpService = updateHttpService;
        return this;
    }

    Application getContext() {
        return mContext;
    }

    IUpdateHttpService getIUpdateHttpService() {
        return mIUpdateHttpService;
    }

    /**
     * 出错时交给设置的监听
     */
    void onUpdateError(int code, String message) {
        UpdateError error = new UpdateError(code, message);
        // The log line reads like "已是最新版本(2004)"; when no listener is set, the error goes no
        // further than this log.
        if (mIsDebug) {
            Log.e(TAG, error.toString());
        }
        if (mOnUpdateFailureListener != null) {
            mOnUpdateFailureListener.onFailure(error);
        }
    }
}
