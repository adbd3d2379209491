/*
 * Implements HttpManager on top of OkGo. GET and POST hand the body or an error text to the caller
 * through GetCallback and PostCallback. download stores the FileCallback in a static field and
 * starts the transfer with a DownloadListener, and a static handler relays the listener's
 * finished, progress and error messages to that stored callback.
 */
package com.elvoza.jrbt.constant;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

/**
 * 描述：网络请求类
 */
public class OkGoUpdateHttpUtil implements HttpManager {
    /**
     * This field is static and overwritten by each download call, so while two downloads overlap,
     * all messages reach the later callback.
     */
    static HttpManager.FileCallback mFileCallback;
    @SuppressLint("HandlerLeak")
    static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The codes match DownloadListener: 0 carries a File, 1 an Integer and 2 a String. Any
            // other code is ignored.
            switch (msg.what) {
                case 0:
                    //下载完成
                    mFileCallback.onResponse((File) msg.obj);
                    break;
                case 1:
                    //下载进度
                    mFileCallback.onProgress((Integer) msg.obj);
                    break;
                case 2:
                    //出错
                    mFileCallback.onError((String) msg.obj);
                    break;
            }
        }
    };
    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final HttpManager.Callback callback) {
        OkGo.<String>get(url)
                .params(params)
                .execute(new GetCallback(this,callback));
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final HttpManager.Callback callback) {
        OkGo.<String>post(url)
                .params(params)
                .execute(new PostCallback(this,callback));
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback) {
        // The callback is stored before the transfer starts, so the handler has a target when the
        // first message arrives.
        mFileCallback = callback;
        callback.onBefore();
        com.vector.update_app.b.d.a().a(url, path, fileName, new DownloadListener(this));
    }
}
