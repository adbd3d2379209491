/*
 * Binds one product in a horizontal strip: its display title, its main picture loaded through
 * Glide, and its sale price prefixed with ￥, so a price of 19.9 shows ￥19.9.
 */
package com.elvoza.jrbt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.entity.SingleBatchProductListBean;

public class
TaoBaoMainContentChildHAdapter extends BaseQuickAdapter<SingleBatchProductListBean.BatchHorizontalProdListBean, BaseViewHolder> {

    public TaoBaoMainContentChildHAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleBatchProductListBean.BatchHorizontalProdListBean item) {
        helper.setText(R.id.tv_goods_title, item.getProdAppShowTitle());
        // Glide loads the picture asynchronously into the image view, tied to the adapter's
        // context.
        Glide.with(mContext).load(item.getMainPicUrl()).into((ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_money,"￥"+item.getSalePrice());
    }
}
