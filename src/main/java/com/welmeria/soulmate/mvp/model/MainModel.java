/*
 * Fetches the IM token and the app configuration, each from a signed, sorted parameter map built
 * from an api_name plus Global.getBaseMap(). The token response is delivered as a TokenImRequest
 * and the config as a raw ResponseBody; interruptHttp cancels whichever of the two calls exist.
 */
package com.welmeria.soulmate.mvp.model;

import com.google.gson.Gson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.bean.rongyun.TokenImRequest;
import com.welmeria.soulmate.http.ApiService;
import com.welmeria.soulmate.retrofit.RetrofitFactory;
import com.welmeria.soulmate.util.UtilsMd5;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class MainModel {
    Call<TokenImRequest> callTokenIm;
    Call<ResponseBody> configCall;

    public void getImToken(Callback<TokenImRequest> callback) {
        ApiService apiService = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);

        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("api_name", "get_rongcloud_token");
        sortedMap.putAll(Global.getBaseMap());

        callTokenIm = apiService.rongYunToken("https://api.app.example/", UtilsMd5.createSign(sortedMap));
        callTokenIm.enqueue(callback);
    }

    public String getConfig(Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);

        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("api_name", "get_config");
        sortedMap.putAll(Global.getBaseMap());

        configCall = apiService.getConfig("https://api.app.example/", UtilsMd5.createSign(sortedMap));
        configCall.enqueue(callback);
        // Returns the request parameters as JSON, built from the same map without the signature
        // and in ascending key order; it returns right after enqueue, and the response still
        // arrives only through the callback.
        return new Gson().toJson(sortedMap);
    }

    public void interruptHttp() {
        if (callTokenIm != null && !callTokenIm.isCanceled()) {
            callTokenIm.cancel();
        }
        if (configCall != null && !configCall.isCanceled()) {
            configCall.cancel();
        }
    }
}
