/*
 * Loads paged test lists from two backend paths through Retrofit, authorising each with a
 * date-based md5 key rather than a createSign signature. Both methods keep their call in
 * testListCall, so interruptHttp can cancel only the most recently started list request.
 */
package com.welmeria.soulmate.mvp.model;

import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.http.ApiService;
import com.welmeria.soulmate.retrofit.RetrofitFactory;
import com.welmeria.soulmate.util.UtilsDate;
import com.welmeria.soulmate.util.UtilsMd5;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class WebModel {
    Call<ResponseBody> testListCall;

    public void getTestList(String type, String cat, int page, Callback<ResponseBody> callback){
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("type",type);
        paramsMap.put("cat",cat);
        paramsMap.putAll(Global.getBaseMap());
        // per_page and key are put after the base map, so they override any base entries with the
        // same key; a page of 3 is sent as "3".
        paramsMap.put("per_page",""+page);
        // The key hashes a fixed prefix, today's date formatted as yyyyMMdd and a fixed suffix, so
        // it is recomputed on each call.
        paramsMap.put("key",UtilsMd5.md5("ios_psy_" + UtilsDate.stampToDate(System.currentTimeMillis(),"yyyyMMdd")+"_xlhb"));
        testListCall = RetrofitFactory.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getCommonData("https://www.backend.example/soul/index.php//home/psy/"
                        ,paramsMap
                );
        testListCall.enqueue(callback);
    }

    /**
     * The hot list sends fixed type and cat values of "0" and leaves out the base map entirely.
     */
    public void getTestHotList(int page, Callback<ResponseBody> callback){
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("type","0");
        paramsMap.put("cat","0");
        paramsMap.put("per_page",""+page);
        paramsMap.put("key",UtilsMd5.md5("ios_hot_" + UtilsDate.stampToDate(System.currentTimeMillis(),"yyyyMMdd")+"_xlhb"));
        testListCall = RetrofitFactory.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getCommonData("https://www.backend.example/soul/index.php//home/hot/"
                        ,paramsMap
                );
        testListCall.enqueue(callback);
    }

    public void interruptHttp() {
        if (testListCall!=null&&!testListCall.isCanceled()) testListCall.cancel();
    }
}
