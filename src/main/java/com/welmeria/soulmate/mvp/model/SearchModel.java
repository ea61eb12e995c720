/*
 * Sends the search request to the shared data endpoint, with or without a page number, and lets
 * its owner cancel it. Each overload builds a sorted parameter map, adds Global's base parameters,
 * passes the map through UtilsMd5.createSign and enqueues the resulting call asynchronously. The
 * call is stored in one field, which interruptHttp later cancels.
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

public class SearchModel {

    /**
     * Holds only the latest search call, because a new search replaces it, so interruptHttp cannot
     * reach an earlier call still in flight.
     */
    Call<ResponseBody> searchCall;

    public void searchByInput(String input, String type, Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "search");
        map.put("type", type);
        map.put("value", input);
        // Base parameters are merged last, so a base key equal to api_name, type or value would
        // replace it.
        map.putAll(Global.getBaseMap());
        ApiService apiService = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        searchCall = apiService.getCommonData("https://api.counseling.example/", UtilsMd5.createSign(map));
        searchCall.enqueue(callback);
    }

    public void searchByInput(String input, String type, int page, Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "search");
        map.put("type", type);
        map.put("value", input);
        // The page number is sent as text, e.g. page 2 becomes "2".
        map.put("page", page + "");
        map.putAll(Global.getBaseMap());
        ApiService apiService = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        searchCall = apiService.getCommonData("https://api.counseling.example/", UtilsMd5.createSign(map));
        searchCall.enqueue(callback);
    }


    public void interruptHttp() {
        if (searchCall != null && !searchCall.isCanceled()) {
            searchCall.cancel();
        }
    }
}
