/* Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: the request callback contract. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * convertResponse runs on a worker thread; every other method is called on the main thread, in the
 * order onStart, [onCacheSuccess], onSuccess or onError, onFinish. A cancelled request gets no
 * further calls.
 */
public interface Callback<T> {
    /**
     * Takes no argument here; in the library onStart receives the request about to be sent.
     */
    void onStart();

    void onSuccess(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Turns the raw response into the body; a thrown exception is reported through onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
