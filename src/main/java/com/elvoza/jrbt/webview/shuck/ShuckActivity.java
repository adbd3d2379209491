/*
 * An activity whose three lifecycle hooks are empty, so it shows only its static layout, with no
 * views bound, no data read and no listeners set.
 */
package com.elvoza.jrbt.webview.shuck;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.util.BActivity;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.interfaces.Layout;

/**
 * The plain "shell" page opened instead of the app when the server's jacketSwitch is on. It only
 * shows its layout.
 */
@Layout(R.layout.activity_shuck)
public class ShuckActivity extends BActivity {

    @Override
    public void initViews() {

    }

    @Override
    public void initDatas(JumpParameter parameter) {

    }

    @Override
    public void setEvents() {

    }
}
