/* Stand-in for the Getui push SDK (com.igexin.sdk), not served by any registry:
 * GTIntentService, the base of the app's push message service. No push messages arrive here. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GTIntentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
