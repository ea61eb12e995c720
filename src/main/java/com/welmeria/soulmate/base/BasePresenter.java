package com.welmeria.soulmate.base;

import com.welmeria.soulmate.mvp.model.LogModel;
import com.welmeria.soulmate.util.L;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the view between attachMvpView and detachMvpView. getIBaseView() returns null before
 * attach and after detach.
 */
public abstract class BasePresenter<V extends IBaseView> {
    private V mIBaseView;
    private LogModel logModel = new LogModel();

    public void attachMvpView(V IBaseView) {
        this.mIBaseView = IBaseView;
    }

    public void detachMvpView() {
        mIBaseView = null;
    }

    public V getIBaseView() {
        return mIBaseView;
    }

    public void sendLog(int type, int pageType, String source_page_name, String page_name, String visit_time, String parameter, Callback<ResponseBody> cb) {
        logModel.sendLog(type, source_page_name, page_name, visit_time, parameter, cb);
    }

    /**
     * Writes the fields to the local log, separated by "|" and "||", and sends them to the server.
     */
    public void sendLog(int type, int pageType, String source_page_name, String page_name, String visit_time, String parameter) {
        L.i("log", "pageType=" + pageType + "|source_page_name=" + source_page_name + "||page_name=" + page_name + "||visit_time=" + visit_time + "||parameter=" + parameter + "|");
        sendLog(type, pageType, source_page_name, page_name, visit_time, parameter, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    public void interruptHttp() {
        if (logModel != null) {
            logModel.interruptHttp();
        }
    }


}
