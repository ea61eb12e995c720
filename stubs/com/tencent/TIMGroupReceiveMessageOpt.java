// Stand-in for the legacy Tencent IM SDK's TIMGroupReceiveMessageOpt (old TIM API, not served): how a group's messages are received. One-to-one messages are received and notified.
package com.tencent;

public enum TIMGroupReceiveMessageOpt {
    ReceiveAndNotify, NotReceive, ReceiveNotNotify
}
