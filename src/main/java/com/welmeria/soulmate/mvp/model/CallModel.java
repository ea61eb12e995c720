/*
 * Reports call events through the shared getCommonData endpoint, where an api_name entry selects
 * the operation. Each method builds a sorted parameter map, merges the base map, stores and
 * enqueues the Call, and returns the parameters as JSON; interruptHttp cancels the stored calls.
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
import retrofit2.Retrofit;

/**
 * 通话相关接口
 */
public class CallModel {
    private Call<ResponseBody> callRecordCall;
    private Call<ResponseBody> callEndCall;

    /**
     * Sends call_status with the given call id, status and stream id exactly as passed in; the
     * base map is added last, so a base entry with the same key would override them.
     */
    public String callStatueUpload(String callId, String callStatus, String streamId, Callback<ResponseBody> care) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "call_status");
        map.put("call_id", callId);
        map.put("call_status", callStatus);
        map.put("stream_id", streamId);
        map.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        callRecordCall = apiService.getCommonData("https://api.service.example/", UtilsMd5.createSign(map));
        callRecordCall.enqueue(care);
        return new Gson().toJson(map);
    }

    /**
     * Ends the call with the given id using api_name call_end; calling this again replaces
     * callEndCall, leaving only the newest request cancellable.
     */
    public String callEnd(String callId, Callback<ResponseBody> care) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "call_end");
        map.put("call_id", callId);
        map.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        callEndCall = apiService.getCommonData("https://api.service.example/", UtilsMd5.createSign(map));
        callEndCall.enqueue(care);
        return new Gson().toJson(map);
    }
    
    public void interruptHttp() {
        //中断请求
        if (callRecordCall != null && !callRecordCall.isCanceled()) {
            callRecordCall.cancel();
        }
        if (callEndCall != null && !callEndCall.isCanceled()) {
            callEndCall.cancel();
        }
    }
}
