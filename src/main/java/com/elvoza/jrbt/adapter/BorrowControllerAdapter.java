/*
 * Paints each row's checkbox view with the selected or unselected shape drawable according to the
 * entity's isCheck flag. Both branches set a background, so a recycled row never keeps the
 * previous item's look.
 */
package com.elvoza.jrbt.adapter;

import android.view.View;

import androidx.appcompat.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvoza.jrbt.entity.RvControllerEntity;

public class BorrowControllerAdapter extends BaseQuickAdapter<RvControllerEntity, BaseViewHolder> {
    public BorrowControllerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RvControllerEntity item) {
        View view = helper.getView(R.id.checkbox);
        if (item.isCheck){
            view.setBackgroundResource(com.elvoza.jrbt.R.drawable.shape_borrow_control_select);
        }else {
            view.setBackgroundResource(com.elvoza.jrbt.R.drawable.shape_borrow_control_unselect);
        }


    }
}
