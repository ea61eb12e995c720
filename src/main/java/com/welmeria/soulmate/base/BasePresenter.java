/*
 * Holds the attached view of an MVP screen and builds Retrofit callbacks that deliver results to
 * it only while it stays attached, so replies that arrive after detachMvpView are dropped. The
 * callbacks cast the view to IView, so screens that use them must implement IView. Only the
 * callback-taking sendLog sends through LogModel; the other overload just writes a local log line.
 */
package com.welmeria.soulmate.base;

import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.LogModel;
import com.welmeria.soulmate.util.L;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BasePresenter<V extends IBaseView> {
    /**
     * Null before attachMvpView and after detachMvpView; every callback checks it before
     * delivering anything.
     */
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

    /**
     * LogModel receives every argument except pageType, together with the callback.
     */
    public void sendLog(int type, int pageType, String source_page_name, String page_name, String visit_time, String parameter, Callback<ResponseBody> cb) {
        logModel.sendLog(type, source_page_name, page_name, visit_time, parameter, cb);
    }

    /**
     * Sends nothing over the network: the fields are only joined into one line for L.i under the
     * tag "log".
     */
    public void sendLog(int type, int pageType, String source_page_name, String page_name, String visit_time, String parameter) {
        L.i("log", "type=" + type + "|pageType=" + pageType + "|source_page_name=" + source_page_name + "||page_name=" + page_name + "||visit_time=" + visit_time + "||parameter=" + parameter + "|");
    }

    /**
     * The raw body text goes to the view under type; a body that cannot be read is a failure.
     */
    protected Callback<ResponseBody> callBack(final int type) {
        return callBack(type, null);
    }

    /**
     * As callBack(type), but to iView, or to the view when iView is null, only while the view is
     * attached.
     */
    @SuppressWarnings("unchecked")
    protected Callback<ResponseBody> callBack(final int type, final IView iView) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    // An explicit iView takes precedence over the attached view, but delivery
                    // still requires the attached view to be non-null.
                    IView view = iView != null ? iView : (IView) getIBaseView();
                    try {
                        // For a non-2xx reply body() is null, so the resulting exception falls
                        // into the catch and becomes resultFailure. The bytes are decoded with the
                        // platform default charset.
                        view.resultSuccess(type, new String(response.body().bytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        view.resultFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getIBaseView() != null) {
                    // Transport failures show the network error toast before the view is told.
                    UtilsToast.showToast(MyApp.getAppContext().getString(R.string.netErrText));
                    (iView != null ? iView : (IView) getIBaseView()).resultFailure(t.getMessage());
                }
            }
        };
    }

    /**
     * The bean Retrofit converted goes to the view as is (null for a non-2xx reply).
     */
    @SuppressWarnings("unchecked")
    protected <T> Callback<T> beanCallBack(final int type) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (getIBaseView() != null) {
                    ((IView) getIBaseView()).resultSuccess(type, response.body());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (getIBaseView() != null) {
                    UtilsToast.showToast(MyApp.getAppContext().getString(R.string.netErrText));
                    ((IView) getIBaseView()).resultFailure(t.getLocalizedMessage());
                }
            }
        };
    }

    /**
     * This base version interrupts only LogModel's calls; callbacks from callBack and beanCallBack
     * rely on the detached-view check instead.
     */
    public void interruptHttp() {
        if (logModel != null) {
            logModel.interruptHttp();
        }
    }


}
