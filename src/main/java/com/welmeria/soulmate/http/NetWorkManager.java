/*
 * Holds one static ApiService built from the shared Retrofit instance. getInstance gives a lazily
 * created singleton, and its init must run before getApiService returns anything but null.
 */
package com.welmeria.soulmate.http;

import com.welmeria.soulmate.retrofit.RetrofitFactory;

/**
 * RxJava 方式的请求入口（测评等页面使用），与 RetrofitFactory 共用同一个 Retrofit。
 */
public class NetWorkManager {

    private static NetWorkManager instance;
    private static ApiService apiService;

    public static synchronized NetWorkManager getInstance() {
        if (instance == null) {
            instance = new NetWorkManager();
        }
        return instance;
    }

    /**
     * 在 Application 中初始化
     */
    public void init() {
        apiService = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
    }

    /**
     * This is static, so callers reach it without getInstance, and it returns whatever the last
     * init call built.
     */
    public static ApiService getApiService() {
        return apiService;
    }
}
