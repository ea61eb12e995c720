package com.welmeria.soulmate.base;

import com.welmeria.soulmate.mvp.model.LogModel;
import com.welmeria.soulmate.util.L;

import okhttp3.ResponseBody;

import retrofit2.Callback;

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
    }

    /**
     * Writes the fields to the local log only, separated by "|" and "||".
     */
    public void sendLog(int type, int pageType, String source_page_name, String page_name, String visit_time, String parameter) {
        L.i("log", "pageType=" + pageType + "|source_page_name=" + source_page_name + "||page_name=" + page_name + "||visit_time=" + visit_time + "||parameter=" + parameter + "|");
    }

    public void interruptHttp() {
        if (logModel != null) {
            logModel.interruptHttp();
        }
    }


}
