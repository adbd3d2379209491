/*
 * Binds each selectable entry to a row with a drawable, a title and a checkbox whose state mirrors
 * the entry's flag.
 */
package com.elvoza.jrbt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.entity.TestPinkageEntity;

public class TestPinkageListAdapter extends BaseQuickAdapter<TestPinkageEntity, BaseViewHolder> {

    public TestPinkageListAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, TestPinkageEntity item) {
        helper.setImageResource(R.id.iv_img,item.getImg());
        helper.setText(R.id.tv_name,item.getTitle());
        // Both states are set explicitly so a recycled row never keeps the last item's check.
        if(item.isCheckbox()){
            helper.setChecked(R.id.checkbox, true);
        }else {
            helper.setChecked(R.id.checkbox, false);
        }
        // Taps on the checkbox go to the adapter's child click callback; a rebind restores
        // whatever isCheckbox() returns.
        helper.addOnClickListener(R.id.checkbox);
    }
}
