/*
 * Maps a Retrofit response onto two subclass callbacks. onSuccess receives the body only when the
 * HTTP status is 200 and the body code is "0000". Other body codes, other HTTP statuses and
 * transport errors end in onFailure with a message. The exception is HTTP status 99999999, which
 * only shows a toast.
 */
package com.welmeria.soulmate.retrofit;

import android.content.Context;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 回调接口 返回数据处理
 */
public abstract class RetrofitResultCallBack<T extends BaseEntity> implements Callback<T> {
    private Context mContext = MyApp.getAppContext();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        int code = response.code();
        if (200 != code) {
            if (99999999 == code) {
                UtilsToast.showToast("服务器异常");
            } else {
                // The message comes from the app context's resources, which is why mContext is
                // held.
                onFailure(new Throwable(mContext.getResources().getString(R.string.netErrText)));
            }
            return;
        }

        // A body without a code is treated as "01", which matches no case and falls to the default
        // message.
        String respCode;
        if (response.body().getCode() != null) {
            respCode = response.body().getCode();//返回码
        } else {
            respCode = "01";
        }
        String msg = response.body().getMsg();//返回码描述信息
        LogUtil.e("onResponse:  == " + response.body().toString());

        // For example, code "8888" yields onFailure("系统繁忙,请稍候再试!"), while "100103", "100104" and
        // "200005" all share the verification-code message.
        switch (respCode) {
            case "0000":
                onSuccess(response.body());
                break;
            // This case and "00000002" show a toast and then call onFailure.
            case "6666":
                UtilsToast.showToast("用户标识失效，请重新登陆");
                onFailure(new Throwable("用户标识失效，请重新登陆"));
                break;
            // This matches only the literal string "default", not unmatched codes.
            case "default":
                onFailure(new Throwable("系统异常"));
                break;
            case "9999":
            case "100101":
                onFailure(new Throwable("系统异常"));
                break;
            case "100102":
                onFailure(new Throwable("客户端异常"));
                break;
            case "100103":
            case "100104":
            case "200005":
                onFailure(new Throwable("同一手机号，一分钟之内只能获取一次验证码"));
                break;
            case "8888":
                onFailure(new Throwable("系统繁忙,请稍候再试!"));
                break;
            case "99999999":
                onFailure(new Throwable("系统异常"));
                break;
            case "000000013":
                onFailure(new Throwable("客户端已是最高版本"));
                break;
            // The server's own msg is used as both the toast and the failure text.
            case "00000002":
                UtilsToast.showToast(msg);
                onFailure(new Throwable(msg));
                break;
            default:
                onFailure(new Throwable("系统异常，请稍后再试"));
                break;
        }
    }


    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LogUtil.e("网络错误:" + t.getMessage());
        onFailure(t);
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(Throwable msg);


}
