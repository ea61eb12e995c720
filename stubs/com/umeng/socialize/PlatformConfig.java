// Stand-in for Umeng share (not served): the platforms' app keys, which this stand-in does not need.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
