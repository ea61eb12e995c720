// Stand-in for Tencent's iLive SDK ILivePushUrl (not served; a real-time audio engine, not rebuilt): one address of a pushed stream.
package com.tencent.ilivesdk.data;

public class ILivePushUrl {
}
