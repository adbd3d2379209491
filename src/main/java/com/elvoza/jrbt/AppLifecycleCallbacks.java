/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body, so
 * registering it changes nothing for any activity, and it keeps no state.
 */
package com.elvoza.jrbt;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered in JrbtApp; does nothing on the activity lifecycle events.
 */
class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * The JrbtApp argument is not stored, so no callback can reach the application.
     */
    AppLifecycleCallbacks(JrbtApp app) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
