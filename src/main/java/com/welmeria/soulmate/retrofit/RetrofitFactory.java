/*
 * Builds one Retrofit on first use and hands it out, set up with the fixed base url, the OkHttp
 * client from OkHttpClientFactory, Gson conversion and RxJava2 call adapters.
 */
package com.welmeria.soulmate.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description: Retrofit 单例. ApiService 的相对路径（Login/verify、User/status、Order/respond …）
 * 都挂在 BASE_URL 下，与 User/upload 的 Ctrl/action 地址同一个入口；带完整地址的请求（@Url）不受影响。
 * 回调在主线程执行（与 Retrofit 在 Android 上的默认一致，不依赖虚拟机名的判断）。
 */
public class RetrofitFactory {

    /**
     * Must keep its trailing slash: Retrofit rejects a base url without one, and a relative path
     * that starts with / would drop soul/index.php/.
     */
    private static final String BASE_URL = "https://www.backend.example/soul/index.php/";

    private static RetrofitFactory retrofitFactory;
    private Retrofit retrofit;

    private RetrofitFactory() {
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(OkHttpClientFactory.getInstance().getOkHttpClient())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitFactory getInstance() {
        // Created lazily on the first call; later calls return the same instance.
        if (retrofitFactory == null) {
            retrofitFactory = new RetrofitFactory();
        }
        return retrofitFactory;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
