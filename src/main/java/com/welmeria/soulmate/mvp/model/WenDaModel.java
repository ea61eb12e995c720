/*
 * Sends the question-and-answer requests and hands each result back to the caller. Most methods
 * fill a key-sorted map with their own parameters and then the shared entries from
 * Global.getBaseMap(). Most of those maps then pass through UtilsMd5.createSign, and the method
 * enqueues a Retrofit call whose outcome reaches the supplied Callback. The three upload methods
 * instead build OkGo posts from HttpParams with a date-based MD5 key and a request tag, and report
 * to an IView. Every Retrofit call is kept in a field and every OkGo request is tagged, so
 * interruptHttp can cancel whatever is still pending.
 */
package com.welmeria.soulmate.mvp.model;

import com.google.gson.Gson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.http.ApiService;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.retrofit.RetrofitFactory;
import com.welmeria.soulmate.util.L;
import com.welmeria.soulmate.util.UtilsDate;
import com.welmeria.soulmate.util.UtilsMd5;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class WenDaModel {
    /**
     * Each field holds only the most recent Call of its kind, because every new request overwrites
     * it. interruptHttp can therefore cancel just the latest request of each kind.
     */
    Call<ResponseBody> wendaCall;
    Call<ResponseBody> wendaDetailCall;
    Call<ResponseBody> wendaReplyCall;
    Call<ResponseBody> goodSetCall;
    Call<ResponseBody> lockQuestionCall;
    Call<ResponseBody> unLockQuestionCall;
    Call<ResponseBody> friendReplyListCall;
    Call<ResponseBody> friendReplyCall;
    Call<ResponseBody> friendReplyToFriendListCall;
    Call<ResponseBody> replyDeleteCall;
    Call<ResponseBody> replyZanCall;
    Call<ResponseBody> questionZanCall;

    /**
     * 获取问答列表
     *
     * @param category_id 服务分类
     * @param type        问题类型
     * @param page        当前页
     */
    public void getWendaList(String type_id, int page, String type, String category_id, final Callback<ResponseBody> callback) {
        // TreeMap keeps the keys in sorted order, so createSign receives the parameters in key
        // order whatever order they are put in.
        SortedMap<String, String> map = new TreeMap<>();
        // The type_id argument is sent under the user_id key.
        map.put("user_id", type_id);
        map.put("page", page + "");
        map.put("type", type);
        map.put("category_id", category_id);
        // putAll runs after the request-specific entries, so any key that also appears in the base
        // map ends up with the base map's value.
        map.putAll(Global.getBaseMap());
        // Both overloads store into wendaCall, so starting a second list request replaces the
        // handle of the first before interruptHttp can reach it.
        wendaCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).counselorWenda(UtilsMd5.createSign(map));
        wendaCall.enqueue(callback);
    }

    /**
     * Sends the same request as the five-argument overload, except that category_id is fixed to
     * "0" and the first argument goes out as user_id.
     */
    public void getWendaList(String category_id, int page, String type, final Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("user_id", category_id);
        map.put("page", page + "");
        map.put("type", type);
        map.put("category_id", "0");
        map.putAll(Global.getBaseMap());
        wendaCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).counselorWenda(UtilsMd5.createSign(map));
        wendaCall.enqueue(callback);
    }
    /**
     * 锁定问题
     */
    public String lockQuestion(String question_id, final Callback<ResponseBody> callback){
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "lock_question");
        map.put("question_id", question_id );
        map.putAll(Global.getBaseMap());
        // getCommonData takes the endpoint URL and the signed map, and the api_name entry carries
        // the operation name. Here that name is lock_question.
        lockQuestionCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.app.example/", UtilsMd5.createSign(map));
        lockQuestionCall.enqueue(callback);
        // Returns the Gson JSON of the map as it stands after the call is queued. The server's
        // answer still arrives only through callback.
        return new Gson().toJson(map);
    }
    /**
     * 取消锁定 解锁问题
     */
    public String unLockQuestion(String question_id, final Callback<ResponseBody> callback){
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "unlock_question");
        map.put("question_id", question_id );
        map.putAll(Global.getBaseMap());
        // Sends the same request shape as lockQuestion, but with api_name set to unlock_question
        // and the call stored in its own field so the two can be cancelled separately.
        unLockQuestionCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.app.example/", UtilsMd5.createSign(map));
        unLockQuestionCall.enqueue(callback);
        return new Gson().toJson(map);
    }
    /**
     * 获取问答详情
     *
     * @param question_id 问题编号
     */
    public String getWendaDetail(String question_id, final Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("question_id", question_id);
        map.putAll(Global.getBaseMap());
        wendaDetailCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).wenDaDetail(UtilsMd5.createSign(map));
        wendaDetailCall.enqueue(callback);
        // Returns the request parameters as JSON, as lockQuestion does, while the detail itself
        // comes back asynchronously through callback.
        return new Gson().toJson(map);
    }

    /**
     * Posts a text answer with OkGo rather than Retrofit. The answer_time, audio and media_id
     * entries are sent as empty strings, matching the key set that WendaReplyAudio sends. The type
     * value is passed back to view.resultSuccess so that a single view can tell which request
     * finished.
     */
    public void WendaReplyTxt(final int type, String question_id, String description, final IView<String> view) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "reply_question");
        httpParams.put("question_id", question_id);
        httpParams.put("description", description);
        httpParams.put("answer_time", "");
        httpParams.put("audio", "");
        httpParams.put("media_id", "");
        httpParams.put("app_version", Global.getApp_version());
        httpParams.put("deviceId", Global.getDeviceId());
        httpParams.put("token", Global.getToken());
        // key is an MD5 digest of fixed text around UtilsDate.getCurrentDate(), and it is
        // recomputed on every call instead of coming from createSign.
        httpParams.put("key", UtilsMd5.md5("<SIGN_PREFIX>" + UtilsDate.getCurrentDate() + "<SIGN_SUFFIX>"));

        PostRequest request = OkGo.post("https://api.app.example/")
                .params(httpParams);

        // The "replytxt" tag is what interruptHttp uses to cancel this post.
        request.tag("replytxt").execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                L.i(response.body());
                // The raw response body string is logged and then passed unparsed to the view
                // together with type.
                view.resultSuccess(type, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // super.onError runs first, and then the view receives only response.message(),
                // not the response body.
                super.onError(response);
                view.resultFailure(response.message());
            }
        });
    }

    /**
     * Works like WendaReplyTxt, but description is empty and the recorded File goes under audio,
     * with its media_id and answer_time alongside it.
     */
    public void WendaReplyAudio(final int type, String question_id, String media_id, String answer_time, File file, final IView<String> view) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "reply_question");
        httpParams.put("question_id", question_id);
        httpParams.put("description", "");
        httpParams.put("answer_time", answer_time);
        httpParams.put("audio", file);//因为是多文件上传，所以把file对象放入params中
        httpParams.put("media_id", media_id);
        httpParams.put("app_version", Global.getApp_version());
        httpParams.put("deviceId", Global.getDeviceId());
        httpParams.put("token", Global.getToken());
        httpParams.put("key", UtilsMd5.md5("<SIGN_PREFIX>" + UtilsDate.getCurrentDate() + "<SIGN_SUFFIX>"));

        PostRequest request = OkGo.post("https://api.app.example/")
                .params(httpParams);

        // The "replyvoice" tag is shared with audioIntro, so one cancelTag call in interruptHttp
        // stops both kinds of voice upload.
        request.tag("replyvoice").execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                L.i(response.body());
                view.resultSuccess(type, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                view.resultFailure(response.message());
            }
        });
    }


    /**
     * Uploads a voice introduction File with api_name voice_intro_upload. It sends no question id
     * and has no media_id or answer_time entries, and it reports to view with the given type.
     */
    public void audioIntro(final int type, File file, final IView<String> view) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "voice_intro_upload");
        httpParams.put("description", "");
        httpParams.put("audio", file);//因为是多文件上传，所以把file对象放入params中
        httpParams.put("app_version", Global.getApp_version());
        httpParams.put("deviceId", Global.getDeviceId());
        httpParams.put("token", Global.getToken());
        httpParams.put("key", UtilsMd5.md5("<SIGN_PREFIX>" + UtilsDate.getCurrentDate() + "<SIGN_SUFFIX>"));

        PostRequest request = OkGo.post("https://api.app.example/").params(httpParams);

        request.tag("replyvoice").execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                L.i(response.body());
                view.resultSuccess(type, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                view.resultFailure(response.message());
            }
        });

    }



    /**
     * 设置最佳回答
     */
    public void setBestAnswer(String question_id, String answer_id, final Callback<ResponseBody> callback) {

        SortedMap<String, String> map = new TreeMap<>();
        map.put("question_id", question_id);
        map.put("answer_id", answer_id);
        map.putAll(Global.getBaseMap());
        // Unlike the other Retrofit requests here, the map goes to setAnswerBest as it is, without
        // UtilsMd5.createSign. The call is kept in wendaReplyCall.
        wendaReplyCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).setAnswerBest(map);
        wendaReplyCall.enqueue(callback);

    }

    /**
     * 获取问题小伙伴回答列表
     */
    public void getFriendReplyList(String questionId, int page, int perNum, final Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "get_question_user_list");
        map.put("question_id", questionId);
        map.put("page", page + "");
        // page and perNum are sent as decimal strings. For example, page 2 with perNum 20 sends
        // "2" and "20".
        map.put("page_size", perNum + "");
        map.putAll(Global.getBaseMap());
        friendReplyListCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.app.example/", UtilsMd5.createSign(map));
        friendReplyListCall.enqueue(callback);
    }

    /**
     * 获取小伙伴对小伙伴回答列表
     */
    public void getFriendToFriendReplyList(String questionUserId, int page, int perNum, final Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "get_question_user_answer_list");
        // Pages through the answers under one user answer, identified by question_user_id, instead
        // of the answers under a question.
        map.put("question_user_id", questionUserId);
        map.put("page", page + "");
        map.put("page_size", perNum + "");
        map.putAll(Global.getBaseMap());
        friendReplyToFriendListCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.app.example/", UtilsMd5.createSign(map));
        friendReplyToFriendListCall.enqueue(callback);
    }

    /**
     * 小伙伴回答问题
     */
    public void friendReply(String questionId, String replyContent, String fromId, final Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "reply_question_by_user");
        // fromId is sent as question_user_id, while the question being answered goes under
        // question_id and the text under answer_text.
        map.put("question_user_id", fromId);
        map.put("answer_text", replyContent);
        map.put("question_id", questionId);
        map.putAll(Global.getBaseMap());
        friendReplyCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.app.example/", UtilsMd5.createSign(map));
        friendReplyCall.enqueue(callback);
    }

    /**
     * 删除回答
     */
    public void deleteReply(String questionUserId, final Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("api_name", "del_question_user_answer");
        // Only question_user_id and the base entries identify which answer is deleted.
        map.put("question_user_id", questionUserId);
        map.putAll(Global.getBaseMap());
        replyDeleteCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.app.example/", UtilsMd5.createSign(map));
        replyDeleteCall.enqueue(callback);
    }

    /**
     * 回复点赞
     */
    public void zanReply(String answerid, final Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("answer_id", answerid);
        map.putAll(Global.getBaseMap());
        // Uses the dedicated zanReply endpoint instead of getCommonData, so no api_name entry is
        // added.
        replyZanCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).zanReply(UtilsMd5.createSign(map));
        replyZanCall.enqueue(callback);
    }

    /**
     * 问题点赞
     */
    public void zanQuestion(String questionId, final Callback<ResponseBody> callback) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("question_id", questionId);
        map.putAll(Global.getBaseMap());
        // Sends the same request shape as zanReply, but keyed by question_id and sent to the
        // zanQuestion endpoint.
        questionZanCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).zanQuestion(UtilsMd5.createSign(map));
        questionZanCall.enqueue(callback);
    }
    /**
     * 中断请求
     */
    public void interruptHttp() {
        // A null field means that request kind was never sent from this instance, and an already
        // cancelled call is skipped.
        if (wendaCall != null && !wendaCall.isCanceled()) {
            wendaCall.cancel();
        }
        if (wendaDetailCall != null && !wendaDetailCall.isCanceled()) {
            wendaDetailCall.cancel();
        }
        if (wendaReplyCall != null && !wendaReplyCall.isCanceled()) {
            wendaReplyCall.cancel();
        }
        if (goodSetCall != null && !goodSetCall.isCanceled()) {
            goodSetCall.cancel();
        }
        if (friendReplyListCall != null && !friendReplyListCall.isCanceled()) {
            friendReplyListCall.cancel();
        }
        if (friendReplyCall != null && !friendReplyCall.isCanceled()) {
            friendReplyCall.cancel();
        }
        if (friendReplyToFriendListCall != null && !friendReplyToFriendListCall.isCanceled()) {
            friendReplyToFriendListCall.cancel();
        }
        if (replyDeleteCall != null && !replyDeleteCall.isCanceled()) {
            replyDeleteCall.cancel();
        }
        if (replyZanCall != null && !replyZanCall.isCanceled()) {
            replyZanCall.cancel();
        }
        if (questionZanCall != null && !questionZanCall.isCanceled()) {
            questionZanCall.cancel();
        }
        if (lockQuestionCall != null && !lockQuestionCall.isCanceled()) {
            lockQuestionCall.cancel();
        }
        if (unLockQuestionCall != null && !unLockQuestionCall.isCanceled()) {
            unLockQuestionCall.cancel();
        }
        // cancelTag stops every pending OkGo request with these tags, which covers text replies,
        // voice replies and voice introductions.
        OkGo.getInstance().cancelTag("replytxt");
        OkGo.getInstance().cancelTag("replyvoice");
    }
}
