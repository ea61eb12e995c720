package com.welmeria.soulmate.mvp.presenter;

import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.Tab02Model;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 心事圈（问答列表）的presenter
 */
public class MindPresenter extends BasePresenter<IView<Object>> {

    private Tab02Model tab02Model = new Tab02Model();

    /**
     * 问题列表。requestType is both the list type sent to the server and the type the reply comes
     * back under, as the raw body text.
     */
    public void questionListRequest(int page, String tagId, final int requestType) {
        tab02Model.getQuestionList(page, requestType, tagId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        getIBaseView().resultSuccess(requestType, new String(response.body().bytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        getIBaseView().resultFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getIBaseView() != null) {
                    UtilsToast.showToast(MyApp.getAppContext().getString(R.string.netErrText));
                    getIBaseView().resultFailure(t.getMessage());
                }
            }
        });
    }

    /**
     * 不分心事圈的问题列表
     */
    public void questionListRequest(int page, final int requestType) {
        questionListRequest(page, "", requestType);
    }

    @Override
    public void interruptHttp() {
        super.interruptHttp();
        tab02Model.interruptHttp();
    }
}
