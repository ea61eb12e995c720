/*
 * Requests coupon lists, one through a typed requestCouponList call and one through the shared
 * getCommonData endpoint with api_name get_ticket_list, keeping each Call so interruptHttp can
 * cancel it.
 */
package com.welmeria.soulmate.mvp.model;

import com.google.gson.Gson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.bean.coupon.CouponRequest;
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
 * 优惠券相关请求
 *
 * **/
public class CouponModel {
    /**
     * Holds only the latest getCoupon request; calling it again replaces this Call.
     */
    Call<CouponRequest> call;
    public void getCoupon(String status, Callback<CouponRequest> care) {

        // The status argument goes under the key type, and the base map, added last, wins on key
        // clashes.
        SortedMap<String, String> mapBasic = new TreeMap<String, String>();
        mapBasic.put("type", status);
        mapBasic.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        call = apiService.requestCouponList(UtilsMd5.createSign(mapBasic));
        call.enqueue(care);
    }

    Call<ResponseBody> newCouponCall;
    public String getCouponNew(String userId, String type, Callback<ResponseBody> care) {

        SortedMap<String, String> mapBasic = new TreeMap<String, String>();
        mapBasic.put("api_name", "get_ticket_list");
        // Arguments go in as they stand: userId under type and type under status, with a fixed
        // page size of 100.
        mapBasic.put("type", userId);
        mapBasic.put("status", type);
        mapBasic.put("page_size", "100");
        mapBasic.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        newCouponCall = apiService.getCommonData("https://api.service.example/", UtilsMd5.createSign(mapBasic));
        newCouponCall.enqueue(care);
        // Returns the sent parameters as JSON, with keys in alphabetical order.
        return new Gson().toJson(mapBasic);
    }

    /**
     * 中断请求
     */
    public void interruptHttp() {
        //中断请求
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (newCouponCall != null && !newCouponCall.isCanceled()) {
            newCouponCall.cancel();
        }
    }
}
