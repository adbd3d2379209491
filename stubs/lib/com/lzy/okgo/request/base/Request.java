/* Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: a chainable request run on the shared OkHttpClient. */
package com.lzy.okgo.request.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

/**
 * Collects url, params, tag and cache settings, then execute() sends it once through the
 * OkHttpClient given to OkGo: common headers first, then url and params (query string or form body,
 * see the subclasses). Cached bodies are kept as text in SharedPreferences file "okgo_cache"
 * (key = cacheKey).
 *
 * @param <T> the body type the callback produces
 * @param <R> the concrete request type, returned by the chainable setters
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    private static final String CACHE_PREFS = "okgo_cache";

    protected final String url;
    /** name -> values, in the order they were added */
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    private Object tag;
    private String cacheKey;
    private CacheMode cacheMode;

    private volatile boolean canceled;
    private Call call;

    public Request(String url) {
        this.url = url;
        this.cacheMode = OkGo.getInstance().getCacheMode();
    }

    /** Adds a parameter; by default (or with true) it replaces earlier values of the same name. */
    public R params(String key, String value, boolean... isReplace) {
        List<String> values = params.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(Map<String, String> map, boolean... isReplace) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            params(entry.getKey(), entry.getValue(), isReplace);
        }
        return (R) this;
    }

    /** Tag for OkGo.cancelTag. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    /** Sets url, method and params on a builder that already carries the common headers. */
    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    /**
     * Sends the request asynchronously. The callback's body type only has to fit T, so raw
     * OkGo.get(url)/post(url) chains accept any callback.
     */
    public void execute(Callback<? extends T> callback) {
        start(callback);
    }

    /** Stops the request: the OkHttp call is cancelled and no further callback is delivered. */
    public void cancel() {
        Call current;
        synchronized (this) {
            canceled = true;
            current = call;
        }
        if (current != null) {
            current.cancel();
        }
    }

    private <U> void start(final Callback<U> callback) {
        final OkGo okGo = OkGo.getInstance();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> header : okGo.getCommonHeaders().getHeadersMap().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        final okhttp3.Request request = generateRequest(builder);
        final OkHttpClient client = okGo.getOkHttpClient();
        // The cache lives in SharedPreferences with no expiry here; the library keeps cached
        // responses, with their headers and expiry, in its own SQLite database.
        final SharedPreferences cache = cacheKey != null && cacheMode != CacheMode.NO_CACHE
                ? okGo.getContext().getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE) : null;
        okGo.addRunningRequest(this);
        deliver(callback::onStart);
        if (cache != null && cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
            // The cached body is converted on a worker too, and delivered before the request is sent.
            client.dispatcher().executorService().execute(() -> {
                String text = cache.getString(cacheKey, null);
                if (text != null) {
                    // The cached text is replayed with a fixed 200 status and a JSON content type,
                    // whatever the original reply carried.
                    okhttp3.Response raw = new okhttp3.Response.Builder()
                            .request(request)
                            .protocol(Protocol.HTTP_1_1)
                            .code(200)
                            .message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), text))
                            .build();
                    try {
                        U body = callback.convertResponse(raw);
                        deliver(() -> callback.onCacheSuccess(Response.success(body)));
                    } catch (Throwable e) {
                        // An unreadable cache entry is skipped; the network reply still follows.
                        e.printStackTrace();
                    }
                }
                send(client, request, callback, cache);
            });
        } else {
            send(client, request, callback, cache);
        }
    }

    private <U> void send(OkHttpClient client, okhttp3.Request request, final Callback<U> callback,
                          final SharedPreferences cache) {
        Call first;
        synchronized (this) {
            if (canceled) return;
            first = call = client.newCall(request);
        }
        first.enqueue(new okhttp3.Callback() {
            private int retries;

            @Override
            public void onFailure(Call failed, IOException e) {
                if (canceled) return;
                if (retries < OkGo.getInstance().getRetryCount()) {
                    retries++;
                    Call next;
                    synchronized (Request.this) {
                        if (canceled) return;
                        next = call = failed.clone();
                    }
                    next.enqueue(this);
                    return;
                }
                finish(callback, Response.<U>error(e));
            }

            @Override
            public void onResponse(Call done, okhttp3.Response response) {
                if (canceled) {
                    response.close();
                    return;
                }
                // Every non-2xx reply fails here with a plain IOException, not the library's
                // HttpException.
                if (!response.isSuccessful()) {
                    response.close();
                    finish(callback, Response.<U>error(
                            new IOException("HTTP " + response.code() + " " + response.message())));
                    return;
                }
                try {
                    okhttp3.Response toConvert = response;
                    String text = null;
                    if (cache != null) {
                        // Keep the text so that it can be stored once the conversion succeeded.
                        ResponseBody body = response.body();
                        text = body.string();
                        toConvert = response.newBuilder().body(ResponseBody.create(body.contentType(), text)).build();
                    }
                    U converted = callback.convertResponse(toConvert);
                    if (cache != null) {
                        cache.edit().putString(cacheKey, text).apply();
                    }
                    finish(callback, Response.success(converted));
                } catch (Throwable e) {
                    finish(callback, Response.<U>error(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private <U> void finish(final Callback<U> callback, final Response<U> result) {
        if (result.getException() == null) {
            deliver(() -> callback.onSuccess(result));
        } else {
            deliver(() -> callback.onError(result));
        }
        deliver(callback::onFinish);
        OkGo.getInstance().removeRunningRequest(this);
    }

    /** Runs the step on the main thread unless the request has been cancelled by then. */
    private void deliver(final Runnable step) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (!canceled) {
                step.run();
            }
        });
    }
}
