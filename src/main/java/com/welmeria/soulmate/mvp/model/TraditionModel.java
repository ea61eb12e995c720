/*
 * Makes the wallet and record requests: a paged record list, wallet details and a withdrawal. Each
 * method builds a sorted parameter map, merges Global's base parameters last, passes the map
 * through UtilsMd5.createSign and enqueues the call. Each call is stored in a per-request field
 * that interruptHttp cancels. Only wallDetail goes through the shared data endpoint with an
 * api_name, while the other two use dedicated ApiService methods.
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

//传统版
public class TraditionModel {
    Call<ResponseBody> traditionRecordCall;
    Call<ResponseBody> walletDepositCall;
    Call<ResponseBody> walletDetailCall;

    public void traditionRecord(String page, int type, Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        // page arrives already as a string and is sent unchanged, while type is converted, e.g. 2
        // becomes "2".
        map.put("page", page);
        map.put("type", type + "");
        map.putAll(Global.getBaseMap());
        ApiService apiService = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        traditionRecordCall = apiService.traditionRecord(UtilsMd5.createSign(map));
        traditionRecordCall.enqueue(callback);
    }

    public String wallDetail(Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "my_wallet");
        map.putAll(Global.getBaseMap());
        walletDetailCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.counseling.example/", UtilsMd5.createSign(map));
        walletDetailCall.enqueue(callback);
        // Returns the sent parameters, with the base parameters included, as JSON once the call is
        // enqueued.
        return new Gson().toJson(map);
    }

    /**
     * 钱包提现
     */
    public void wallDeposit(String account, String name, String fee, String share, Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        // The share argument is sent under the channel key, and name is sent under username.
        map.put("fee", fee);
        map.put("channel", share);
        map.put("username", name);
        map.put("account", account);
        map.putAll(Global.getBaseMap());
        walletDepositCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).walletDeposit(UtilsMd5.createSign(map));
        walletDepositCall.enqueue(callback);
    }

    /**
     * Each field holds only the latest call of its kind, and null or already cancelled calls are
     * skipped.
     */
    public void interruptHttp() {
        if (traditionRecordCall != null && !traditionRecordCall.isCanceled()) {
            traditionRecordCall.cancel();
        }
        if (walletDetailCall != null && !walletDetailCall.isCanceled()) {
            walletDetailCall.cancel();
        }
        if (walletDepositCall != null && !walletDepositCall.isCanceled()) {
            walletDepositCall.cancel();
        }
    }
}
