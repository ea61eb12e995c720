package com.welmeria.soulmate.tencentim.model;

import android.content.Context;

/**
 * 会话简要信息
 */
public interface ProfileSummary {
    /**
     * 获取头像
     * @return
     */
    int getAvatarRes();

    /**
     * 获取头像url
     * @return
     */
    String getAvatarUrl();

    /**
     * 获取会话的名字
     * @return
     */
    String getName();

    /**
     * 获取会话简介
     * @return
     */
    String getDescription();

    /**
     * 获取对方id
     * @return
     */
    String getIdentify();

    /**
     * 跳转详情
     * @param context
     */
    void onClick(Context context);
}
