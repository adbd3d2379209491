/*
 * Sets up process-wide state when the application starts: it registers activity lifecycle
 * callbacks, sets the dialog style, publishes the static instance, initializes Fresco and installs
 * a global activity listener that runs push setup. It then builds one OkHttpClient and hands it to
 * OkGo along with a common header. The client is set up for mutual TLS from two Base64-encoded
 * stores. If any step of that TLS setup throws, the client is still built and registered, just
 * without the custom socket factory and hostname verifier.
 */
package com.elvoza.jrbt;

import android.app.Application;
import android.util.Base64;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.elvoza.jrbt.parse.SafeHostnameVerifier;
import com.elvoza.jrbt.util.AppHelper;
import com.elvoza.jrbt.util.SslUtils;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.dialog.v2.DialogSettings;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.model.HttpHeaders;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class JrbtApp extends Application {
    /**
     * Assigned in onCreate, so it stays null until Application.onCreate has run.
     */
    public static JrbtApp instance;

    /**
     * The same object is registered in onCreate and unregistered in onTerminate, so both calls see
     * one reference.
     */
    private ActivityLifecycleCallbacks lifecycleCallbacks = new AppLifecycleCallbacks(this);

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        //对话框配置
        DialogSettings.style = 2;

        //应用实例
        instance = this;

        // 初始化fresco
        Fresco.initialize(this);

        //串联式初始化第三方模块（个推）
        BaseActivity.setGlobalLifeCircleListener(new PushInitializer(JrbtApp.this));

        //Okhttp封装
        initHttpClient();
    }

    /**
     * Every builder setting, TLS included, must be applied before builder.build() is handed to
     * OkGo, because the built client does not see later builder changes.
     */
    private void initHttpClient() {
        //一、初始化OkHttp
        //创建OkHttpClient构建器
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置不使用系统代理
        builder.proxy(Proxy.NO_PROXY);
        //设置超时时间
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        // Each of the read, write and connect timeouts is 60000 ms, which is 60 s.
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);

        //设置 Cookie
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));

        HttpHeaders headers = new HttpHeaders();
        // Sent on every OkGo request through addCommonHeaders below.
        headers.put("appidentifier", "android");
        //设置HTTPS访问双向证书
        try {
            // The first payload becomes the trust store and the second the client key store.
            byte[] byteArrayPayload1 = Base64.decode(AppHelper.encodedPayloadOne, Base64.DEFAULT);  // 将编码后的密钥信息转换成字节数组
            InputStream bcKeyAsStream1 = new ByteArrayInputStream(byteArrayPayload1);    // 将字节数组转换成输入流

            byte[] byteArrayPayload2 = Base64.decode(AppHelper.encodedPayloadTwo, Base64.DEFAULT);  // 同上
            InputStream bcKeyAsStream2 = new ByteArrayInputStream(byteArrayPayload2);

            TrustManager[] trustManagers = SslUtils.loadTrustManagers(bcKeyAsStream1, "TRUSTSTORE_PASSWORD");
            KeyManager[] keyManager = SslUtils.loadKeyManagers(bcKeyAsStream2, "KEYSTORE_PASSWORD");

            SSLSocketFactory sslSocketFactory = SslUtils.createSocketFactory(keyManager, trustManagers);

            // The cast uses the first trust manager, so loadTrustManagers must return at least
            // one, with an X509 one first; otherwise the exception lands in the catch and the
            // default TLS settings remain.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);
            builder.hostnameVerifier(new SafeHostnameVerifier());

        } catch (Exception e) {
            e.getStackTrace();
        }

        // Caching is switched off globally, so requests go to the network.
        OkGo.getInstance()
                //初始化
                .init(this)
                //设置OkHttpClient
                .setOkHttpClient(builder.build())
                //全局统一缓存模式
                .setCacheMode(CacheMode.NO_CACHE)
                //全局统一缓存时间
                .setCacheTime(-1)
                //全局统一超时重连次数
                .setRetryCount(3)
                //全局公共头
                .addCommonHeaders(headers);
    }

    @Override
    public void onTerminate() {
        // Removes the same callbacks object registered in onCreate.
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        super.onTerminate();
    }
}
