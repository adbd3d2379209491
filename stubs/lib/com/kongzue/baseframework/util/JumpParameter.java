/* Stand-in for Kongzue BaseFramework (com.kongzue.baseframework), not served by any registry:
 * util.JumpParameter, parameters handed from one screen to the next. */
package com.kongzue.baseframework.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Key/value parameters passed in memory with BaseActivity.jump(Class, JumpParameter) or BaseFragment.jump(Class, JumpParameter).
 */
public class JumpParameter {
    private final Map<String, Object> values = new HashMap<>();

    /** Stores value under key and returns this. */
    public JumpParameter put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    /** The value under key, null when absent. */
    public Object get(String key) {
        return values.get(key);
    }

    /** The value under key as text, "" when absent. */
    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? "" : value.toString();
    }
}
