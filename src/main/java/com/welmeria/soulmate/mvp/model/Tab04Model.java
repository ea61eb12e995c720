/*
 * Requests a filtered page of bespeak entries by type, city, role and tag. The parameters go
 * through UtilsMd5.createSign to requestBespeakFilter, and the request can be cancelled on demand.
 */
package com.welmeria.soulmate.mvp.model;

import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.bean.bespeakfilter.BespeakFilterRequest;
import com.welmeria.soulmate.http.ApiService;
import com.welmeria.soulmate.retrofit.RetrofitFactory;
import com.welmeria.soulmate.util.UtilsMd5;

import java.util.SortedMap;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;

public class Tab04Model {


    /**
     * Holds only the latest request, which interruptHttp cancels if it is set and not already
     * cancelled.
     */
    Call<BespeakFilterRequest> call;

    public void getBespeak(int page, String type, String city, String role, String tagId, String reqGetCity, Callback<BespeakFilterRequest> callback) {
        ApiService service = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("type", type);
        // reqGetCity goes out as get_city, separate from the city value itself.
        map.put("get_city", reqGetCity);
        map.put("city", city);
        map.put("role", role);
        map.put("tag_id", tagId);
        map.put("page", page + "");
        map.putAll(Global.getBaseMap());
        call = service.requestBespeakFilter(UtilsMd5.createSign(map));
        call.enqueue(callback);
    }

    public void interruptHttp() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }
}
