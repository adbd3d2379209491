/* Stand-in for Kongzue BaseFramework (com.kongzue.baseframework), not served by any registry:
 * interfaces.SwipeBack, swipe from the left edge to go back. */
package com.kongzue.baseframework.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a BaseActivity: value true lets a swipe to the right that starts at the left edge finish the activity.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SwipeBack {
    boolean value();
}
