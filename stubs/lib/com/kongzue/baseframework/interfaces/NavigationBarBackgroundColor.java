/* Stand-in for Kongzue BaseFramework (com.kongzue.baseframework), not served by any registry:
 * interfaces.NavigationBarBackgroundColor, the navigation bar's colour. */
package com.kongzue.baseframework.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a BaseActivity or one of its superclasses: the navigation bar colour as ARGB components (0-255).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NavigationBarBackgroundColor {
    int a();

    int r();

    int g();

    int b();
}
