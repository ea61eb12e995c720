package com.welmeria.soulmate.mvp.presenter;

import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.MsgModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 系统消息与平台公告的presenter；结果是原始的返回文本
 */
public class MsgPresenter extends BasePresenter<IView<String>> {

    private MsgModel msgModel = new MsgModel();

    /**
     * 系统消息列表
     */
    public String getMsg(final int type, int page) {
        return msgModel.getMsg(page, callBack(type));
    }

    /**
     * 平台公告列表
     */
    public String getPublicNoticeMsg(final int type, int page) {
        return msgModel.getPublicNoticeMsg(page, callBack(type));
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
        msgModel.interruptHttp();
    }
}
