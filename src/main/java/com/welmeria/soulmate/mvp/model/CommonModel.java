/*
 * Sends arbitrary parameter sets to the shared getCommonData endpoint and can cancel the most
 * recent such request.
 */
package com.welmeria.soulmate.mvp.model;

import com.google.gson.Gson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.http.ApiService;
import com.welmeria.soulmate.retrofit.RetrofitFactory;
import com.welmeria.soulmate.util.UtilsMd5;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * 通用请求
 */
public class CommonModel {
    Call<ResponseBody> commonCall;

    /**
     * Copies the caller's map into a sorted one, so the argument itself is not changed. Base-map
     * entries are added afterwards and win on key clashes, so a caller key that also appears in
     * the base map is sent with the base value. Returns the sent map as JSON.
     */
    public String getCommonRequest(Map<String, String> param, Callback<ResponseBody> care) {
        SortedMap<String, String> mapBasic = new TreeMap<String, String>();
        mapBasic.putAll(param);
        mapBasic.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        commonCall = apiService.getCommonData("https://api.service.example/", UtilsMd5.createSign(mapBasic));
        commonCall.enqueue(care);
        return new Gson().toJson(mapBasic);
    }


    /**
     * 中断请求
     */
    public void interruptHttp() {
        if (commonCall != null && !commonCall.isCanceled()) {
            commonCall.cancel();
        }
    }
}
