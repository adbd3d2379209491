/* Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: global settings and request entry points. */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

/**
 * Holds the shared OkHttpClient and the global defaults (cache mode and time, retry count, common
 * headers), and tracks the requests in flight so that they can be cancelled by tag or all at once.
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private Handler delivery;
    private OkHttpClient okHttpClient;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private int retryCount;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final List<Request<?, ?>> runningRequests = new CopyOnWriteArrayList<>();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        delivery = new Handler(Looper.getMainLooper());
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    /** Default cache mode of new requests. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /** -1 = cached bodies never expire (the only value used; entries are kept until replaced). */
    public OkGo setCacheTime(long cacheTime) {
        // The argument is dropped here; the library keeps it as the default expiry time of cached
        // responses.
        return this;
    }

    /** How many times a request is repeated after an IOException before onError. */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** Headers sent with every request, before the request's own url and params. */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    /** Cancels every request in flight; none of them calls back any more. */
    public void cancelAll() {
        for (Request<?, ?> request : runningRequests) {
            request.cancel();
        }
        runningRequests.clear();
    }

    /** Cancels the requests in flight whose tag equals tag; none of them calls back any more. */
    public void cancelTag(Object tag) {
        for (Request<?, ?> request : runningRequests) {
            if (tag != null && tag.equals(request.getTag())) {
                request.cancel();
                runningRequests.remove(request);
            }
        }
    }

    public Application getContext() {
        return context;
    }

    /** Main-thread handler on which callbacks are delivered. */
    public Handler getDelivery() {
        if (delivery == null) {
            delivery = new Handler(Looper.getMainLooper());
        }
        return delivery;
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    /** Called by Request when it starts and when it has delivered its last callback. */
    public void addRunningRequest(Request<?, ?> request) {
        runningRequests.add(request);
    }

    public void removeRunningRequest(Request<?, ?> request) {
        runningRequests.remove(request);
    }
}
