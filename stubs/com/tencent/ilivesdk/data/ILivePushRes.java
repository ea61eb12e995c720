// Stand-in for Tencent's iLive SDK ILivePushRes (not served; a real-time audio engine, not rebuilt): the addresses of a pushed stream.
package com.tencent.ilivesdk.data;

import java.util.List;

public class ILivePushRes {
    private List<ILivePushUrl> urls;

    public List<ILivePushUrl> getUrls() {
        return urls;
    }
}
