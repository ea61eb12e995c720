/*
 * Issues the audio-related HTTP requests through Retrofit. Each request method builds a key-sorted
 * TreeMap of parameters, merges in Global.getBaseMap(), passes the map through UtilsMd5.createSign
 * to the matching ApiService method, stores the resulting Call in a field and enqueues it
 * asynchronously with the caller's Callback. The String-returning methods also hand back the
 * parameter map as JSON. interruptHttp cancels whichever stored calls are still live, so it only
 * affects requests already started.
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
 * 音频相关请求
 *
 * **/
public class AudioModel {
    /**
     * Holds only the latest call; starting this request again replaces it, so interruptHttp can no
     * longer cancel the earlier one.
     */
    Call<ResponseBody> getFindAudi0ListCall;
    public void getFindAudi0List(Callback<ResponseBody> care) {
        SortedMap<String, String> mapBasic = new TreeMap<String, String>();
        mapBasic.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        getFindAudi0ListCall = apiService.getFindAudioList(UtilsMd5.createSign(mapBasic));
        getFindAudi0ListCall.enqueue(care);
    }

    Call<ResponseBody> audioInterestCall;
    public void audioInterest(String id, Callback<ResponseBody> care) {
        SortedMap<String, String> mapBasic = new TreeMap<String, String>();
        mapBasic.put("art_id", id);
        // Merged after art_id, so a base-map entry with the same key would replace it.
        mapBasic.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        audioInterestCall = apiService.audioInterest(UtilsMd5.createSign(mapBasic));
        audioInterestCall.enqueue(care);
    }

    /**
     * Shared by both audioList overloads, so the one that ran last is the one interruptHttp
     * cancels.
     */
    Call<ResponseBody> audioListCall;
    /**
     * Returns the sent parameters as JSON with keys in TreeMap (alphabetical) order; for example,
     * page 2 gives config_id "0", page "2" and page_size "20" plus the base entries.
     */
    public String audioList(int page, Callback<ResponseBody> care) {
        SortedMap<String, String> mapBasic = new TreeMap<String, String>();
        mapBasic.put("config_id", "0");
        // Concatenating with an empty string turns the int page into its decimal text.
        mapBasic.put("page", "" + page);
        mapBasic.put("page_size", "20");
        mapBasic.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        audioListCall = apiService.audioList(UtilsMd5.createSign(mapBasic));
        audioListCall.enqueue(care);
        return new Gson().toJson(mapBasic);
    }

    /**
     * Same request as the single-page version, but with the caller's config id and no page_size
     * entry.
     */
    public String audioList(int page, String configId, Callback<ResponseBody> care) {
        SortedMap<String, String> mapBasic = new TreeMap<String, String>();
        mapBasic.put("config_id", configId);
        mapBasic.put("page", "" + page);
        mapBasic.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        audioListCall = apiService.audioList(UtilsMd5.createSign(mapBasic));
        audioListCall.enqueue(care);
        return new Gson().toJson(mapBasic);
    }

    Call<ResponseBody> audioPlayListCall;
    public String audioIPlayList(String articleId, Callback<ResponseBody> care) {
        SortedMap<String, String> mapBasic = new TreeMap<String, String>();
        mapBasic.put("art_id", articleId);
        mapBasic.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        audioPlayListCall = apiService.audioPlayList(UtilsMd5.createSign(mapBasic));
        audioPlayListCall.enqueue(care);
        return new Gson().toJson(mapBasic);
    }

    Call<ResponseBody> audioColumnListCall;
    public String audioColumnList(Callback<ResponseBody> care) {
        SortedMap<String, String> mapBasic = new TreeMap<String, String>();
        mapBasic.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        audioColumnListCall = apiService.audioColumnList(UtilsMd5.createSign(mapBasic));
        audioColumnListCall.enqueue(care);
        return new Gson().toJson(mapBasic);
    }

    /**
     * A null field means that request was never started on this instance; calls already cancelled
     * are skipped.
     */
    public void interruptHttp() {
       if(getFindAudi0ListCall != null && !getFindAudi0ListCall.isCanceled()) {
           getFindAudi0ListCall.cancel();
       }
        if(audioInterestCall != null && !audioInterestCall.isCanceled()) {
            audioInterestCall.cancel();
        }
        if(audioListCall != null && !audioListCall.isCanceled()) {
            audioListCall.cancel();
        }
        if(audioPlayListCall != null && !audioPlayListCall.isCanceled()) {
            audioPlayListCall.cancel();
        }
        if(audioColumnListCall != null && !audioColumnListCall.isCanceled()) {
            audioColumnListCall.cancel();
        }
    }
}
