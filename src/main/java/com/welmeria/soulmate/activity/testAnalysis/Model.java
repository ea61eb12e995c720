/*
 * Builds each test-screen request and returns it as an Observable of the raw response body. Most
 * methods put call-specific keys into a TreeMap, merge in Global's base parameters, pass the map
 * to UtilsMd5.createSign and post the returned map through NetWorkManager's API service.
 * lookResult instead hands its values to getCommitTest as separate arguments, and the two pay
 * checks use payCheckNew rather than the common post.
 */
package com.welmeria.soulmate.activity.testAnalysis;

import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.http.NetWorkManager;
import com.welmeria.soulmate.util.UtilsMd5;

import io.reactivex.Observable;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class Model implements Contract.Model {
    @Override
    public Observable<ResponseBody> getTestDetail(String id) {
        // A TreeMap keeps keys in natural String order, so createSign receives the parameters
        // sorted by key.
        SortedMap<String, String> requestMap = new TreeMap<>();
        requestMap.put("api_name", "get_psychtest_info");
        requestMap.put("show_type", "1");
        requestMap.put("id", id);
        // The base map is merged last, so a base key with the same name as one above replaces that
        // value.
        requestMap.putAll(Global.getInstance().getBaseMap());
        Map<String, String> sing = UtilsMd5.createSign(requestMap);
        return NetWorkManager.getApiService().postCommonData("https://api.app.example/",sing);
    }

    @Override
    public Observable<ResponseBody> lookResult(String id, int[] answer) {
        SortedMap<String, String> requestMap = new TreeMap<>();
        requestMap.put("api_name", "get_psychtest_result");
        requestMap.put("show_type", "1");
        requestMap.put("id", id);
        requestMap.put("id", id);
        requestMap.putAll(Global.getInstance().getBaseMap());

        // Session values from Global (app version, device id, token, uuid) and the answer indexes
        // travel as separate arguments rather than one signed map.
        return NetWorkManager.getApiService().getCommitTest("https://api.app.example/","get_psychtest_result",
                Global.getInstance().getApp_version(),
                Global.getInstance().getDeviceId(), Global.getInstance().getToken(),
                "YOUR_SIGN_KEY", "0", Global.getInstance().getUuid(), "1", id, answer);
    }

    @Override
    public Observable<ResponseBody> createOrder(String typeId) {
        SortedMap<String, String> requestMap = new TreeMap<>();
        requestMap.put("api_name", "add_order");
        requestMap.put("type_id", typeId);
        requestMap.put("type", "5");
        requestMap.putAll(Global.getInstance().getBaseMap());
        // Put after the base map merge, so order_from stays "1" even if the base map holds the
        // same key.
        requestMap.put("order_from", "1");
        Map<String, String> sing = UtilsMd5.createSign(requestMap);
        return NetWorkManager.getApiService().postCommonData("https://api.app.example/",sing);
    }

    @Override
    public Observable<ResponseBody> payZfb(String typeId) {
        SortedMap<String, String> requestMap = new TreeMap<>();
        requestMap.put("api_name", "pay");
        requestMap.put("type_id", typeId);
        requestMap.put("type", "5");
        // pay_type "1" here and "2" in payWx are the only difference between the two prepay
        // requests.
        requestMap.put("pay_type", "1");
        requestMap.putAll(Global.getInstance().getBaseMap());
        Map<String, String> sing = UtilsMd5.createSign(requestMap);
        return NetWorkManager.getApiService().postCommonData("https://api.app.example/",sing);
    }

    @Override
    public Observable<ResponseBody> payWx(String typeId) {
        SortedMap<String, String> requestMap = new TreeMap<>();
        requestMap.put("api_name", "pay");
        requestMap.put("type_id", typeId);
        requestMap.put("type", "5");
        requestMap.put("pay_type", "2");
        requestMap.putAll(Global.getInstance().getBaseMap());
        Map<String, String> sing = UtilsMd5.createSign(requestMap);
        return NetWorkManager.getApiService().postCommonData("https://api.app.example/",sing);
    }

    @Override
    public Observable<ResponseBody> payZfbCheck(String out_trade_no) {
        SortedMap<String, String> requestMap = new TreeMap<>();
        // Status checks carry no api_name and go to payCheckNew; the order id from createOrder
        // goes in as order_id.
        requestMap.put("order_id", out_trade_no);
        // type "1" here and "2" in payWxCheck are all that tells the two checks apart.
        requestMap.put("type", "1");
        requestMap.putAll(Global.getInstance().getBaseMap());
        Map<String, String> sing = UtilsMd5.createSign(requestMap);
        return NetWorkManager.getApiService().payCheckNew(sing);
    }

    @Override
    public Observable<ResponseBody> payWxCheck(String out_trade_no) {
        SortedMap<String, String> requestMap = new TreeMap<>();
        requestMap.put("order_id", out_trade_no);
        requestMap.put("type", "2");
        requestMap.putAll(Global.getInstance().getBaseMap());
        Map<String, String> sing = UtilsMd5.createSign(requestMap);
        return NetWorkManager.getApiService().payCheckNew(sing);
    }

    @Override
    public Observable<ResponseBody> counselorLoad() {
        SortedMap<String, String> requestMap = new TreeMap<>();
        requestMap.put("api_name", "get_talent_list");
        requestMap.put("show_type", "12");
        requestMap.put("order_type", "0");
        // Only page 1 with page_size 5 is requested, and no argument lets a caller ask for later
        // pages.
        requestMap.put("page", "1");
        requestMap.put("call_fee", "0");
        requestMap.put("is_plus", "0");
        requestMap.put("page_size", "5");
        requestMap.putAll(Global.getInstance().getBaseMap());
        Map<String, String> sing = UtilsMd5.createSign(requestMap);
        return NetWorkManager.getApiService().postCommonData("https://api.app.example/",sing);
    }
}
