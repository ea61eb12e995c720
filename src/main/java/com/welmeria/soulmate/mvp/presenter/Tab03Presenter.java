package com.welmeria.soulmate.mvp.presenter;

import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.UsersModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息（会话列表）的presenter
 */
public class Tab03Presenter extends BasePresenter<IView<String>> {

    private UsersModel usersModel = new UsersModel();

    /**
     * 通过id获取用户信息
     * The result goes to the given iView, but only while this presenter's own view is still
     * attached.
     */
    public void getOtherUser(final int type, String id, IView<String> iView) {
        usersModel.getOtherUser(id, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        iView.resultSuccess(type, new String(response.body().bytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iView.resultFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getIBaseView() != null) {
                    iView.resultFailure(t.getLocalizedMessage());
                }
            }
        });
    }

    @Override
    public void interruptHttp() {
        super.interruptHttp();
        usersModel.interruptHttp();
    }
}
