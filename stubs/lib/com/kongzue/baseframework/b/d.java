/* Stand-in for Kongzue BaseFramework (com.kongzue.baseframework), not served by any registry:
 * the obfuscated b.d = util.JumpParameter, parameters handed from one screen to the next. */
package com.kongzue.baseframework.b;

import java.util.HashMap;
import java.util.Map;

/**
 * Key/value parameters passed in memory with BaseActivity.a(Class, d) or BaseFragment.jump(Class, d).
 */
public class d {
    private final Map<String, Object> values = new HashMap<>();

    /** put: stores value under key and returns this. */
    public d a(String key, Object value) {
        values.put(key, value);
        return this;
    }

    /** get: the value under key, null when absent. */
    public Object a(String key) {
        return values.get(key);
    }

    /** getString: the value under key as text, "" when absent. */
    public String b(String key) {
        Object value = values.get(key);
        return value == null ? "" : value.toString();
    }
}
