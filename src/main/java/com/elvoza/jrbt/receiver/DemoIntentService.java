package com.elvoza.jrbt.receiver;

import android.content.Context;

import com.elvoza.jrbt.util.SpUtils;
import com.igexin.sdk.GTIntentService;

/**
 * Receives the push SDK's events; registered through PushManager.registerPushIntentService.
 */
public class DemoIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Stored the same way as in PushInitializer; an empty id leaves "cid" as it was.
        SpUtils.getInstance(context);
        if (!(clientid + "").isEmpty()) {
            SpUtils.putString("cid", clientid);
        }
    }
}
