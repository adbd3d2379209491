/* Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: base callback with no-op hooks. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** Subclasses supply convertResponse and onSuccess; the other hooks do nothing by default. */
public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onCacheSuccess(Response<T> response) {
    }

    @Override
    public void onError(Response<T> response) {
    }

    @Override
    public void onFinish() {
    }
}
