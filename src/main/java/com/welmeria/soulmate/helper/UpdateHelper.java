/*
 * Checks for a newer build through PgyerSDKManager and, when one exists, shows an update prompt
 * built with XUpdate. The check starts only when the network is available; offline, the method
 * returns silently even if isUseToast is true. The result arrives asynchronously in one of three
 * callbacks.
 */
package com.welmeria.soulmate.helper;

import android.app.Activity;

import com.example.soul_base_library.update.XUpdate;
import com.example.soul_base_library.update.entity.UpdateEntity;
import com.example.soul_base_library.update.proxy.impl.DefaultUpdateParser;
import com.welmeria.soulmate.util.UtilsNet;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.util.LogUtil;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.pgyer.pgyersdk.callback.CheckoutCallBack;
import com.pgyer.pgyersdk.model.CheckSoftModel;

public class UpdateHelper {
    public static void update(Activity context, boolean isUseToast) {
        if (UtilsNet.isNetworkAvailable(context)) {
            PgyerSDKManager.checkVersionUpdate(context, new CheckoutCallBack() {
                @Override
                public void onNewVersionExist(CheckSoftModel model) {
                    try {
                        // Converts the model using a fixed version string. Exceptions from parsing
                        // or building the prompt are printed and swallowed, so no prompt appears,
                        // but the model is still logged below.
                        UpdateEntity updateEntity = new DefaultUpdateParser().parseFromEntity(model, "3.5.6");

                        updateEntity.setShowNotification(true);
                        // Background update is disabled, and prompt colors come from application
                        // resources.
                        XUpdate.newBuild(context)
                                .supportBackgroundUpdate(false)
                                .promptThemeColor(MyApp.getInstance().getResources().getColor(R.color.red))
                                .promptButtonTextColor(MyApp.getInstance().getResources().getColor(R.color.color_white))
                                .build()
                                .update(updateEntity);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    LogUtil.d(model.toString());
                }

                @Override
                public void onNonentityVersionExist(String msg) {
                    LogUtil.d(msg);
                    // The toast appears only when isUseToast is true, so callers can keep the
                    // no-update case silent.
                    if (isUseToast) {
                        UtilsToast.showToast("您的版本为最新版本！");
                    }
                }

                @Override
                public void onFail(String error) {
                    // Failures are only logged; the user sees nothing.
                    LogUtil.d(error.toString());
                }
            });
        }
    }

}
