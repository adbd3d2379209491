/*
 * Screen that requests the user's quota as soon as its views are bound. It wires two buttons, one
 * to CertifyClickListener and one to UncertifiedClickListener. The fields quota, quotaText and
 * tipText are package-private, so other classes in this package that receive this activity, such
 * as BalanceCallback, can reach them. A result of 99 from a screen it started is returned to its
 * own caller before it closes.
 */
package com.elvoza.jrbt.activity;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.util.BActivity;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;

@Layout(R.layout.activity_initial_limit)
public class InitialLimitActivity extends BActivity {

    private ImageButton certifyButton;
    private ImageButton closeButton;
    String quota = "";
    TextView quotaText;
    TextView tipText;

    private void queryQuota() {
        // The GET is sent with no parameters; the reply goes to BalanceCallback together with this
        // activity and me.
        OkGo.get("https://api.example:1443/app-api/index/get_quota").execute(new BalanceCallback(this, me));
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        certifyButton = findViewById(R.id.back_iv);
        closeButton = findViewById(R.id.close_iv);
        quotaText = findViewById(R.id.quota_tv);
        tipText = findViewById(R.id.tip_tv5);
        // Runs last in initViews, after every view lookup has completed.
        queryQuota();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == 99) {
            // Both login screens start this activity with request 99, so passing 99 back makes
            // them close in turn.
            this.setResult(99);
            this.finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar setup made in initViews.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void setEvents() {
        certifyButton.setOnClickListener(new CertifyClickListener(this));
        closeButton.setOnClickListener(new UncertifiedClickListener(this));
    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }
}
