/*
 * Caches one chat peer's account, nickname and avatar in LitePal; compareTo decides whether a
 * freshly fetched copy differs from the stored one.
 */
package com.example.soul_base_library.db;

import android.text.TextUtils;

import org.litepal.crud.DataSupport;

/**
 * 会话对方的资料缓存：identify 为 IM 账号，name 为昵称，icon 为头像
 */
public class TimConversationDao extends DataSupport {
    private String identify;
    private String name;
    private String icon;

    public TimConversationDao(String identify, String name, String icon) {
        this.identify = identify;
        this.name = name;
        this.icon = icon;
    }

    public String getIdentify() {
        return identify;
    }

    /**
     * 资料相同返回 1（本地无需更新），否则返回 0
     */
    public int compareTo(TimConversationDao other) {
        // TextUtils.equals treats two nulls as equal, so a stored null icon against a fresh null
        // icon still yields 1; any single differing field gives 0.
        return TextUtils.equals(identify, other.identify) && TextUtils.equals(name, other.name)
                && TextUtils.equals(icon, other.icon) ? 1 : 0;
    }
}
