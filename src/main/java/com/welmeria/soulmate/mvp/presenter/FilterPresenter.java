/*
 * Asks CounselorModel how many counselors match a set of filter values and passes the raw response
 * text to the view, tagged with the caller's request type. An empty body, a body read error and a
 * network failure each become resultFailure; only the network path also shows a toast.
 * interruptHttp forwards to both the base presenter and the model.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.CounselorModel;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterPresenter extends BasePresenter<IView<String>> {

    CounselorModel counselorModel = new CounselorModel();

    /**
     * Every filter value is passed through unchanged as a string, so nothing here checks, for
     * example, that ageMin is not above ageMax. The return value is whatever the model call
     * returns.
     */
    public String getCounselorNumByCondition(final int type, String grade, String skill, String isStudent, String gender, String ageMin, String ageMax) {

        return counselorModel.getCounselorNum(grade, skill, isStudent, gender, ageMin, ageMax, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        // Checking for a null body first turns an error status with no body into a
                        // failure that carries the HTTP reason phrase, rather than letting a
                        // NullPointerException escape.
                        if (response.body() == null) {
                            getIBaseView().resultFailure(response.message());
                            return;
                        }
                        getIBaseView().resultSuccess(type, new String(response.body().bytes()));
                    } catch (IOException e) {
                        e.printStackTrace();
                        getIBaseView().resultFailure(e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getIBaseView() != null) {
                    UtilsToast.showToast(MyApp.getAppContext().getString(R.string.netErrText));
                    getIBaseView().resultFailure(t.getLocalizedMessage());
                }
            }
        });
    }

    @Override
    public void interruptHttp() {
        super.interruptHttp();
        counselorModel.interruptHttp();
    }


}
