/*
 * Extends the push SDK's PushService without overriding or adding anything.
 */
package com.calvora.mpaas.services.personal;

public class PushService extends com.igexin.sdk.PushService {
} //个推的推送服务类
