/* Stand-in for Kongzue BaseFramework (com.kongzue.baseframework), not served by any registry:
 * interfaces.LifeCircleListener, told about one BaseFragment's lifecycle. */
package com.kongzue.baseframework.interfaces;

/**
 * Set with BaseFragment.setLifeCircleListener.
 */
public interface LifeCircleListener {
    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();
}
