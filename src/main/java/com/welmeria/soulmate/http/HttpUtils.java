/*
 * Builds requests for the ApiService, runs them on the threads chosen by the scheduler provider,
 * and hands each response body as a string (or the failure's text) to an ILoadView, tagged with
 * the caller's request key. Each subscription is added to the caller's CompositeDisposable, so
 * disposing it cancels pending requests. Callers reach it through one lazily created shared
 * instance.
 */
package com.welmeria.soulmate.http;

import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.http.schedulers.BaseSchedulerProvider;
import com.welmeria.soulmate.inter.ILoadView;
import com.welmeria.soulmate.util.UtilsMd5;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 请求工具
 */
public class HttpUtils {


    public static HttpUtils instance;

    /**
     * Checks once without a lock and again inside it, so only the first concurrent callers
     * synchronize and later calls just return the stored instance.
     */
    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }






    public void getCommonData(int requestKey, Map<String, String> mapValue,
                              CompositeDisposable compositeDisposable, BaseSchedulerProvider schedulerProvider, ILoadView<String> iLoadView) {
        // The TreeMap keeps keys in alphabetical order before signing; the base map goes in last,
        // so on a shared key such as "token" its value replaces the caller's.
        SortedMap sortedMap = new TreeMap();
        sortedMap.putAll(mapValue);
        sortedMap.putAll(Global.getInstance().getBaseMap());
        Map<String, String> sign = UtilsMd5.createSign(sortedMap);
        // Body bytes are decoded with the platform default charset; failures report
        // throwable.toString(), which is the class name plus message.
        compositeDisposable.add(NetWorkManager.getApiService().postCommonData("https://api.app.example/", sign).compose(schedulerProvider.applySchedulers())
                .subscribe(responseBody -> iLoadView.resultSuccess(requestKey, new String(responseBody.bytes())), throwable -> iLoadView.resultFailure(requestKey, throwable.toString())));
    }

    /**
     * Same signed flow, but apiName is appended to the base URL as the request path.
     */
    public void getCommonData2(int requestKey, String apiName, Map<String, String> mapValue,
                              CompositeDisposable compositeDisposable, BaseSchedulerProvider schedulerProvider, ILoadView<String> iLoadView) {

        SortedMap sortedMap = new TreeMap();
        sortedMap.putAll(mapValue);
        sortedMap.putAll(Global.getInstance().getBaseMap());
        Map<String, String> sign = UtilsMd5.createSign(sortedMap);

        compositeDisposable.add(NetWorkManager.getApiService().postCommonData("https://api.app.example/" + apiName, sign)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(responseBody -> iLoadView.resultSuccess(requestKey, new String(responseBody.bytes())),
                        throwable -> iLoadView.resultFailure(requestKey, throwable.toString())));

    }



    /**
     * These fields go unsigned as query parameters, and Retrofit sends each element of ids as a
     * repeated opts[] parameter.
     */
    public void getCommitTest(int requestKey, String id, int[] ids, CompositeDisposable compositeDisposable, BaseSchedulerProvider schedulerProvider, ILoadView<String> iLoadView) {

        ApiService apiService = NetWorkManager.getApiService();
        String appVersion = Global.getInstance().getApp_version();
        String deviceId = Global.getInstance().getDeviceId();
        Global.getInstance();
        compositeDisposable.add(apiService.getCommitTest("https://api.app.example/", "get_psychtest_result", appVersion, deviceId, Global.getToken(), "API_KEY_PLACEHOLDER", "0", Global.getUuid(), "1", id, ids)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(responseBody -> iLoadView.resultSuccess(requestKey, new String(responseBody.bytes())),
                        throwable -> iLoadView.resultFailure(requestKey, throwable.toString())));
    }
}
