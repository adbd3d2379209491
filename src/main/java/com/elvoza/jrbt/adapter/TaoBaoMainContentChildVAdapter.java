/*
 * Binds one product in a vertical list: picture via Glide, title, sale price, crossed-out original
 * price and coupon text. Prices are shown exactly as the bean returns them, with no currency sign
 * added.
 */
package com.elvoza.jrbt.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.entity.BatchVerticalProdListBean;

public class TaoBaoMainContentChildVAdapter extends BaseQuickAdapter<BatchVerticalProdListBean, BaseViewHolder> {
    public TaoBaoMainContentChildVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchVerticalProdListBean item) {
        Glide.with(mContext).load(item.getMainPicUrl()).into((ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_name,item.getProdAppShowTitle());
        helper.setText(R.id.tv_price,item.getSalePrice());
        TextView originPrice = helper.getView(R.id.tv_item_origin_price);
        // Reapplying the strike-through on every bind is harmless, since OR-ing a flag that is
        // already set leaves the flags unchanged.
        originPrice.setText(item.getOriginPrice());
        // Strike-through is added to the paint's flags; the others, such as anti-aliasing, stay.
        originPrice.getPaint().setFlags(originPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_coupon_info,item.getCouponInfo());
    }
}
