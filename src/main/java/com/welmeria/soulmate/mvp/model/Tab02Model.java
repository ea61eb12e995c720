/*
 * Fetches a page of the question list by type and category, with an optional page size, and lets
 * its owner cancel the request. Both overloads build a sorted parameter map, merge Global's base
 * parameters, pass the map through UtilsMd5.createSign and enqueue a requestQuestionList call. The
 * call is stored in questionCall for interruptHttp.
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

//心灵问答刷新和加载更多
public class Tab02Model {

    /**
     * Shared by both overloads, so a second request replaces the first and only the latest one can
     * be cancelled.
     */
    Call<ResponseBody> questionCall;

    public void getQuestionList(int page, int type, String string, Callback<ResponseBody> callback) {
        ApiService service = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("type", type + "");
        map.put("page", page + "");
        map.put("cat_id", string);
        map.putAll(Global.getBaseMap());
        questionCall = service.requestQuestionList(UtilsMd5.createSign(map));
        questionCall.enqueue(callback);
    }

    public void getQuestionList(int page, int type, String string, int size, Callback<ResponseBody> callback) {
        ApiService service = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("type", type + "");
        map.put("page", page + "");
        map.put("cat_id", string);
        // Only this overload sends page_size, and the other overload omits it.
        map.put("page_size", size + "");
        map.putAll(Global.getBaseMap());
        questionCall = service.requestQuestionList(UtilsMd5.createSign(map));
        questionCall.enqueue(callback);
    }

    public void interruptHttp() {
        if (questionCall != null && !questionCall.isCanceled()) {
            questionCall.cancel();
        }
    }
}
