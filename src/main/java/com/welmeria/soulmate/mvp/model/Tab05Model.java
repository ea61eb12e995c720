/*
 * Handles the profile tab's requests: switching the user's role, fetching order totals and
 * fetching system notices. Each method builds a sorted map, merges Global's base parameters last,
 * passes the map through UtilsMd5.createSign and enqueues the call. The call is kept in a field
 * that interruptHttp cancels.
 */
package com.welmeria.soulmate.mvp.model;

import com.example.soul_base_library.base.BaseEntity;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.http.ApiService;
import com.welmeria.soulmate.retrofit.RetrofitFactory;
import com.welmeria.soulmate.util.UtilsMd5;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

//我的
public class Tab05Model {
    Call<BaseEntity> callSwitch;
    Call<ResponseBody> getOrderNumCall;
    Call<ResponseBody> getNoticeCall;

    public void roleSwitch(int role, Callback<BaseEntity> callback) {
        ApiService service = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        SortedMap<String, String> map = new TreeMap<>();
        // The new role is sent as text under the key switch, e.g. role 1 becomes "1".
        map.put("switch", role + "");
        map.putAll(Global.getBaseMap());
        callSwitch = service.requestSwitch(UtilsMd5.createSign(map));
        callSwitch.enqueue(callback);
    }

    public void getOrderNum(Callback<ResponseBody> callback) {
        SortedMap<String, String> orderNummap = new TreeMap<>();
        orderNummap.put("api_name", "get_order_total");
        // The role is read from Global when the request is built, not taken from a parameter.
        orderNummap.put("role", Global.getRole() + "");
        orderNummap.putAll(Global.getBaseMap());
        ApiService apiService = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        getOrderNumCall = apiService.getCommonData("https://api.counseling.example/", UtilsMd5.createSign(orderNummap));
        getOrderNumCall.enqueue(callback);
    }

    public void getPublicNotice(Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "get_system_notice_list");
        // Uses the same role lookup as getOrderNum.
        map.put("role", Global.getRole() + "");
        map.putAll(Global.getBaseMap());
        ApiService apiService = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        // Notices are requested from a different base URL than the order totals.
        getNoticeCall = apiService.getCommonData("https://api.app.example/", UtilsMd5.createSign(map));
        getNoticeCall.enqueue(callback);
    }


    /**
     * Cancels the role switch, order-count and notice calls.
     */
    public void interruptHttp() {
        // A null field means that kind of request has not been made yet on this instance.
        if (callSwitch != null && !callSwitch.isCanceled()) {
            callSwitch.cancel();
        }
        if (getOrderNumCall != null && !getOrderNumCall.isCanceled()) {
            getOrderNumCall.cancel();
        }
        if (getNoticeCall != null && !getNoticeCall.isCanceled()) {
            getNoticeCall.cancel();
        }
    }
}
