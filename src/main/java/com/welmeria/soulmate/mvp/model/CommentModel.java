/*
 * Fetches a comment list through commentRecord and keeps the Call so interruptHttp can cancel it.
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
 * 评论相关
 */
public class CommentModel {
    Call<ResponseBody> commentRecordCall;

    public String getCommentList(String id, Callback<ResponseBody> care) {

        SortedMap<String, String> map = new TreeMap<String, String>();
        // The id argument is sent under the page key.
        map.put("page", id);
        // Appending an empty string turns the role from Global.getRole() into text.
        map.put("role", Global.getRole() + "");
        map.putAll(Global.getBaseMap());
        Retrofit retrofit = RetrofitFactory.getInstance().getRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);
        commentRecordCall = apiService.commentRecord(UtilsMd5.createSign(map));
        commentRecordCall.enqueue(care);
        new Gson().toJson(map);
        // Returns the sent parameters as a JSON object whose keys follow TreeMap order, which is
        // alphabetical.
        return new Gson().toJson(map);
    }

    public void interruptHttp() {
        if (commentRecordCall != null && !commentRecordCall.isCanceled()) {
            commentRecordCall.cancel();
        }
    }
}
