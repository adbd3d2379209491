/* Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: where CookieJarImpl keeps cookies. */
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Only saving and loading exist here; the library's store can also list and remove cookies.
 */
public interface CookieStore {
    /** Stores the cookies a response from url set (replacing same name/domain/path, dropping expired ones). */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies to send with a request to url. */
    List<Cookie> loadCookie(HttpUrl url);
}
