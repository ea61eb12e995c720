/*
 * Builds and sends user-profile requests to the backend through Retrofit, and sends one multipart
 * image upload through OkGo. Most methods put an api_name and request fields into a sorted map,
 * merge the shared base parameters from Global, and pass the map through UtilsMd5.createSign. They
 * then enqueue the resulting call with the caller's callback, so every result arrives
 * asynchronously. Each call is kept in a field so that interruptHttp can cancel whatever is still
 * pending, while the image upload is cancelled through its OkGo tag instead.
 */
package com.welmeria.soulmate.mvp.model;

import com.google.gson.Gson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.bean.edit.TrainItem;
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

import java.io.File;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class UsersModel {

    /**
     * Each field holds only the latest call of its kind, because a new request replaces the
     * reference without cancelling the earlier one, so interruptHttp can reach just that latest
     * call.
     */
    Call<ResponseBody> othersUser;
    /**
     * editUserMsg, editUserMsgSingle and editUserOrderStatue all share this field, so starting one
     * of them drops interruptHttp's hold on any of the others still in flight.
     */
    Call<ResponseBody> editUserMsgCall;
    Call<ResponseBody> userMsgCall;
    Call<ResponseBody> userFeedbackCall;
    Call<ResponseBody> userEditCall;
    Call<ResponseBody> remarkCall;
    Call<ResponseBody> upTrainCall;
    Call<ResponseBody> upTagIds;
    Call<ResponseBody> upMsgCall2;

    Call<ResponseBody> orderRecordCall;
    Call<ResponseBody> getUsersCall;


    /**
     * The TreeMap keeps the keys in natural order before the map is handed to createSign, and the
     * signed result goes to otherUser together with the base URL.
     */
    public void getOtherUser(String otherID, Callback<ResponseBody> callBack){
        SortedMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("api_name","get_other_user_info");
        paramsMap.put("user_id",otherID);
        // The base map is merged after the request fields, so a base entry with the same key
        // replaces the value put above.
        paramsMap.putAll(Global.getBaseMap());
        othersUser = RetrofitFactory.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .otherUser("https://api.backend.example/"
                        ,UtilsMd5.createSign(paramsMap)
                        );
        othersUser.enqueue(callBack);
    }



    /**
     * The returned JSON is built from the same map object that was passed to createSign, with its
     * keys in the TreeMap's sorted order; the network result still arrives only through callBack.
     */
    public String getUserMsg(Callback<ResponseBody> callBack){
        SortedMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("api_name","get_user_info");
        paramsMap.putAll(Global.getBaseMap());
        userMsgCall = RetrofitFactory.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getCommonData("https://api.backend.example/"
                        ,UtilsMd5.createSign(paramsMap)
                );
        userMsgCall.enqueue(callBack);
        return new Gson().toJson(paramsMap);
    }

    public void editUserMsg(String commission_unit_price, String mediate_time, Callback<ResponseBody> callBack){
        SortedMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("api_name","edit_user_info");
        // The commission_unit_price argument is sent under the key mediate_fee.
        paramsMap.put("mediate_fee",commission_unit_price);
        paramsMap.put("mediate_time",mediate_time);
        paramsMap.putAll(Global.getBaseMap());
        editUserMsgCall = RetrofitFactory.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getCommonData("https://api.backend.example/"
                        ,UtilsMd5.createSign(paramsMap)
                );
        editUserMsgCall.enqueue(callBack);
    }

    /**
     * keyName is used as a map key as given; a null keyName makes TreeMap.put throw
     * NullPointerException, and a name that also appears in the base map is overwritten by the
     * base value.
     */
    public void editUserMsgSingle(String keyName,String value, Callback<ResponseBody> callBack){
        SortedMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("api_name","edit_user_info");
        paramsMap.put(keyName,value);
        paramsMap.putAll(Global.getBaseMap());
        editUserMsgCall = RetrofitFactory.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getCommonData("https://api.backend.example/"
                        ,UtilsMd5.createSign(paramsMap)
                );
        editUserMsgCall.enqueue(callBack);
    }

    public void editUserOrderStatue(String s, Callback<ResponseBody> callBack) {
        SortedMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("api_name","edit_user_info");
        paramsMap.put("call_status",s);
        paramsMap.putAll(Global.getBaseMap());
        editUserMsgCall = RetrofitFactory.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getCommonData("https://api.backend.example/"
                        ,UtilsMd5.createSign(paramsMap)
                );
        editUserMsgCall.enqueue(callBack);
    }

    /**
     * Unlike the other requests, this one carries no api_name, and the signed map goes straight to
     * the userFeedback endpoint method without a URL argument.
     */
    public void userFeedback(String s, Callback<ResponseBody> callBack) {
        SortedMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("description",s);
        paramsMap.putAll(Global.getBaseMap());
        userFeedbackCall = RetrofitFactory.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .userFeedback(
                        UtilsMd5.createSign(paramsMap)
                );
        userFeedbackCall.enqueue(callBack);
    }

    /**
     * This method sends the same request as editUserMsgSingle but keeps its call in userEditCall,
     * so interruptHttp cancels it separately from the editUserMsgCall requests.
     */
    public void userEditMsg(String field,String value,Callback<ResponseBody> callback){
        SortedMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("api_name","edit_user_info");
        paramsMap.put(field,value);
        paramsMap.putAll(Global.getBaseMap());
        userEditCall = RetrofitFactory.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getCommonData("https://api.backend.example/"
                        ,UtilsMd5.createSign(paramsMap)
                );
        userEditCall.enqueue(callback);
    }

    /**
     * This overload skips createSign and hands the raw map to getUploadMsg.
     */
    public void userEditMsg(String json,Callback<ResponseBody> callback){
        SortedMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("api_name","edit_user_info");
        paramsMap.putAll(Global.getBaseMap());
        // These puts come after the base map, so for app_version, deviceId, token, key, is_encrypt
        // and uuid the values set here win over any base entries.
        paramsMap.put("app_version",Global.getApp_version());
        paramsMap.put("deviceId",Global.getDeviceId());
        paramsMap.put("token",Global.getToken());
        paramsMap.put("key","YOUR_API_KEY");
        paramsMap.put("is_encrypt","0");
        paramsMap.put("uuid",Global.getUuid());
        // The caller's JSON text is sent unchanged as the tag_ids value.
        paramsMap.put("tag_ids",json);
        upMsgCall2 = RetrofitFactory.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getUploadMsg(paramsMap
                        );
        upMsgCall2.enqueue(callback);
    }

    public void remarkMsgCommit(String userid, String otherUserNmae, String otherUserAge, String otherQuestionType, String remark, Callback<ResponseBody> callback) {
        SortedMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("api_name","add_user_remark");
        paramsMap.put("user_id",userid);
        paramsMap.put("remark_name",otherUserNmae);
        paramsMap.put("remark_age_range",otherUserAge);
        paramsMap.put("remark_question_type",otherQuestionType);
        paramsMap.put("remark_des",remark);
        paramsMap.putAll(Global.getBaseMap());
        remarkCall = RetrofitFactory.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getCommonData("https://api.backend.example/"
                        ,UtilsMd5.createSign(paramsMap)
                );
        remarkCall.enqueue(callback);
    }

    public void remarkOrder(String order_id,String user_name, String age,String area,
                            String question_type, String mediate_content, Callback<ResponseBody> callback) {
        SortedMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("api_name","add_user_remark_order");
        paramsMap.put("order_id",order_id);
        paramsMap.put("age",age);
        paramsMap.put("area",area);
        // The user_name argument is sent under the key name.
        paramsMap.put("name",user_name);
        paramsMap.put("question_type",question_type);
        paramsMap.put("mediate_content",mediate_content);

        paramsMap.putAll(Global.getBaseMap());
        orderRecordCall = RetrofitFactory.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getCommonData("https://api.backend.example/"
                        ,UtilsMd5.createSign(paramsMap)
                );
        orderRecordCall.enqueue(callback);
    }

    /**
     * type is never sent; it is only echoed back to iView.resultSuccess so one view can tell which
     * upload answered. utype is the value sent as the type field.
     */
    public void upLoadImg(final int type,String utype, File file, final IView<String> iView) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("picture", file);
        httpParams.put("type", utype);
        httpParams.put("app_version", Global.getApp_version());
        httpParams.put("deviceId", Global.getDeviceId());
        httpParams.put("token", Global.getToken());
        // The key is an md5 of a fixed prefix, the current date from UtilsDate.getCurrentDate and
        // a fixed suffix, so it is recomputed on each call and changes when the date does.
        httpParams.put("key", UtilsMd5.md5("android_hot_" + UtilsDate.getCurrentDate()+"_xlhb"));

        // The upload_img tag is what lets interruptHttp cancel this request, since OkGo requests
        // are not kept in any field.
        OkGo.<String>post("https://www.backend.example/soul/index.php/User/upload")
                .params(httpParams)
                .tag("upload_img")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        L.i(response.body());
                        // The body is logged and then passed on as a raw string; no parsing
                        // happens here.
                        iView.resultSuccess(type,response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super.onError runs first, and then the view receives only the response
                        // message.
                        super.onError(response);
                        iView.resultFailure(response.message());
                    }
                });

    }

    /**
     * Here the base map and createSign are not used; each parameter goes to getUploadTrain as its
     * own argument, with the TrainItem array last.
     */
    public void upTrainMsg(TrainItem[] trainItems, Callback<ResponseBody> callback){
        upTrainCall = RetrofitFactory.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getUploadTrain("https://api.backend.example/"
                        ,"edit_user_info"
                        ,Global.getApp_version()
                        ,Global.getDeviceId()
                        ,Global.getToken()
                        ,"YOUR_API_KEY"
                        ,"0"
                        ,Global.getUuid()
                        ,trainItems
                );
        upTrainCall.enqueue(callback);
    }

    /**
     * This request is built the same way as upTrainMsg, but it carries a String array of tag ids
     * to getUploadTagIds.
     */
    public void upTagIds(String[] strings, Callback<ResponseBody> callback) {
        upTagIds = RetrofitFactory.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getUploadTagIds("https://api.backend.example/"
                        ,"edit_user_info"
                        ,Global.getApp_version()
                        ,Global.getDeviceId()
                        ,Global.getToken()
                        ,"YOUR_API_KEY"
                        ,"0"
                        ,Global.getUuid()
                        ,strings
                );
        upTagIds.enqueue(callback);
    }

    public void getOtherUsers(String ids,Callback<ResponseBody> callBack) {
        SortedMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("api_name","batch_get_user_info");
        // ids is sent as one string, so its separator format is whatever the caller supplies.
        paramsMap.put("user_ids",ids);
        paramsMap.putAll(Global.getBaseMap());
        getUsersCall = RetrofitFactory.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getCommonData("https://api.backend.example/"
                        ,UtilsMd5.createSign(paramsMap)
                );
        getUsersCall.enqueue(callBack);
    }

    public void interruptHttp() {
        // 中断请求
        if (othersUser!=null&&!othersUser.isCanceled()) othersUser.cancel();
        if (editUserMsgCall!=null&&!editUserMsgCall.isCanceled()) editUserMsgCall.cancel();
        if (userMsgCall!=null&&!userMsgCall.isCanceled()) userMsgCall.cancel();
        if (userFeedbackCall!=null&&!userFeedbackCall.isCanceled()) userFeedbackCall.cancel();
        if (userEditCall!=null&&!userEditCall.isCanceled()) userEditCall.cancel();
        if (remarkCall!=null&&!remarkCall.isCanceled()) remarkCall.cancel();
        if (upTrainCall!=null&&!upTrainCall.isCanceled()) upTrainCall.cancel();
        if (upTagIds!=null&&!upTagIds.isCanceled()) upTagIds.cancel();
        if (upMsgCall2!=null&&!upMsgCall2.isCanceled()) upMsgCall2.cancel();
        if (orderRecordCall!=null&&!orderRecordCall.isCanceled()) orderRecordCall.cancel();
        if (getUsersCall!=null&&!getUsersCall.isCanceled()) getUsersCall.cancel();
        // cancelTag goes through the shared OkGo instance, so it cancels every request carrying
        // this tag, including uploads that other UsersModel instances started.
        OkGo.getInstance().cancelTag("upload_img");


    }
}
