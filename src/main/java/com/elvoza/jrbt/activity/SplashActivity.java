/*
 * Launch screen with two modes, chosen by the "splash" extra that initViews reads before initDatas
 * uses it. In guide mode it swaps the text for the guide view and waits for a tap. Otherwise it
 * requests the app configuration, and its listener receives this activity so it can set
 * jacketSwitch and call showSplash. SpUtils is prepared first in both modes.
 */
package com.elvoza.jrbt.activity;

import android.view.View;
import android.widget.TextView;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.constant.ApiClient;
import com.elvoza.jrbt.util.BActivity;
import com.elvoza.jrbt.util.SpUtils;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.interfaces.Layout;

/**
 * 启动页。普通启动先取配置（jacketSwitch），再由 SplashDelayTask / SplashNavigateTask 分流；
 * 带 extra "splash"=true 时是首次启动的引导页，点击后由 SplashClickListener 进入登录。
 */
@Layout(R.layout.activity_splash)
public class SplashActivity extends BActivity {

    /**
     * Package-private: showSplash posts onto it, and in guide mode it receives the click listener.
     */
    View splashLayout;
    private TextView splashText;
    private TextView guideView;
    /**
     * Set by SplashConfigListener from the server's jacketSwitch.
     */
    boolean jacketSwitch;
    private boolean guideMode;

    /**
     * Starts the chain SplashDelayTask, then 1500 ms, then SplashNavigateTask.
     */
    void showSplash() {
        // View.post queues SplashDelayTask on the UI thread instead of running it inside this
        // call.
        splashLayout.post(new SplashDelayTask(this));
    }

    @Override
    public void initViews() {
        splashLayout = findViewById(R.id.splash_layout);
        splashText = findViewById(R.id.splash_text);
        guideView = findViewById(R.id.splash_guide);
        // Defaults to false, so a launch without the extra takes the normal path.
        guideMode = getIntent().getBooleanExtra("splash", false);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // SplashNavigateTask and LoginRedirectTask use the SpUtils statics.
        SpUtils.getInstance(this);
        if (guideMode) {
            //引导页
            splashText.setVisibility(View.GONE);
            guideView.setVisibility(View.VISIBLE);
            splashLayout.setOnClickListener(new SplashClickListener(this));
        } else {
            // No parameters are sent; the listener gets this activity so it can write
            // jacketSwitch.
            ApiClient.sendRequest("https://admin.app.example/app-api/open/app/checkNewVersion", null, new SplashConfigListener(this));
        }
    }

    /**
     * Both modes attach their listeners in initDatas, so nothing is left to do here.
     */
    @Override
    public void setEvents() {

    }
}
