/*
 * Sends a single request with api_name push and the base map, signs it with UtilsMd5.createSign,
 * and enqueues it through Retrofit; the Call is kept so interruptHttp can cancel it.
 */
package com.welmeria.soulmate.mvp.model;

import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.http.ApiService;
import com.welmeria.soulmate.retrofit.RetrofitFactory;
import com.welmeria.soulmate.util.UtilsMd5;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class PushModel {

    /**
     * Holds only the latest call, so calling diagnosePush again replaces it.
     */
    Call<ResponseBody> diagnoseCall;
    public void diagnosePush( Callback<ResponseBody> callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("api_name", "push");
        params.putAll(Global.getBaseMap());
        diagnoseCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.consult.example/", UtilsMd5.createSign(params));
        diagnoseCall.enqueue(callback);
    }


    /**
     * Cancels the stored call if one was started and is not already cancelled.
     */
    public void interruptHttp() {
        if (diagnoseCall != null && !diagnoseCall.isCanceled()) {
            diagnoseCall.cancel();
        }
    }
}
