// Stand-in for Umeng share (not served): the platforms the app shares to and signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), QQ("QQ");

    private final String appName;

    SHARE_MEDIA(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
