/* Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: the result handed to a callback. */
package com.lzy.okgo.model;

/**
 * Either a converted body (success, from the network or the cache) or the failure that stopped the
 * request, together with the raw OkHttp response when there was one.
 */
public final class Response<T> {
    private T body;
    private Throwable exception;
    private okhttp3.Response rawResponse;
    private boolean isFromCache;

    public static <T> Response<T> success(boolean isFromCache, T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.isFromCache = isFromCache;
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(boolean isFromCache, okhttp3.Response rawResponse, Throwable exception) {
        Response<T> response = new Response<>();
        response.isFromCache = isFromCache;
        response.rawResponse = rawResponse;
        response.exception = exception;
        return response;
    }

    /** The converted body; null for a failed request. */
    public T body() {
        return body;
    }

    /** Why the request failed (IOException, HTTP error, converter exception); null on success. */
    public Throwable getException() {
        return exception;
    }

    /** The OkHttp response (body already consumed), a synthetic one for cache hits, or null. */
    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public boolean isFromCache() {
        return isFromCache;
    }
}
