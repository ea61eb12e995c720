/*
 * Issues the personal-tab requests for wallet details, user info, field edits, role switching,
 * order counts, order-receiving status and public notices through four models, and routes every
 * result to the attached IView. Each public method hands its model a Retrofit callback that closes
 * over the caller's request code. On a response the body is read whole into a String and passed to
 * resultSuccess with that code. On a transport failure a network-error toast is shown and
 * resultFailure gets the message. Each callback first checks getIBaseView and does nothing when it
 * returns null.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.MsgModel;
import com.welmeria.soulmate.mvp.model.Tab05Model;
import com.welmeria.soulmate.mvp.model.TraditionModel;
import com.welmeria.soulmate.mvp.model.UsersModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人模块通用的presenter类
 */
public class Tab05Presenter extends BasePresenter<IView<Object>> {

    /**
     * The four models are created once with the presenter and reused by every call; interruptHttp
     * calls each of them, so a model added here must be added there too.
     */
    private Tab05Model tab05Model = new Tab05Model();
    private UsersModel usersModel = new UsersModel();
    private TraditionModel traditionModel = new TraditionModel();
    private MsgModel msgModel = new MsgModel();

    /**
     * 钱包详情
     */
    public void getWalletDetail(final int type) {
        // The type argument is not sent to the server; it only travels inside the callback so the
        // view can tell which request a resultSuccess belongs to, since every method here reports
        // to the same two view methods.
        traditionModel.wallDetail(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The view is fetched again at each use rather than cached, so each call sees its
                // current value; a null view skips both the success and the error report.
                if (getIBaseView() != null) {
                    try {
                        // The whole body is buffered and decoded with the platform default
                        // charset; a null body makes the bytes() call throw inside the try, so
                        // that case also ends in resultFailure rather than escaping the callback.
                        getIBaseView().resultSuccess(type, new String(response.body().bytes()));
                    } catch (Exception e) {
                        // The stack trace is logged and the failure is reported to the view, as in
                        // getUserMsg below.
                        e.printStackTrace();
                        getIBaseView().resultFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                if (getIBaseView() != null) {
                    // Only transport failures reach onFailure; with Retrofit an HTTP error status
                    // still arrives in onResponse, with a null body.
                    UtilsToast.showToast(MyApp.getAppContext().getString(R.string.netErrText));
                    getIBaseView().resultFailure(e.getMessage());
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserMsg(final  int type) {
        // Same string-body flow as getWalletDetail, with type echoed back to the view unchanged.
        usersModel.getUserMsg(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        getIBaseView().resultSuccess(type, new String(response.body().bytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // As in getWalletDetail, a body that cannot be read is reported to the
                        // view as a failure.
                        getIBaseView().resultFailure(e.getMessage());

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                if (getIBaseView() != null) {
                    UtilsToast.showToast(MyApp.getAppContext().getString(R.string.netErrText));
                    getIBaseView().resultFailure(e.getMessage());
                }
            }
        });
    }


    /**
     * 用戶编辑信息
     */
    public void userEditMsg(final int requestType, String field, String value) {
        // field and value are handed to the model unchanged; nothing here checks that they are
        // non-null or non-empty.
        usersModel.userEditMsg(field, value, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        getIBaseView().resultSuccess(requestType, new String(response.body().bytes()));
                    } catch (Exception e) {
                        // A body read error is logged and reported to the view as a failure.
                        e.printStackTrace();
                        getIBaseView().resultFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                if (getIBaseView() != null) {
                    UtilsToast.showToast(MyApp.getAppContext().getString(R.string.netErrText));
                    getIBaseView().resultFailure(e.getMessage());
                }
            }
        });
    }


    /**
     * 角色切换
     */
    public void setSwitchRole(int switchAuth, int type) {
        // Unlike the other requests this one uses a BaseEntity callback, so Retrofit's converter
        // builds the object and no manual body read or try block is needed.
        tab05Model.roleSwitch(switchAuth, new Callback<BaseEntity>() {

            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (getIBaseView() != null) {
                    // response.body() goes to the view as is, and Retrofit leaves it null for a
                    // non-2xx status, so the view must accept a null result for this type.
                    getIBaseView().resultSuccess(type,response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                if (getIBaseView() != null) {
                    UtilsToast.showToast(MyApp.getAppContext().getString(R.string.netErrText));
                    // getLocalizedMessage is used here and in two other failure handlers,
                    // getMessage elsewhere; for a Throwable without an override both return the
                    // same text, and either may be null.
                    getIBaseView().resultFailure(t.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Requests the order counts; the raw body string reaches the view under type, with the same
     * failure handling as the other string-body requests.
     */
    public void getOrderMsg(final int type) {
        tab05Model.getOrderNum(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        getIBaseView().resultSuccess(type,new String(response.body().bytes()));
                    } catch (Exception e) {
                        // A body read error is logged and reported to the view as a failure.
                        e.printStackTrace();
                        getIBaseView().resultFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                if (getIBaseView() != null) {
                    UtilsToast.showToast(MyApp.getAppContext().getString(R.string.netErrText));
                    getIBaseView().resultFailure(e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * receiveOrderStatus is forwarded to the model as a String; the presenter does not validate
     * its value.
     */
    public void editUserOrderStatue(final int type, String receiveOrderStatus) {
        usersModel.editUserOrderStatue(receiveOrderStatus,new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        getIBaseView().resultSuccess(type,new String(response.body().bytes()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        getIBaseView().resultFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                if (getIBaseView() != null) {
                    UtilsToast.showToast(MyApp.getAppContext().getString(R.string.netErrText));
                    getIBaseView().resultFailure(e.getMessage());
                }
            }
        });
    }

    /**
     * Returns the model's own return value directly; the notice body reaches the view only through
     * the callback below, under type.
     */
    public String getPublicNoticeMsg(final int type, int flag) {
        return msgModel.getPublicNoticeMsg(flag,new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        getIBaseView().resultSuccess(type,new String(response.body().bytes()));
                    } catch (Exception e) {
                        // A body read error is logged and reported to the view as a failure.
                        e.printStackTrace();
                        getIBaseView().resultFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                if (getIBaseView() != null) {
                    UtilsToast.showToast(MyApp.getAppContext().getString(R.string.netErrText));
                    getIBaseView().resultFailure(e.getLocalizedMessage());
                }
            }
        });
    }

    @Override
    public void interruptHttp() {
        // The base class is interrupted first, then each of the four models declared above.
        super.interruptHttp();
        tab05Model.interruptHttp();
        usersModel.interruptHttp();
        traditionModel.interruptHttp();
        msgModel.interruptHttp();
    }
}
