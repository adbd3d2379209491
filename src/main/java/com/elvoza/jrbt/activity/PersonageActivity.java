/*
 * Shows the f_persongae layout and nothing else; all three setup hooks are empty, so no views are
 * looked up and no data is loaded.
 */
package com.elvoza.jrbt.activity;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.util.BActivity;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

/**
 * 我的
 */
@Layout(R.layout.f_persongae)

public class PersonageActivity extends BActivity{

    @Override
    public void initViews() {

    }

    @Override
    public void setEvents() {
    }


    @Override
    public void initDatas(JumpParameter data) {

    }
}
