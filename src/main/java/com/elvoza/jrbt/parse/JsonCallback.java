/*
 * Turns OkGo replies into typed objects and sends every failure to a toast. convertResponse reads
 * the body, parses it with fastjson into the type that getResponseType finds, and throws
 * StatusException for a non-zero status, so OkGo calls onError instead of onSuccess. onError logs
 * the exception, then chooses the toast text from the kind of exception.
 */
package com.elvoza.jrbt.parse;

import android.app.Activity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.elvoza.jrbt.util.AppHelper;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * OkGo callback that parses the reply with fastjson into the subclass's type argument, e.g.
 * JddResponse<List<X>>. Only status 0 reaches onSuccess (data may be null there); a non-zero status,
 * a network failure or an unreadable reply ends in onError, which toasts a message on the activity.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * Used only for error toasts; when it is null only the log line is written.
     */
    private final Activity activity;

    public JsonCallback(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs on OkGo's worker thread.
     */
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // An OkHttp body can be read only once, so the whole text is taken here.
        String text = response.body().string();
        T result = JSON.parseObject(text, getResponseType());
        // Subclasses must use a JddResponse type argument, since the parsed result is cast to it
        // for the status check.
        JddResponse<?> reply = (JddResponse<?>) result;
        if (reply.status != 0) {
            throw new StatusException(reply.msg);
        }
        return result;
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        Throwable e = response.getException();
        AppHelper.logInfo("请求失败：" + e);
        String info;
        // A status error shows the server's msg, a network IOException a retry hint, and anything
        // else, such as malformed JSON, the parse-failure text.
        if (e instanceof StatusException) {
            info = e.getMessage();
        } else if (e instanceof IOException) {
            info = "网络异常，请稍后重试";
        } else {
            info = "数据解析失败";
        }
        if (activity != null) {
            Toast.makeText(activity, info, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The type argument given to JsonCallback by the (possibly anonymous) subclass.
     */
    private Type getResponseType() {
        Type type = getClass().getGenericSuperclass();
        // Climbs from the runtime class through its superclasses to the extends clause that names
        // JsonCallback; for a class extending JsonCallback<JddResponse<Boolean>> that is the first
        // step and the result is JddResponse<Boolean>.
        while (!(type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == JsonCallback.class)) {
            Class<?> raw = type instanceof ParameterizedType
                    ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
            type = raw.getGenericSuperclass();
        }
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    /**
     * A reply whose status is not 0; the message is the server's msg.
     */
    private static final class StatusException extends Exception {
        StatusException(String msg) {
            super(msg);
        }
    }
}
