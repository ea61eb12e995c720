/*
 * Drives sign-in: requesting a verification code, logging in by code or by password, third-party
 * login and binding a phone number, each through LoadRegisteModel. Every callback first checks
 * that a view is still attached, then reports to it under the caller's request type. The two login
 * calls and the third-party login parse their reply into LoadRequest. The code reply is passed on
 * as a BaseEntity, and the bind reply as raw text. Network failures show a shared toast and report
 * the exception message.
 */
package com.welmeria.soulmate.mvp.presenter;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BasePresenter;
import com.welmeria.soulmate.bean.load.LoadRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.model.LoadRegisteModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadRegistePresenter extends BasePresenter<IView<Object>> {

    /**
     * One model instance is shared by every request below, and it is the instance that
     * interruptHttp forwards to.
     */
    private LoadRegisteModel loadRegisteModel =new LoadRegisteModel();

    //验证码
    public void verifyCodeRequest(final int type,
                                  String phone) {

        // The model receives the request type as well as the phone. The typed BaseEntity reply
        // goes to the view as-is, so it can be null when the server answers with an error status.
        loadRegisteModel.getVerifyCode(type,
                phone,
                new Callback<BaseEntity>() {
                    @Override
                    public void onResponse(Call<BaseEntity> call,
                                           Response<BaseEntity> response) {
                        if (getIBaseView() != null) {
                            getIBaseView().resultSuccess(type, response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {
                        if (getIBaseView() != null) {
                            UtilsToast.showToast(MyApp.getAppContext().getString(R.string.netErrText));
                            getIBaseView().resultFailure(t.getLocalizedMessage());
                        }
                    }
                });
    }
    //登录
    public void loadCodeRequest(final int type,
                                String phone,
                                String code) {

        loadRegisteModel.getLoadCode(type,
                phone,
                code,
                "",
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {
                        int code = response.code();
                        if (getIBaseView() != null) {
                            try {
                                // The body text is parsed into LoadRequest by
                                // UtilsGson.getModelfromJsonToast. A null body throws here and
                                // lands in the catch, which reports the exception message.
                                LoadRequest data= UtilsGson.getModelfromJsonToast(new String(response.body().bytes()), LoadRequest.class);
                                if (data != null) {
                                    getIBaseView().resultSuccess(type, data);
                                } else if (getIBaseView() != null) {
                                    getIBaseView().resultFailure("");
                                }
                            } catch (Exception e) {
                                if (getIBaseView() != null) {
                                    getIBaseView().resultFailure(e.getMessage());
                                }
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

    // 使用密码方式获取登录
    public void loadPwdRequest(final int type,
                               String phone,
                               String password) {

        // Argument order differs from getLoadCode: here the phone goes last, after the password,
        // while getLoadCode takes the phone right after type.
        loadRegisteModel.getLoadAccount(type,
                "", password,
                phone,
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (getIBaseView() != null) {
                            try {
                                // This uses the same parse path as the code login: the body text
                                // goes into LoadRequest, and a null body or a parse exception is
                                // caught below.
                                LoadRequest data = UtilsGson.getModelfromJsonToast(new String(response.body().bytes()), LoadRequest.class);
                                // A non-null parse result reaches the view as success; a null
                                // result is reported as failure.
                                if (data != null) {
                                    getIBaseView().resultSuccess(type, data);
                                } else {
                                    getIBaseView().resultFailure("");
                                }
                            } catch (Exception e) {
                                if (getIBaseView() != null) {
                                    getIBaseView().resultFailure(e.getMessage());
                                }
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

    //其他登录
    public void otherLoad(final int type,
                          int channel,
                          String accessToken,
                          String expiresTime) {

        // Only the channel, token and expiry time are sent to the model; type is kept solely to
        // tag the callback result.
        loadRegisteModel.otherLoad(channel,
                accessToken,
                expiresTime,
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (getIBaseView() != null) {
                            try {
                                LoadRequest data= UtilsGson.getModelfromJsonToast(new String(response.body().bytes()), LoadRequest.class);
                                // Only a reply that UtilsGson.isSuccess accepts reaches the view.
                                // Otherwise, unless an exception is thrown, neither resultSuccess
                                // nor resultFailure is called, so a caller cannot count on a
                                // result arriving.
                                if (UtilsGson.isSuccess(data))
                                    getIBaseView().resultSuccess(type, data);
                            } catch (Exception e) {
                                if (getIBaseView() != null) {
                                    getIBaseView().resultFailure(e.getMessage());
                                }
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

    public void bindPhone(final int type, final String phone, String verifyCode, String otherToken) {

        // The reply is handed to the view as raw body text rather than as a parsed LoadRequest,
        // which leaves parsing to the caller.
        loadRegisteModel.bindPhone(phone, verifyCode, otherToken, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getIBaseView() != null) {
                    try {
                        // A null body throws here and is reported through resultFailure with the
                        // exception message.
                        getIBaseView().resultSuccess(type, new String(response.body().bytes()));
                    } catch (Exception e) {
                        if (getIBaseView() != null) {
                            getIBaseView().resultFailure(e.getMessage());
                        }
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


    @Override
    public void interruptHttp() {
        // The base presenter is interrupted first, then the shared model.
        super.interruptHttp();
        loadRegisteModel.interruptHttp();
    }
}
