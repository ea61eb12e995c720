// Stand-in for Tencent's iLive SDK CommonConstants (not served; a real-time audio engine, not rebuilt).
package com.tencent.ilivesdk.adapter;

public class CommonConstants {
    public static final int Const_AudioCategory_Host = 2;
}
