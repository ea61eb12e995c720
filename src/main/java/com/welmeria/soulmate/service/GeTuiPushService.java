package com.welmeria.soulmate.service;

import com.igexin.sdk.PushService;

/**
 * 个推的推送服务，由 PushManager.initialize 交给个推 SDK；推送连接由 SDK 维护。
 */
public class GeTuiPushService extends PushService {
}
