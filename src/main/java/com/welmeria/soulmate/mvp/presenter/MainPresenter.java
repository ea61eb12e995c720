/*
 * Groups the main screen's requests: the IM token, app configuration, user lookups by one id or by
 * several, and the IM signature, spread over UsersModel, MainModel and OrderModel. Most callbacks
 * report to the attached view under the caller's request type. getOtherUser and the two-argument
 * getImSign instead report to a view passed in by the caller. The IM token arrives typed as
 * TokenImRequest, while the other replies are read into strings. interruptHttp forwards to the
 * base presenter and to all three models.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.bean.rongyun.TokenImRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.MainModel;
import com.welmeria.soulmate.mvp.model.OrderModel;
import com.welmeria.soulmate.mvp.model.UsersModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenter extends BasePresenter<IView<Object>> {

    /**
     * Each of the three models backs a different group of requests below, and interruptHttp
     * forwards to all three together.
     */
    private UsersModel usersModel = new UsersModel();
    private MainModel mainModel = new MainModel();
    private OrderModel orderModel =new OrderModel();

    /**
     * 获取IM token
     * @param type
     */
    public void requestImToken(final int type){
        // Unlike configRequest, a failure here shows no toast. The typed body goes to the view
        // as-is and may be null on an error status.
        mainModel.getImToken(new Callback<TokenImRequest>() {
            @Override
            public void onResponse(Call<TokenImRequest> call, Response<TokenImRequest> response) {
                if (getIBaseView() != null) {
                    getIBaseView().resultSuccess(type, response.body());
                }
            }
            @Override
            public void onFailure(Call<TokenImRequest> call, Throwable t) {
                if (getIBaseView() != null) {
                    getIBaseView().resultFailure(t.getLocalizedMessage());
                }
            }
        });
    }


    /**
     * 配置信息
     * @param type
     */
    public void configRequest(final int type){
        mainModel.getConfig( new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (getIBaseView() != null) {
                            try {
                                // new String(byte[]) decodes with the platform default charset. A
                                // null body throws and is caught below.
                                getIBaseView().resultSuccess(type, new String(response.body().bytes()));
                            } catch (Exception e) {
                                // A read error is logged and reported to the view as a failure.
                                e.printStackTrace();
                                getIBaseView().resultFailure(e.getLocalizedMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (getIBaseView() != null) {
                            UtilsToast.showToast(MyApp.getAppContext().getString(R.string.netErrText));
                            getIBaseView().resultFailure(t.getLocalizedMessage());
                        }

                    }
                });
    }

    /**
     * 通过id获取用户信息
     * @param type
     * @param id
     */
    public void getOtherUser(final int type,String id,IView<String> iView){
        // The attached view serves only as a guard: with none attached the reply is dropped, while
        // results go to the iView argument. iView must therefore be non-null whenever a view is
        // attached, because it is called without its own check.
        usersModel.getOtherUser(id, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        iView.resultSuccess(type, new String(response.body().bytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iView.resultFailure(e.getLocalizedMessage());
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
    /**
     * 获取IM签名信息
     * @param requestTyp
     */
    public void getImSign(final int requestTyp) {
        orderModel.getImSign(  new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        getIBaseView().resultSuccess(requestTyp,new String(response.body().bytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        getIBaseView().resultFailure(e.getLocalizedMessage());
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
     * 获取IM签名信息
     * @param requestTyp
     */
    public void getImSign(final int requestTyp,IView<String> iView) {
        // This overload depends only on the iView argument, so it works with no view attached to
        // the presenter. A null iView makes both callbacks do nothing.
        orderModel.getImSign(  new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (iView != null) {
                    try {
                        iView.resultSuccess(requestTyp,new String(response.body().bytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        iView.resultFailure(e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (iView != null) {
                    UtilsToast.showToast(MyApp.getAppContext().getString(R.string.netErrText));
                    iView.resultFailure(t.getMessage());
                }

            }
        });
    }

    public void getOtherUsers(final int type,String ids) {

        // The ids are sent as one string, so joining several ids is left to the caller. A failure
        // here shows no toast.
        usersModel.getOtherUsers(  ids, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        getIBaseView().resultSuccess(type,new String(response.body().bytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        getIBaseView().resultFailure(e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getIBaseView() != null) {
                    getIBaseView().resultFailure(t.getLocalizedMessage());
                }
            }
        });
    }

    @Override
    public void interruptHttp() {
        // The base presenter is interrupted before the three models, in the order main, users,
        // then order.
        super.interruptHttp();
        mainModel.interruptHttp();
        usersModel.interruptHttp();
        orderModel.interruptHttp();
    }
}
