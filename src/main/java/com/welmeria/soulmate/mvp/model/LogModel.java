/*
 * Reports one page-visit log entry: the visit type, the source and current page names, the visit
 * time and extra parameters go into a sorted map with the base parameters, which is signed and
 * enqueued, keeping the latest Call for interruptHttp.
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

public class LogModel {
    Call<ResponseBody> logCall;


    public void sendLog(int type, String source_page_name, String page_name, String visit_time, String parameter, Callback<ResponseBody> callback) {
        ApiService apiService = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);

        SortedMap<String, String> sortedMap = new TreeMap<>();
        // A null source_page_name becomes an empty string; page_name, visit_time and parameter are
        // stored as given.
        if (source_page_name == null)
            source_page_name = "";
        sortedMap.put("api_name", "log");
        sortedMap.put("type", "" + type);
        sortedMap.put("source_page_name", source_page_name);
        sortedMap.put("page_name", page_name);
        sortedMap.put("visit_time", visit_time);
        sortedMap.put("parameter", parameter);
        sortedMap.putAll(Global.getBaseMap());

        // Only the newest log Call is kept, so interruptHttp cannot cancel earlier log requests
        // still in flight.
        logCall = apiService.getCommonData("https://api.app.example/", UtilsMd5.createSign(sortedMap));
        logCall.enqueue(callback);
    }

    public void interruptHttp() {
        if (logCall != null && !logCall.isCanceled()) {
            logCall.cancel();
        }
    }
}
