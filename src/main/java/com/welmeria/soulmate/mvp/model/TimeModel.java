/*
 * Reads and saves the timer settings for a given type through the shared data endpoint, using
 * get_timer and edit_timer. Both methods build a sorted map, merge Global's base parameters, pass
 * the map through UtilsMd5.createSign and enqueue the call. Each call is kept in its own field, so
 * interruptHttp can cancel either one.
 */
package com.welmeria.soulmate.mvp.model;

import com.google.gson.Gson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.http.ApiService;
import com.welmeria.soulmate.retrofit.RetrofitFactory;
import com.welmeria.soulmate.util.UtilsMd5;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

//我的-时间维护
public class TimeModel {
    Call<ResponseBody> getTimeCall;
    Call<ResponseBody> setTimeCall;

    /**
     * Returns the sent parameter map, with the base parameters included, as JSON, and the request
     * is already enqueued by then.
     */
    public String getTimeStatue(String type, Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        ApiService apiService = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        map.put("api_name", "get_timer");
        map.put("type", type);
        map.putAll(Global.getBaseMap());
        getTimeCall = apiService.getCommonData("https://api.counseling.example/", UtilsMd5.createSign(map));
        getTimeCall.enqueue(callback);
        return new Gson().toJson(map);
    }

    public void setTimeStatue(String type, String charge, String time, String timeStatus, Callback<ResponseBody> callback) {
        SortedMap<String, String> getData = new TreeMap<>();
        ApiService apiService = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        getData.put("api_name", "edit_timer");
        getData.put("type", type);
        // cost is sent only when type is "2", so for any other type the charge argument is
        // ignored. A null type throws NullPointerException here before any request is made.
        if (type.equals("2")){
            getData.put("cost", charge);
        }
        // timeList and isopen are passed through unchanged as strings.
        getData.put("timeList", time);
        getData.put("isopen", timeStatus);
        getData.putAll(Global.getBaseMap());
        setTimeCall = apiService.getCommonData("https://api.counseling.example/", UtilsMd5.createSign(getData));
        setTimeCall.enqueue(callback);
    }

    public void interruptHttp() {
        if (getTimeCall != null && !getTimeCall.isCanceled()) {
            getTimeCall.cancel();
        }
        if (setTimeCall != null && !setTimeCall.isCanceled()) {
            setTimeCall.cancel();
        }
    }
}
