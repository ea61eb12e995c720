/*
 * Requests pages of private messages and of system notices. Both methods put an api_name and the
 * page number into a sorted map with Global.getBaseMap(), sign it, enqueue getCommonData and
 * return the unsigned parameters as JSON; each keeps its latest Call for interruptHttp.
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

public class MsgModel {
    Call<ResponseBody> msgCall;
    Call<ResponseBody> noticeCall;

    /**
     * @Description:获取私信列表
     */
    public String getMsg(int page, Callback<ResponseBody> callback) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("api_name", "get_message_list");
        // page is sent as text, e.g. 1 becomes "1"; no size is sent, unlike the article comment
        // list.
        sortedMap.put("page", "" + page);
        sortedMap.putAll(Global.getBaseMap());

        msgCall = RetrofitFactory.getInstance()
                .getRetrofit().create(ApiService.class)
                .getCommonData("https://api.app.example/", UtilsMd5.createSign(sortedMap));
        msgCall.enqueue(callback);
        // The returned JSON is built from the map without the signature, in key order, and does
        // not wait for the response.
        return new Gson().toJson(sortedMap);
    }

    public String getPublicNoticeMsg(int page, Callback<ResponseBody> callback) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("api_name", "get_system_notice_list");
        sortedMap.put("page", "" + page);
        sortedMap.putAll(Global.getBaseMap());

        noticeCall = RetrofitFactory.getInstance()
                .getRetrofit().create(ApiService.class)
                .getCommonData("https://api.app.example/", UtilsMd5.createSign(sortedMap));
        noticeCall.enqueue(callback);
        return new Gson().toJson(sortedMap);
    }

    /**
     * Cancels the latest message and notice calls if they exist and are not yet cancelled.
     */
    public void interruptHttp() {
        if (msgCall != null && !msgCall.isCanceled()) {
            msgCall.cancel();
        }
        if (noticeCall != null && !noticeCall.isCanceled()) {
            noticeCall.cancel();
        }
    }
}
