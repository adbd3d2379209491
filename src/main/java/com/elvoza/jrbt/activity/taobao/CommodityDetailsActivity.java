/*
 * Activity bound to activity_commodity_details through the Layout annotation. Its view, event and
 * data hooks from BActivity are empty, so nothing beyond the inflated layout is set up here.
 */
package com.elvoza.jrbt.activity.taobao;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.util.BActivity;
import com.kongzue.baseframework.util.JumpParameter;

@com.kongzue.baseframework.interfaces.Layout(R.layout.activity_commodity_details)
public class CommodityDetailsActivity extends BActivity {
    @Override
    public void initViews() {
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter firstIntent) {

    }

}
