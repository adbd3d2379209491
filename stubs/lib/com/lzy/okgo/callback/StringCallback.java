/* Stand-in for OkGo 3.x (com.lzy.okgo), not served by any registry: callback receiving the body text. */
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
