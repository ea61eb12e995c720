/*
 * Issues the time-slot and user-profile requests for the time screen through a TimeModel and a
 * UsersModel and reports each outcome to an IView of String. Every public method passes its model
 * a Retrofit callback holding the caller's request code. A readable body becomes a String for
 * resultSuccess; a missing body or read error becomes resultFailure through bodyBytes; a transport
 * failure shows a network-error toast before resultFailure. Callbacks do nothing when getIBaseView
 * returns null.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.TimeModel;
import com.welmeria.soulmate.mvp.model.UsersModel;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 时间模块的presenter层
 */
public class TimePresenter extends BasePresenter<IView<String>> {

    /**
     * Both models live as long as the presenter and are the ones interruptHttp reaches.
     */
    private TimeModel timeModel = new TimeModel();
    private UsersModel usersModel = new UsersModel();

    public String getTimeList(final int requestType, String status) {
        // Returns the model's own return value straight away; the list itself reaches the view
        // only through resultSuccess under requestType.
        return timeModel.getTimeStatue(status, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        // Only IOException is caught here, which bodyBytes raises for a missing
                        // body, so a null body becomes a failure report whose message carries the
                        // HTTP status.
                        getIBaseView().resultSuccess(requestType, new String(bodyBytes(response)));
                    } catch (IOException e) {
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
     * 编辑用户信息
     */
    public void editUserMediatePrice(final int requestType, String field, String status) {
        // The field and status arguments go to editUserMsg; editUserMediatePriceSingle takes the
        // same arguments and differs only in the model method it calls.
        usersModel.editUserMsg(field, status, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        getIBaseView().resultSuccess(requestType, new String(bodyBytes(response)));
                    } catch (IOException e) {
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
     * 编辑用户信息
     */
    public void editUserMediatePriceSingle(final int requestType, String field, String status) {
        // The view gets requestType either way, so callers that must tell this from
        // editUserMediatePrice have to pass different codes.
        usersModel.editUserMsgSingle(field, status, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        getIBaseView().resultSuccess(requestType, new String(bodyBytes(response)));
                    } catch (IOException e) {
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


    public String getUserMsg(final int requestType) {
        // The model's return value is passed back to the caller, while the user data itself
        // arrives later through resultSuccess.
        return usersModel.getUserMsg(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        getIBaseView().resultSuccess(requestType, new String(bodyBytes(response)));
                    } catch (IOException e) {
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
     * 设置时间
     */
    public void setTime(final int requestType, String startDate, String endDate, String date, String remark) {
        // startDate, endDate, date and remark go to the model in that order; no format or range
        // check is done here.
        timeModel.setTimeStatue(startDate, endDate, date, remark, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        getIBaseView().resultSuccess(requestType, new String(bodyBytes(response)));
                    } catch (IOException e) {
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
     * Checks the body before reading it because Retrofit leaves body() null for non-2xx responses;
     * the message carries the status, so a 404 with reason Not Found gives HTTP 404 Not Found.
     */
    private static byte[] bodyBytes(Response<ResponseBody> response) throws IOException {
        if (response.body() == null) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        // bytes() reads the whole body into memory and closes it, so it can be read only once per
        // response.
        return response.body().bytes();
    }

    @Override
    public void interruptHttp() {
        // The base class is interrupted before the two models.
        super.interruptHttp();
        timeModel.interruptHttp();
        usersModel.interruptHttp();
    }
}
