/* Stand-in for Kongzue BaseFramework (com.kongzue.baseframework), not served by any registry:
 * interfaces.GlobalLifeCircleListener, told about every BaseActivity's lifecycle. */
package com.kongzue.baseframework.interfaces;

import com.kongzue.baseframework.BaseActivity;

/**
 * Told about every BaseActivity; the String is the activity's class name.
 * Register it with BaseActivity.setGlobalLifeCircleListener.
 */
public interface GlobalLifeCircleListener {
    void onCreate(BaseActivity me, String className);

    void onResume(BaseActivity me, String className);

    void onPause(BaseActivity me, String className);

    void onDestroy(BaseActivity me, String className);
}
