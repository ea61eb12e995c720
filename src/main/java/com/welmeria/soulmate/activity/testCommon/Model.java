/*
 * Builds the signed request for each screen call and returns the untransformed network observable.
 * Each method fills a TreeMap with call-specific keys, merges the shared base parameters from
 * Global, passes the map to UtilsMd5.createSign and posts the returned map. No threading is
 * applied here; the Presenter adds schedulers and parses the bodies.
 */
package com.welmeria.soulmate.activity.testCommon;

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
        // A TreeMap keeps keys in ascending order, so createSign always receives the parameters
        // sorted by name.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "get_psychtest_info");
        map.put("show_type", "1");
        map.put("id", id);

        // Base entries are merged last, so any key they share with the entries above takes the
        // base value.
        map.putAll(Global.getInstance().getBaseMap());
        Map<String, String> sd = UtilsMd5.createSign(map);
        // Nothing is sent until the Presenter subscribes, because the returned observable is only
        // a request description.
        return NetWorkManager.getApiService().postCommonData("https://api.testapp.example/", sd);
    }

    @Override
    public Observable<ResponseBody> lookResult(String id, int[] answers) {

        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "get_psychtest_result");
        map.put("show_type", "1");
        map.put("id", id);
        map.put("id", id);
        map.putAll(Global.getInstance().getBaseMap());
        // This request is made from positional arguments taken from Global and the answer array,
        // not from a signed parameter map.
        return NetWorkManager.getApiService().getCommitTest("https://api.testapp.example/", "get_psychtest_result", Global.getInstance().getApp_version(),
                Global.getInstance().getDeviceId(), Global.getInstance().getToken(), "YOUR_SECRET_KEY", "0", Global.getUuid(),
                "1", id, answers);

    }

    @Override
    public Observable<ResponseBody> createOrder(String typeId) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "add_order");
        map.put("type_id", typeId);
        map.put("type", "5");
        map.putAll(Global.getInstance().getBaseMap());
        // Put after the base merge, so this value holds even if the base map has the same key.
        map.put("order_from", "1");
        Map<String, String> sd = UtilsMd5.createSign(map);
        return NetWorkManager.getApiService().postCommonData("https://api.testapp.example/", sd);
    }

    @Override
    public Observable<ResponseBody> payZfb(String order_id) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "pay");
        map.put("type_id", order_id);
        map.put("type", "5");
        // The two payment builders differ only in pay_type, "1" here and "2" in payWx, and both
        // send the order id under type_id.
        map.put("pay_type", "1");
        map.putAll(Global.getInstance().getBaseMap());
        Map<String, String> sd = UtilsMd5.createSign(map);
        return NetWorkManager.getApiService().postCommonData("https://api.testapp.example/", sd);
    }

    @Override
    public Observable<ResponseBody> payWx(String order_id) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "pay");
        map.put("type_id", order_id);
        map.put("type", "5");
        map.put("pay_type", "2");
        map.putAll(Global.getInstance().getBaseMap());
        Map<String, String> sd = UtilsMd5.createSign(map);
        return NetWorkManager.getApiService().postCommonData("https://api.testapp.example/", sd);
    }


    @Override
    public Observable<ResponseBody> payZfbCheck(String orderId) {
        // Payment checks carry no api_name and use the payCheckNew endpoint; type "1" here and "2"
        // in payWxCheck select the channel.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("order_id", orderId);
        map.put("type", "1");
        map.put("is_encrypt", "0");
        map.putAll(Global.getInstance().getBaseMap());
        Map<String, String> sd = UtilsMd5.createSign(map);
        return NetWorkManager.getApiService().payCheckNew(sd);
    }

    @Override
    public Observable<ResponseBody> payWxCheck(String orderId) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("order_id", orderId);
        map.put("type", "2");
        map.put("is_encrypt", "0");
        map.putAll(Global.getInstance().getBaseMap());
        Map<String, String> sd = UtilsMd5.createSign(map);
        return NetWorkManager.getApiService().payCheckNew(sd);
    }

    @Override
    public Observable<ResponseBody> counselorLoad() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "get_talent_list");
        map.put("show_type", "12");
        map.put("order_type", "0");
        map.put("page", "1");
        map.put("call_fee", "0");
        map.put("is_plus", "0");
        // Asks only for the first page of five entries.
        map.put("page_size", "5");
        map.putAll(Global.getInstance().getBaseMap());
        Map<String, String> sd = UtilsMd5.createSign(map);
        return NetWorkManager.getApiService().postCommonData("https://api.testapp.example/", sd);
    }

}
