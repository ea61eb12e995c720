/*
 * The single callback XUpdate invokes for each reported update error, when one is registered.
 */
package com.example.soul_base_library.update.listener;

import com.example.soul_base_library.update.entity.UpdateError;

/**
 * 版本更新出错的监听，错误码见 UpdateError
 */
public interface OnUpdateFailureListener {

    void onFailure(UpdateError error);
}
