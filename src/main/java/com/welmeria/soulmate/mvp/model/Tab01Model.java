/*
 * Issues the home screen's network requests: banner, tests, counselors, a filtered counselor list,
 * config, rolling messages and the question count. Each method builds a sorted parameter map,
 * merges Global's base parameters last, passes the map through UtilsMd5.createSign and enqueues a
 * Retrofit call whose result arrives on the caller's callback. Every method keeps its call in its
 * own field and overwrites the previous one. interruptHttp can then cancel the latest call of each
 * kind.
 */
package com.welmeria.soulmate.mvp.model;

import com.google.gson.Gson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.bean.home.HomeCounselorRequest;
import com.welmeria.soulmate.bean.home.HomeTestBean;
import com.welmeria.soulmate.http.ApiService;
import com.welmeria.soulmate.retrofit.RetrofitFactory;
import com.welmeria.soulmate.util.UtilsMd5;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

//首页
public class Tab01Model {
    /**
     * These fields are package-private and reassigned on each request, so only the most recent
     * call per request kind is tracked.
     */
    Call<HomeCounselorRequest> counselorCall;
    Call<List<HomeTestBean>> testCall;
    Call<ResponseBody> bannerCall;
    Call<ResponseBody> counselorListCall;
    Call<ResponseBody> configCall;
    Call<ResponseBody> rollingMsgCall, getQuestionNumCall;

    public void getBanner(Callback<ResponseBody> callback) {
        ApiService servicebanner = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        SortedMap<String, String> bannermap = new TreeMap<>();
        bannermap.put("api_name", "get_banner");
        // Base parameters are merged after api_name, so a base key of the same name would replace
        // it.
        bannermap.putAll(Global.getBaseMap());
        bannerCall = servicebanner.requestHomeBanner("https://api.counseling.example/", UtilsMd5.createSign(bannermap));
        bannerCall.enqueue(callback);
    }

    public void getTest(Callback<List<HomeTestBean>> callback) {
        ApiService serviceTest = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        SortedMap<String, String> testmap = new TreeMap<>();
        // Unlike the other requests, the test list sends no api_name and no page, only the base
        // parameters, and its endpoint comes from requestHomeTest itself.
        testmap.putAll(Global.getBaseMap());
        testCall = serviceTest.requestHomeTest(UtilsMd5.createSign(testmap));
        testCall.enqueue(callback);
    }

    public void getCounselor(int page, Callback<HomeCounselorRequest> callback) {
        ApiService service = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        SortedMap<String, String> map = new TreeMap<>();
        // The page number is sent as a decimal string, e.g. page 3 becomes "3".
        map.put("page", page + "");
        map.putAll(Global.getBaseMap());
        counselorCall = service.requestHomeCounselor(UtilsMd5.createSign(map));
        counselorCall.enqueue(callback);
    }

    /**
     * Returns the same parameter map that was sent, with the base parameters included, serialized
     * to JSON after the call has been enqueued.
     */
    public String getCounselorList(String showType,
                                   String sex, String callFee, String education,
                                   String tag_id, String special_sale, String order_type, int page,
                                   int pageSize, Callback<ResponseBody> callback) {
        ApiService serviceCounselorList = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        SortedMap<String, String> counselorListmap = new TreeMap<>();
        counselorListmap.put("api_name", "get_talent_list");
        counselorListmap.put("show_type", showType);
        // web_skill and web_city are always sent, as empty strings.
        counselorListmap.put("web_skill", "");
        counselorListmap.put("web_city", "");
        counselorListmap.put("sex", sex);
        counselorListmap.put("call_fee", callFee);
        counselorListmap.put("education", education);
        counselorListmap.put("tag_id", tag_id);
        counselorListmap.put("order_type", order_type);
        // The special_sale argument is sent under the is_plus key, while the special_sale key
        // itself carries Global.getSaleId() converted to text.
        counselorListmap.put("is_plus", special_sale);
        counselorListmap.put("page", page + "");
        counselorListmap.put("special_sale", Global.getSaleId() + "");
        counselorListmap.put("page_size", pageSize + "");
        counselorListmap.putAll(Global.getBaseMap());
        counselorListCall = serviceCounselorList.getCommonData("https://api.counseling.example/", UtilsMd5.createSign(counselorListmap));
        counselorListCall.enqueue(callback);
        // Gson writes the TreeMap as a JSON object with its keys in sorted order.
        return new Gson().toJson(counselorListmap);
    }

    public void getConfig(Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "get_config");
        map.putAll(Global.getBaseMap());
        ApiService apiService = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        configCall = apiService.getCommonData("https://api.counseling.example/", UtilsMd5.createSign(map));
        configCall.enqueue(callback);
    }

    public void getRollingMsg(Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "get_system_affairs_list");
        // Rolling messages always request the first page only.
        map.put("page", "1");
        map.putAll(Global.getBaseMap());
        ApiService apiService = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        rollingMsgCall = apiService.getCommonData("https://api.counseling.example/", UtilsMd5.createSign(map));
        rollingMsgCall.enqueue(callback);
    }


    public void getQuestionNum(Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "get_question_count");
        map.putAll(Global.getBaseMap());
        ApiService apiService = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class);
        getQuestionNumCall = apiService.getCommonData("https://api.counseling.example/", UtilsMd5.createSign(map));
        getQuestionNumCall.enqueue(callback);
    }

    /**
     * Each check skips a field that was never set (null) or a call that was already cancelled, so
     * calling interruptHttp before any request, or twice, does nothing extra.
     */
    public void interruptHttp() {
        if (testCall != null && !testCall.isCanceled()) {
            testCall.cancel();
        }
        if (counselorCall != null && !counselorCall.isCanceled()) {
            counselorCall.cancel();
        }
        if (bannerCall != null && !bannerCall.isCanceled()) {
            bannerCall.cancel();
        }
        if (counselorListCall != null && !counselorListCall.isCanceled()) {
            counselorListCall.cancel();
        }
        if (configCall != null && !configCall.isCanceled()) {
            configCall.cancel();
        }
        if (rollingMsgCall != null && !rollingMsgCall.isCanceled()) {
            rollingMsgCall.cancel();
        }
        if (getQuestionNumCall != null && !getQuestionNumCall.isCanceled()) {
            getQuestionNumCall.cancel();
        }
    }
}
