/*
 * Requests weather for an area code through requestWeather and keeps the Call so interruptHttp can
 * cancel it.
 */
package com.welmeria.soulmate.mvp.model;

import com.welmeria.soulmate.bean.WeatherBean;
import com.welmeria.soulmate.http.ApiService;
import com.welmeria.soulmate.retrofit.RetrofitFactory;

import retrofit2.Call;
import retrofit2.Callback;

public class OneModel {
    Call<WeatherBean> call;

    public  void  getWeather(String adcode, Callback<WeatherBean> callback){
        // No base parameters or signature are added; adcode is passed alone.
        call = RetrofitFactory.getInstance().getRetrofit().create(ApiService.class).requestWeather(adcode);
        call.enqueue(callback);
    }

    public void interruptHttp() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }
}
