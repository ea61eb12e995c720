// Stand-in for the legacy Tencent IM SDK's TIMElemType (old TIM API, not served): the kinds of message element the app's older IM code reads.
package com.tencent;

public enum TIMElemType {
    Invalid, Text, Face, Custom
}
