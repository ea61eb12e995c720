// Stand-in for the Pgyer SDK (not served; an app-distribution service, not rebuilt): the version check asks the app's server (POST https://api.app.example/pgyer/check with package and version, answered as {code:"002", data:CheckSoftModel}) through OkGo, so -Dsoul.server points it at this machine.
package com.pgyer.pgyersdk;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.pgyer.pgyersdk.callback.CheckoutCallBack;
import com.pgyer.pgyersdk.model.CheckSoftModel;

public class PgyerSDKManager {
    static final String CHECK_URL = "https://api.app.example/pgyer/check";

    /** Set-up: nothing to keep, as the check asks the server each time. */
    public static class Init {
        public Init setContext(Application application) {
            return this;
        }

        public void start() {
        }
    }

    /** Answers on the main thread: a newer version, none, or why the check failed. */
    public static void checkVersionUpdate(Activity activity, CheckoutCallBack callBack) {
        HttpParams params = new HttpParams();
        params.put("package", activity.getPackageName());
        try {
            params.put("version", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (Exception e) {
            callBack.onFail(String.valueOf(e.getMessage()));
            return;
        }
        OkGo.<String>post(CHECK_URL).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JsonObject answer = new Gson().fromJson(response.body(), JsonObject.class);
                    if (!"002".equals(answer.get("code").getAsString())) {
                        callBack.onFail(String.valueOf(answer.get("msg")));
                        return;
                    }
                    CheckSoftModel model = new Gson().fromJson(answer.get("data"), CheckSoftModel.class);
                    if (model.isBuildHaveNewVersion()) callBack.onNewVersionExist(model);
                    else callBack.onNonentityVersionExist("当前已是最新版本");
                } catch (RuntimeException e) {
                    callBack.onFail("bad answer: " + response.body());
                }
            }

            @Override
            public void onError(Response<String> response) {
                callBack.onFail(response.message());
            }
        });
    }
}
