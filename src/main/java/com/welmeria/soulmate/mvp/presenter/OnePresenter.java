/*
 * Fetches weather data for a name through OneModel and reports the WeatherBean to the attached
 * view. The view is told to show loading before the request is sent, and every reply is reported
 * under the fixed request type 0. interruptHttp forwards to both the base presenter and the model.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.bean.WeatherBean;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.OneModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnePresenter extends BasePresenter<IView<WeatherBean>> {

    private OneModel oneModel = new OneModel();


    public void clickRequest(String name ) {
        // Loading is signalled only when a view is attached, but the request is sent either way.
        if (null != getIBaseView()) {
            getIBaseView().requestLoading();
        }
        oneModel.getWeather(name,new Callback<WeatherBean>() {
            @Override
            public void onResponse(Call<WeatherBean> call, Response<WeatherBean> response) {
                if (getIBaseView() != null) {
                    // The body may be null on an error status and is passed on without a check.
                    getIBaseView().resultSuccess(0, response.body());
                }
            }


            @Override
            public void onFailure(Call<WeatherBean> call, Throwable t) {
                if (getIBaseView()!= null) {
                    getIBaseView().resultFailure( t.getLocalizedMessage());
                }
            }
        });

    }


    @Override
    public void interruptHttp() {
        super.interruptHttp();
        oneModel.interruptHttp();
    }



}
