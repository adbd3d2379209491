/* Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: request headers by name. */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    /** Sets a header, replacing an earlier value of the same name. */
    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    /** Copies every header of the other set into this one. */
    public void put(HttpHeaders headers) {
        headersMap.putAll(headers.headersMap);
    }

    public Map<String, String> getHeadersMap() {
        return headersMap;
    }
}
