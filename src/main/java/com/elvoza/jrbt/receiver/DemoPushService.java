/*
 * A bare service: START_NOT_STICKY keeps the system from restarting it after it is killed, and a
 * null binder refuses every bind request.
 */
package com.elvoza.jrbt.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push SDK's own service, handed to PushManager.initialize; it does no work of its own.
 */
public class DemoPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
