package com.welmeria.soulmate.mvp.presenter;

import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.TraditionModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 钱包的presenter：余额、收支记录、提现；结果是原始的返回文本
 */
public class WalletPresenter extends BasePresenter<IView<String>> {

    private TraditionModel traditionModel = new TraditionModel();

    /**
     * 钱包详情
     */
    public String getWalletDetail(final int type) {
        return traditionModel.wallDetail(callBack(type));
    }

    /**
     * 收支记录，recordType 0 为全部
     */
    public void getTraditionList(final int type, int page, int recordType) {
        traditionModel.traditionRecord(page + "", recordType, callBack(type));
    }

    public void getTraditionList(final int type, int page) {
        getTraditionList(type, page, 0);
    }

    /**
     * 钱包提现
     */
    public void getWalletDeposit(final int type, String account, String name, String fee, String share) {
        traditionModel.wallDeposit(account, name, fee, share, callBack(type));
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
        traditionModel.interruptHttp();
    }
}
