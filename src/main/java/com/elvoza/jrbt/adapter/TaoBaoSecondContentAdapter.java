/*
 * Binds one product card: picture via Glide, title, thirty-day sales count, sale price and
 * crossed-out original price, with both prices prefixed with ￥.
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

public class TaoBaoSecondContentAdapter extends BaseQuickAdapter<BatchVerticalProdListBean, BaseViewHolder> {

    public TaoBaoSecondContentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchVerticalProdListBean item) {
        Glide.with(mContext).load(item.getMainPicUrl()).into((ImageView) helper.getView(R.id.iv_goods_pic));
        helper.setText(R.id.tv_goods_title,item.getProdAppShowTitle());
        // The sales count gets the suffix 人购买, so a value of 120 shows 120人购买.
        helper.setText(R.id.tv_apply_num,item.getDay30SaleCountShow()+"人购买");
        helper.setText(R.id.tv_sale_price,"￥"+item.getSalePrice());
        TextView originPrice = helper.getView(R.id.tv_origin_price);
        // An original price of 59 becomes ￥59, which the paint flag below strikes through.
        originPrice.setText("￥"+item.getOriginPrice());
        // Strike-through is added to the paint's flags; the others, such as anti-aliasing, stay.
        originPrice.getPaint().setFlags(originPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
