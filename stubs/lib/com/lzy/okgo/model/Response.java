/* Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: the result handed to a callback. */
package com.lzy.okgo.model;

/**
 * Either a converted body (success, from the network or the cache) or the failure that stopped the
 * request.
 */
public final class Response<T> {
    /**
     * Only body and exception exist here; the library's Response also carries the code, headers,
     * raw call and a from-cache flag.
     */
    private T body;
    private Throwable exception;

    public static <T> Response<T> success(T body) {
        Response<T> response = new Response<>();
        response.body = body;
        return response;
    }

    public static <T> Response<T> error(Throwable exception) {
        Response<T> response = new Response<>();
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
}
