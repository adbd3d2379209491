package com.elvoza.jrbt;

import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.elvoza.jrbt.receiver.DemoIntentService;
import com.elvoza.jrbt.receiver.DemoPushService;
import com.elvoza.jrbt.util.SpUtils;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.GlobalLifeCircleListener;

/**
 * Description: 自定义初始化事件
 */
class PushInitializer implements GlobalLifeCircleListener {
    final JrbtApp app;

    /**
     * Passed to BaseActivity in JrbtApp.onCreate; only onPause does work, the other callbacks stay
     * empty.
     */
    PushInitializer(JrbtApp app) {
        this.app = app;
    }

    @Override
    public void onCreate(BaseActivity thisActivity, String className) {
    }

    @Override
    public void onResume(BaseActivity thisActivity, String className) {
    }

    @Override
    public void onPause(BaseActivity thisActivity, String className) {
        PushManager.getInstance().initialize(thisActivity, DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(thisActivity, DemoIntentService.class);

        SpUtils.getInstance(thisActivity);
        String clientid = PushManager.getInstance().getClientid(thisActivity);
        // A null or empty id leaves the stored "cid" value as it was.
        if (!TextUtils.isEmpty(clientid)) {
            SpUtils.putString("cid", clientid);
        }
    }

    @Override
    public void onDestroy(BaseActivity thisActivity, String className) {
    }
}
