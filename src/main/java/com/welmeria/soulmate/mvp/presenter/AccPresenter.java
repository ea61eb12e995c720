/*
 * Presenter that starts the logout request through AccModel and relays the outcome to the attached
 * view. On success, the view receives the caller's type code with the body text. On error, it
 * receives the message, and a network failure also shows a toast.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.AccModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccPresenter extends BasePresenter<IView<String>> {
    /**
     * Holds the last Call it started, so cancellation through interruptHttp applies to that call.
     */
    AccModel commentModel = new AccModel();

    public String destroyAccCall(int type) {
        return commentModel.destroyAccCall(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The view may be gone by the time the callback runs. In that case the result is
                // dropped.
                if (getIBaseView() != null) {
                    try {
                        // A null body, which Retrofit gives for non-2xx responses, throws here.
                        // The catch then reports it as a failure. Bytes are decoded with the
                        // platform default charset.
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
                    t.printStackTrace();
                    // The toast is shown before the view is told, and only when a view is still
                    // attached.
                    UtilsToast.showToast(MyApp.getAppContext().getString(R.string.netErrText));
                    getIBaseView().resultFailure(t.getMessage());
                }
            }
        });
    }

    @Override
    public void interruptHttp() {
        // Cancels both the base presenter's work and the model's pending call.
        super.interruptHttp();
        commentModel.interruptHttp();
    }

}
