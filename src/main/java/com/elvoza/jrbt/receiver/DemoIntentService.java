package com.elvoza.jrbt.receiver;

import com.igexin.sdk.GTIntentService;

/**
 * The push SDK's message service; registered through PushManager.registerPushIntentService.
 */
public class DemoIntentService extends GTIntentService {
}
