/*
 * Builds the parameter map for the "user_logout" API and signs it with UtilsMd5. It sends the
 * request asynchronously and keeps the Call so interruptHttp can cancel it.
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

public class AccModel {
    private Call<ResponseBody> destroyAccCall;

    public String destroyAccCall(Callback<ResponseBody> callback) {
        // A TreeMap iterates in key order, so createSign always sees the parameters sorted by
        // name.
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("api_name", "user_logout");
        // Base parameters are added after api_name, so a base entry with the same key would
        // replace it.
        sortedMap.putAll(Global.getBaseMap());

        ApiService destroyPhoneService = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        destroyAccCall = destroyPhoneService.getCommonData("https://api.app.example/", UtilsMd5.createSign(sortedMap));
        destroyAccCall.enqueue(callback);
        // Returns the JSON of the signed-over parameters, not the server reply. The reply arrives
        // later through the callback.
        return new Gson().toJson(sortedMap);
    }

    /**
     * Cancels only the most recently started call. It does nothing if no call was made or that
     * call is already cancelled.
     */
    public void interruptHttp() {
        if (destroyAccCall != null && !destroyAccCall.isCanceled()) {
            destroyAccCall.cancel();
        }
    }
}
