// Stand-in for the legacy Tencent IM SDK's TIMConversationType (old TIM API, not served). The IM stand-in has one-to-one (C2C) conversations only.
package com.tencent;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
