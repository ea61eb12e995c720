/*
 * Fetches a counselor's comment list through CommentModel and hands the raw response text to the
 * attached view, tagged with the caller's request type. A body read error and a network failure
 * both end in resultFailure; only the network failure also shows the shared network-error toast.
 * interruptHttp forwards to both the base presenter and the model.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.CommentModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentPresenter extends BasePresenter<IView<String>> {

    CommentModel commentModel = new CommentModel();

    /**
     * The counselor id is turned into text by string concatenation, so 42 is sent as "42". The
     * return value is whatever the model call returns, and type is echoed back so one view can
     * tell several requests apart.
     */
    public String getCommentList(final int type, int counselorId) {
        return commentModel.getCommentList(counselorId + "", new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The view is looked up again when the reply arrives, because it may have been
                // detached in the meantime; with no view the reply is dropped.
                if (getIBaseView() != null) {
                    try {
                        // The body is decoded with the platform default charset. A null body, as
                        // on an error status, throws here and reaches the view through the catch
                        // as a failure.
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
                    UtilsToast.showToast(MyApp.getAppContext().getString(R.string.netErrText));
                    getIBaseView().resultFailure(t.getMessage());
                }
            }
        });
    }

    @Override
    public void interruptHttp() {
        super.interruptHttp();
        commentModel.interruptHttp();
    }

}
