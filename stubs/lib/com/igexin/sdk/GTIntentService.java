/* Stand-in for the Getui push SDK (com.igexin.sdk), not served by any registry:
 * GTIntentService, the base of the app's push message service. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by PushManager.registerPushIntentService with the extra "clientid".
 */
public abstract class GTIntentService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String clientid = intent == null ? null : intent.getStringExtra("clientid");
        if (clientid != null) {
            onReceiveClientId(this, clientid);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** The client id is known. */
    public void onReceiveClientId(Context context, String clientid) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
