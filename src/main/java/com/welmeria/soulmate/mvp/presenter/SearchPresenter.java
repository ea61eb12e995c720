package com.welmeria.soulmate.mvp.presenter;

import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.SearchModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索的presenter；结果是原始的返回文本
 */
public class SearchPresenter extends BasePresenter<IView<String>> {

    private SearchModel searchModel = new SearchModel();

    /**
     * 按类型搜索，searchType 作为搜索类型发送
     */
    public void searchByValue(final int type, String value, int searchType) {
        searchModel.searchByInput(value, searchType + "", callBack(type));
    }

    /**
     * 按类型分页搜索
     */
    public void searchByValue(final int type, String value, int searchType, int page) {
        searchModel.searchByInput(value, searchType + "", page, callBack(type));
    }

    /**
     * The raw body text goes to the view under type; a body that cannot be read is a failure.
     */
    private Callback<ResponseBody> callBack(final int type) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        getIBaseView().resultSuccess(type, new String(response.body().bytes()));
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
        };
    }

    @Override
    public void interruptHttp() {
        super.interruptHttp();
        searchModel.interruptHttp();
    }
}
