/*
 * Receives the config string from an ApiCallback request and parses it with fastjson into
 * UploadAppEntity. It then picks the startup route: ShuckActivity when the jacket switch is on,
 * otherwise the normal splash.
 */
package com.elvoza.jrbt.activity;

import com.alibaba.fastjson.JSON;
import com.elvoza.jrbt.constant.ApiCallback;
import com.elvoza.jrbt.entity.UploadAppEntity;
import com.elvoza.jrbt.webview.shuck.ShuckActivity;

class SplashConfigListener implements ApiCallback{


    /**
     * 构造函数
     *
     * @param splashActivity
     */
    SplashConfigListener(SplashActivity splashActivity) {
        this.activity=splashActivity;
    }

    final SplashActivity activity;

    @Override
    public void onSuccess(String data) {

        //使用fastjson
        UploadAppEntity uploadAppEntity = JSON.parseObject(data, UploadAppEntity.class);
        // A null parse result falls back to showSplash, the same as onFailure does, so a missing
        // config still leads to the normal splash.
        if(uploadAppEntity!=null){
            // The flag is kept on the activity before branching.
            activity.jacketSwitch = uploadAppEntity.isJacketSwitch();
            if (activity.jacketSwitch) {
                //加壳
                activity.jump(ShuckActivity.class);
            } else {
                activity.showSplash();
            }
        }else{
            activity.showSplash();
        }

    }

    @Override
    public void onFailure() {

        activity.showSplash();

    }

}
