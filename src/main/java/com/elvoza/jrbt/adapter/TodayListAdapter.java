/*
 * Declares a list adapter for lending entries whose row binding does nothing.
 */
package com.elvoza.jrbt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;

public class TodayListAdapter extends BaseQuickAdapter<AllBorrowing.ListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, AllBorrowing.ListBean item) {

    }

    /**
     * Passes 0 as the layout resource id; the constructor is protected, so only subclasses and
     * this package can create it.
     */
    protected TodayListAdapter() {
        super(0);
    }
}
