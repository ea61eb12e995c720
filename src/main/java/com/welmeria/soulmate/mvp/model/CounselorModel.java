/*
 * Sends counselor-related requests. Each method builds a key-sorted parameter map, combines it
 * with Global.getBaseMap(), passes it through UtilsMd5.createSign to an ApiService method, keeps
 * the Call in a field and enqueues it with the caller's Callback. Some requests use dedicated
 * service methods with typed responses; others use the shared getCommonData endpoint, where an
 * api_name entry chooses the operation. The String-returning methods also hand back the parameters
 * as JSON, and interruptHttp cancels every stored call that is still live.
 */
package com.welmeria.soulmate.mvp.model;

import com.google.gson.Gson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.bean.counselor.CounselorDetailRequest;
import com.welmeria.soulmate.bean.counselor.CounselorStatueRequest;
import com.welmeria.soulmate.bean.counselor.DateFilterRequest;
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
 * 咨询师相关请求
 *
 * **/
public class CounselorModel {
    /**
     * Each field holds only the most recent Call of its request, and that is the one interruptHttp
     * can cancel; the first three fields carry typed bodies and the rest carry a raw ResponseBody.
     */
    Call<CounselorDetailRequest> counselorDetailCall;
    Call<DateFilterRequest> counselorDateCall;
    Call<CounselorStatueRequest> counselorStatueCall;
    Call<ResponseBody> wendaCall;
    Call<ResponseBody> commonCall;
    Call<ResponseBody> counselorNumCall;
    Call<ResponseBody> counselorDetailNewCall;
    Call<ResponseBody> wendaTypeCall;
    Call<ResponseBody> sendHelloCall;


    public void getCounselorById(String id, Callback<CounselorDetailRequest> care) {

        SortedMap<String, String> map = new TreeMap<String, String>();
        // Here the base map goes in first, so id, put afterwards, replaces any base entry with the
        // same key; most methods in this class use the reverse order.
        map.putAll(Global.getBaseMap());
        map.put("id", id);
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        counselorDetailCall = apiService.requestCounselor(UtilsMd5.createSign(map));
        counselorDetailCall.enqueue(care);
    }

    public String getCounselorByIdNew(String id, Callback<ResponseBody> care) {
        SortedMap<String, String> map = new TreeMap<>();
        // As in getCounselorById, the three entries below are put after the base map and override
        // it on clashing keys.
        map.putAll(Global.getBaseMap());
        map.put("api_name", "get_other_user_info");
        map.put("user_id", id);
        // Appending an empty string turns the value from Global.getSaleId() into text.
        map.put("special_sale", Global.getSaleId()+"");
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        counselorDetailNewCall = apiService.getCommonData("https://api.service.example/", UtilsMd5.createSign(map));
        counselorDetailNewCall.enqueue(care);
        return new Gson().toJson(map);
    }

    /**
     * Returns nothing; the caller gets the timer data only through the typed DateFilterRequest
     * callback.
     */
    public void getCounselorDateById(String id, String type, Callback<DateFilterRequest> care) {
        SortedMap<String, String> map = new TreeMap<String, String>();
        map.put("user_id", id);
        map.put("api_name", "get_timer");
        map.put("type", type);
        map.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        counselorDateCall = apiService.requestCounselorDate("https://api.service.example/", UtilsMd5.createSign(map));
        counselorDateCall.enqueue(care);
    }

    /**
     * Returns the parameters as JSON, while the typed CounselorStatueRequest result arrives
     * through the callback.
     */
    public String getCounselorStatueById(String id, Callback<CounselorStatueRequest> care) {
        SortedMap<String, String> map = new TreeMap<String, String>();
        // Unlike the user_id key used elsewhere in this class, the id goes under the camel-case
        // key userId.
        map.put("userId", id);
        map.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        counselorStatueCall = apiService.requestCounselorStatue(UtilsMd5.createSign(map));
        counselorStatueCall.enqueue(care);
        return new Gson().toJson(map);
    }

    /**
     * 获取问答列表
     * @param id
     * @param page
     * @param topicId 问答专题id
     * @param care
     * @return
     */
    public String getWenda(String id, int page, String topicId, Callback<ResponseBody> care) {

        // Every getWenda request sends a fixed type of 5 and category_id of 0; the topic id goes
        // under cat_id.
        SortedMap<String, String> map = new TreeMap<String, String>();
        map.put("user_id", id);
        // The int page becomes decimal text by concatenation, so 3 becomes "3".
        map.put("page", "" + page);
        map.put("type", "5");
        map.put("category_id", "0");
        map.put("cat_id", topicId);

        map.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        wendaCall = apiService.counselorWenda(UtilsMd5.createSign(map));
        wendaCall.enqueue(care);
        return new Gson().toJson(map);
    }

    /**
     * 获取评价列表
     *
     * @param talentId
     * @param page     当前页
     * @param type     is_not_auto 参数
     * @param status   评价等级，传 -1 不按等级筛选
     * @param care
     * @return
     */
    public String getComment(String talentId, int page, int type, int status, Callback<ResponseBody> care) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("talentId", talentId);
        map.put("page", "" + page);

        map.put("is_not_auto", "" + type);
        // -1 means no level filter, so the key is left out entirely; for example, status 4 sends
        // level "4", while -1 sends no level entry.
        if (status != -1) {
            map.put("level", ""+status);
        }
        map.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        // Stored in commonCall, so it replaces any earlier comment request as the one
        // interruptHttp cancels.
        commonCall = apiService.counselorComment(UtilsMd5.createSign(map));
        commonCall.enqueue(care);
        return new Gson().toJson(map);
    }

    /**
     * Posts get_talent_count with the given filter values as they are; web_skill and web_city are
     * always sent as empty strings.
     */
    public String getCounselorNum(String showType, String web_sex, String callFee, String webEducation, String webTag, String web_has_promo_song, Callback<ResponseBody> care) {

        SortedMap<String, String> map = new TreeMap<String, String>();
        map.put("api_name", "get_talent_count");
        map.put("show_type", showType);
        map.put("web_skill", "");
        map.put("web_city", "");
        map.put("sex", web_sex);
        map.put("call_fee", callFee);
        map.put("education", webEducation);
        map.put("tag_id", webTag);
        map.put("is_plus", web_has_promo_song);
        map.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        counselorNumCall = apiService.getCommonData("https://api.service.example/", UtilsMd5.createSign(map));
        counselorNumCall.enqueue(care);
        return new Gson().toJson(map);
    }

    /**
     * Apart from the base map, only the author id is sent; the response arrives unparsed through
     * the callback.
     */
    public String getWenDaTypeNum(String id, Callback<ResponseBody> care) {

        SortedMap<String, String> map = new TreeMap<String, String>();
        map.put("api_name", "get_type_and_count");
        map.put("author_id", id);
        map.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        wendaTypeCall = apiService.getCommonData("https://api.service.example/", UtilsMd5.createSign(map));
        wendaTypeCall.enqueue(care);
        return new Gson().toJson(map);
    }

    /**
     * Sends send_msg with the given id under the sender key; the JSON return is the parameter map,
     * not the server reply.
     */
    public String sendHelloMsg(String id, Callback<ResponseBody> care) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "send_msg");
        map.put("sender", id);
        map.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        sendHelloCall = apiService.getCommonData("https://api.service.example/", UtilsMd5.createSign(map));
        sendHelloCall.enqueue(care);
        return new Gson().toJson(map);
    }

    /**
     * A null field means that request has not been made on this instance; calls already cancelled
     * are skipped, and the rest are cancelled in field order.
     */
    public void interruptHttp() {
        //中断请求
        if (counselorDetailCall != null && !counselorDetailCall.isCanceled()) {
            counselorDetailCall.cancel();
        }
        if (counselorDateCall != null && !counselorDateCall.isCanceled()) {
            counselorDateCall.cancel();
        }
        if (counselorStatueCall != null && !counselorStatueCall.isCanceled()) {
            counselorStatueCall.cancel();
        }
        if (wendaCall != null && !wendaCall.isCanceled()) {
            wendaCall.cancel();
        }
        if (commonCall != null && !commonCall.isCanceled()) {
            commonCall.cancel();
        }
        if (counselorNumCall != null && !counselorNumCall.isCanceled()) {
            counselorNumCall.cancel();
        }
        if (counselorDetailNewCall != null && !counselorDetailNewCall.isCanceled()) {
            counselorDetailNewCall.cancel();
        }
        if (wendaTypeCall != null && !wendaTypeCall.isCanceled()) {
            wendaTypeCall.cancel();
        }
        if (sendHelloCall != null && !sendHelloCall.isCanceled()) {
            sendHelloCall.cancel();
        }
    }
}
