/*
 * Sends the login-related requests: requesting a verification code, logging in by code or by
 * account, third-party login and binding a phone number. Each builds a sorted parameter map,
 * merges Global.getBaseMap(), signs it with UtilsMd5.createSign and enqueues the ApiService call.
 * The three login methods share callLoad, so interruptHttp cancels only whichever login was
 * started last.
 */
package com.welmeria.soulmate.mvp.model;

import android.text.TextUtils;

import com.example.soul_base_library.base.BaseEntity;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.http.ApiService;
import com.welmeria.soulmate.retrofit.RetrofitFactory;
import com.welmeria.soulmate.util.UtilsMd5;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

public class LoadRegisteModel {
    /**
     * Typed as BaseEntity, so the verification-code response reaches the callback already
     * converted rather than as a raw ResponseBody.
     */
    Call<BaseEntity> callVerify;
    Call<ResponseBody> callLoad;
    Call<ResponseBody> bindPhoneCall;

    public void getVerifyCode(int type, String phone, Callback<BaseEntity> callback) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        // This map carries no api_name; besides the signed map, requestVerifyCode receives only
        // the fixed "0".
        sortedMap.put("phone", phone);
        sortedMap.putAll(Global.getBaseMap());

        callVerify = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).requestVerifyCode("0", UtilsMd5.createSign(sortedMap));
        callVerify.enqueue(callback);
    }

    public void getLoadCode(int type, String code, String phone, String pwd, Callback<ResponseBody> callback) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("api_name", "login");
        // The type sent is fixed at 3 here and at 4 in getLoadAccount; that value is what
        // separates the two otherwise identical login requests.
        sortedMap.put("type", "" + 3);
        sortedMap.put("mobile", phone);
        // code and pwd are left out when null or empty, so the signature covers only the
        // credentials actually given.
        if (!TextUtils.isEmpty(code))
            sortedMap.put("code", code);
        if (!TextUtils.isEmpty(pwd))
            sortedMap.put("pwd", pwd);

        sortedMap.putAll(Global.getBaseMap());
        callLoad = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).requestLoad("https://api.app.example/", UtilsMd5.createSign(sortedMap));
        callLoad.enqueue(callback);
    }

    public void getLoadAccount(int type, String code, String phone, String pwd, Callback<ResponseBody> callback) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("api_name", "login");
        sortedMap.put("type", "" + 4);
        sortedMap.put("mobile", phone);
        if (!TextUtils.isEmpty(code))
            sortedMap.put("code", code);
        if (!TextUtils.isEmpty(pwd))
            sortedMap.put("pwd", pwd);

        sortedMap.putAll(Global.getBaseMap());
        callLoad = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).requestLoad("https://api.app.example/", UtilsMd5.createSign(sortedMap));
        callLoad.enqueue(callback);
    }

    //三方登录
    public void otherLoad(int type, String openid, String originalResponse, Callback<ResponseBody> callback) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("api_name", "login");
        // Here type comes from the caller, together with the openid and the raw third-party
        // response text.
        sortedMap.put("type", "" + type);
        sortedMap.put("openid", openid);
        sortedMap.put("originalResponse", originalResponse);
        sortedMap.putAll(Global.getBaseMap());
        callLoad = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).requestLoad("https://api.app.example/", UtilsMd5.createSign(sortedMap));
        callLoad.enqueue(callback);
    }

    //绑定手机号
    public void bindPhone(String mobile, String code, String token, Callback<ResponseBody> callback) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("api_name", "bind");
        sortedMap.put("mobile", mobile);
        sortedMap.put("code", code);
        sortedMap.put("type", "1");
        sortedMap.putAll(Global.getBaseMap());
        // Entries put after putAll override same-named base values, so app_version, deviceId,
        // token, key, is_encrypt and uuid set below win over Global.getBaseMap().
        sortedMap.put("app_version", Global.getApp_version());
        sortedMap.put("deviceId", Global.getDeviceId());
        sortedMap.put("token", token);
        sortedMap.put("key", "YOUR_SECRET_KEY");
        sortedMap.put("is_encrypt", "1");
        sortedMap.put("uuid", Global.getUuid());

        // Uses getCommonData rather than requestLoad and keeps its own Call, so a bind is not
        // cancelled along with a login.
        bindPhoneCall = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).getCommonData("https://api.app.example/", UtilsMd5.createSign(sortedMap));
        bindPhoneCall.enqueue(callback);
    }

    /**
     * Cancels the code, latest login and bind calls if present and not yet cancelled; fields never
     * set are null and skipped.
     */
    public void interruptHttp() {
        if (callVerify != null && !callVerify.isCanceled()) {
            callVerify.cancel();
        }
        if (callLoad != null && !callLoad.isCanceled()) {
            callLoad.cancel();
        }
        if (bindPhoneCall != null && !bindPhoneCall.isCanceled()) {
            bindPhoneCall.cancel();
        }
    }
}
