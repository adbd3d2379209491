/* Stand-in for Kongzue BaseFramework (com.kongzue.baseframework), not served by any registry:
 * the obfuscated a.d = GlobalLifeCircleListener, declared as an interface because the app implements it. */
package com.kongzue.baseframework.a;

import com.kongzue.baseframework.BaseActivity;

/**
 * Told about every BaseActivity; the String is the activity's class name.
 * Register it with BaseActivity.a(d).
 */
public interface d {
    /** onCreate */
    void a(BaseActivity me, String className);

    /** onResume */
    void b(BaseActivity me, String className);

    /** onPause */
    void c(BaseActivity me, String className);

    /** onDestroy */
    void d(BaseActivity me, String className);
}
