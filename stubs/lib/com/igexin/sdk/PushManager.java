/* Stand-in for the Getui push SDK (com.igexin.sdk), not served by any registry: no push
 * service is reachable, so the client id is generated once and kept in SharedPreferences. */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static PushManager instance;

    private String clientId;

    public static PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /** Loads (or creates once) the client id and starts the app's push service. */
    public void initialize(Context context, Class<?> pushService) {
        SharedPreferences prefs = context.getSharedPreferences("getui_sdk", Context.MODE_PRIVATE);
        clientId = prefs.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", clientId).commit();
        }
        context.startService(new Intent(context, pushService));
    }

    /** Registers the app's push message service; no push messages arrive here. */
    public void registerPushIntentService(Context context, Class<?> intentService) {
    }

    /** The client id; null before initialize. */
    public String getClientid(Context context) {
        return clientId;
    }
}
