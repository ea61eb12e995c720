/*
 * Builds and sends the article requests: the article list, one article's detail, its comment list,
 * posting a comment, and adding or removing a praise on a comment. Each method fills a TreeMap
 * with an api_name and its own fields, merges in Global.getBaseMap(), passes the map through
 * UtilsMd5.createSign and enqueues the resulting getCommonData call, so the callback runs
 * asynchronously with a raw ResponseBody. Each kind of request keeps its Call in its own field so
 * that interruptHttp can cancel it.
 */
package com.welmeria.soulmate.mvp.model;

import android.text.TextUtils;

import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.http.ApiService;
import com.welmeria.soulmate.retrofit.RetrofitFactory;
import com.welmeria.soulmate.util.UtilsMd5;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class EssayModel {
    /**
     * Each field holds only the latest Call of its kind; starting the same request again replaces
     * the reference, so interruptHttp can no longer reach the earlier one.
     */
    Call<ResponseBody> getEssayList;
    Call<ResponseBody> getEssayDetail;
    Call<ResponseBody> essayDetailCommentListCall;
    Call<ResponseBody> essayDetailCommentCall;
    Call<ResponseBody> essayAddPriseCall;
    Call<ResponseBody> essayDelPriseCall;

    /**
     * @Description:获取文章列表
     */
    public void getEssayList(String author_id, int page, String size, Callback<ResponseBody> callback) {
        // A TreeMap keeps keys in ascending order, so createSign receives the parameters sorted by
        // name whatever order they are put in.
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("api_name", "get_consultant_articles");
        // page is sent as its decimal text, e.g. 2 becomes "2"; size is already a String and is
        // passed through as given.
        sortedMap.put("page", "" + page);
        sortedMap.put("size", size);
        // A null or empty author_id is sent as an empty string rather than left out, so the key is
        // present in every list request.
        sortedMap.put("author_id", TextUtils.isEmpty(author_id) ? "" : author_id);


        // Base entries are merged last, so any key they share with the ones above replaces the
        // value set here.
        sortedMap.putAll(Global.getBaseMap());

        getEssayList = RetrofitFactory.getInstance()
                .getRetrofit().create(ApiService.class)
                .getCommonData("https://api.app.example/", UtilsMd5.createSign(sortedMap));
        // enqueue returns at once; parsing the raw body is left to the callback.
        getEssayList.enqueue(callback);
    }

    /**
     * @Description:获取文章详情
     */
    public void getEssayDetail(String art_id, Callback<ResponseBody> callback) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("api_name", "get_consultant_article_info");
        // art_id is stored as given; a TreeMap accepts a null value, so nothing is checked here.
        sortedMap.put("art_id", art_id);

        sortedMap.putAll(Global.getBaseMap());

        getEssayDetail = RetrofitFactory.getInstance()
                .getRetrofit().create(ApiService.class)
                .getCommonData("https://api.app.example/", UtilsMd5.createSign(sortedMap));
        getEssayDetail.enqueue(callback);
    }

    /**
     * @Description:获取文章评论列表
     */
    public void essayCommentList(String art_id, int page, int size, Callback<ResponseBody> callback) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("api_name", "get_consultant_article_comments");
        sortedMap.put("art_id", art_id);
        sortedMap.put("page", "" + page);
        // Unlike getEssayList, size arrives as an int and is converted the same way as page.
        sortedMap.put("size", "" + size);
        sortedMap.putAll(Global.getBaseMap());

        essayDetailCommentListCall = RetrofitFactory.getInstance()
                .getRetrofit().create(ApiService.class)
                .getCommonData("https://api.app.example/", UtilsMd5.createSign(sortedMap));
        essayDetailCommentListCall.enqueue(callback);
    }

    /**
     * @Description:文章评论
     */
    public void essayComment(String art_id, String content, Callback<ResponseBody> callback) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("api_name", "add_consultant_article_comments");
        sortedMap.put("art_id", art_id);
        // The comment text is sent unchanged and is covered by the signature along with the other
        // entries.
        sortedMap.put("content", content);
        sortedMap.putAll(Global.getBaseMap());

        essayDetailCommentCall = RetrofitFactory.getInstance()
                .getRetrofit().create(ApiService.class)
                .getCommonData("https://api.app.example/", UtilsMd5.createSign(sortedMap));
        essayDetailCommentCall.enqueue(callback);
    }

    /**
     * Praises one comment, identified by comment_id alone, with no article id in the request.
     */
    public void essayAddPrise(String comment_id, Callback<ResponseBody> callback) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("api_name", "add_consultant_article_comments_praise");
        sortedMap.put("comment_id", comment_id);
        sortedMap.putAll(Global.getBaseMap());

        essayAddPriseCall = RetrofitFactory.getInstance()
                .getRetrofit().create(ApiService.class)
                .getCommonData("https://api.app.example/", UtilsMd5.createSign(sortedMap));
        essayAddPriseCall.enqueue(callback);
    }

    /**
     * Mirrors essayAddPrise with the same parameters; only the api_name differs.
     */
    public void essayDelPrise(String comment_id, Callback<ResponseBody> callback) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("api_name", "del_consultant_article_comments_praise");
        sortedMap.put("comment_id", comment_id);
        sortedMap.putAll(Global.getBaseMap());

        essayDelPriseCall = RetrofitFactory.getInstance()
                .getRetrofit().create(ApiService.class)
                .getCommonData("https://api.app.example/", UtilsMd5.createSign(sortedMap));
        essayDelPriseCall.enqueue(callback);
    }


    /**
     * Cancels every stored Call that exists and is not already cancelled; Retrofit then reports a
     * still-pending request to its callback through onFailure. Calls never started are still null
     * and are skipped.
     */
    public void interruptHttp() {
        if (getEssayList != null && !getEssayList.isCanceled()) {
            getEssayList.cancel();
        }
        if (getEssayDetail != null && !getEssayDetail.isCanceled()) {
            getEssayDetail.cancel();
        }
        if (essayDetailCommentListCall != null && !essayDetailCommentListCall.isCanceled()) {
            essayDetailCommentListCall.cancel();
        }
        if (essayDetailCommentCall != null && !essayDetailCommentCall.isCanceled()) {
            essayDetailCommentCall.cancel();
        }
        if (essayAddPriseCall != null && !essayAddPriseCall.isCanceled()) {
            essayAddPriseCall.cancel();
        }
        if (essayDelPriseCall != null && !essayDelPriseCall.isCanceled()) {
            essayDelPriseCall.cancel();
        }

    }
}
