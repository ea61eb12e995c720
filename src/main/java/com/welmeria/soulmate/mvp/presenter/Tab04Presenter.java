package com.welmeria.soulmate.mvp.presenter;

import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.bean.bespeakfilter.BespeakFilterRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.Tab04Model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 预约（筛选）列表的presenter
 */
public class Tab04Presenter extends BasePresenter<IView<Object>> {

    private Tab04Model tab04Model = new Tab04Model();

    /**
     * 预约列表筛选。The parsed BespeakFilterRequest goes to the view under type 0, null for a
     * non-2xx reply.
     */
    public void BespeakRequest(int page, String type, String city, String role, String tagId, String reqGetCity) {
        tab04Model.getBespeak(page, type, city, role, tagId, reqGetCity, new Callback<BespeakFilterRequest>() {
            @Override
            public void onResponse(Call<BespeakFilterRequest> call, Response<BespeakFilterRequest> response) {
                if (getIBaseView() != null) {
                    getIBaseView().resultSuccess(0, response.body());
                }
            }

            @Override
            public void onFailure(Call<BespeakFilterRequest> call, Throwable t) {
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
        tab04Model.interruptHttp();
    }
}
