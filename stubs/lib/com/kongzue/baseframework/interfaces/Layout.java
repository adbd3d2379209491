/* Stand-in for Kongzue BaseFramework (com.kongzue.baseframework), not served by any registry:
 * interfaces.Layout, the layout of a BaseActivity or BaseFragment. */
package com.kongzue.baseframework.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The layout resource id inflated for the annotated BaseActivity or BaseFragment.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int value();
}
