/*
 * Binds a row that holds up to three products, one list entry per product slot. The list size
 * picks which of the three row layouts are visible, and each visible slot gets its picture, its
 * name and a coloured borrowing range. Click listeners are registered on the visible rows, so the
 * adapter's child click callback can tell which product was tapped.
 */
package com.elvoza.jrbt.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.entity.ProductEntity;

import java.util.List;

public class BorrowNoAdapter extends BaseQuickAdapter<List<ProductEntity>, BaseViewHolder> {

    public BorrowNoAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only sizes 1, 2 and 3 are handled; any other size matches no branch, so no view in the
     * holder is changed.
     */
    @Override
    protected void convert(BaseViewHolder helper, List<ProductEntity> item) {
        Log.d("TAG",item.size()+"");
        // One product: only the first row is shown, and only that row receives a click listener.
        if(item.size()==1){
            helper.setVisible(R.id.ll_row1,true);
            helper.setVisible(R.id.ll_row2,false);
            // Rows two and three are hidden explicitly because a recycled holder may still show
            // them from a longer list.
            helper.setVisible(R.id.ll_row3,false);
            SimpleDraweeView imageView = helper.getView(R.id.iv_header1);
            imageView.setImageURI(Uri.parse(item.get(0).getProductPicUrl()));
            helper.setText(R.id.tv_product_name1,item.get(0).getProductName());
            SpannableString spannableString = new SpannableString("可借"+item.get(0).getLowMoney()+"-"+item.get(0).getHighMoney());
            // Index 2 skips the two-character prefix 可借, so only the range is red: low 500 and
            // high 3000 give 可借500-3000 with 500-3000 coloured. No currency suffix is added here.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4646")),2,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The first slot's amount view is tv_product_money, without the numeric suffix that
            // the second and third slots use.
            helper.setText(R.id.tv_product_money,spannableString);
            helper.addOnClickListener(R.id.ll_row1);
        }else if(item.size()==2){
            helper.setVisible(R.id.ll_row1,true);
            helper.setVisible(R.id.ll_row2,true);
            helper.setVisible(R.id.ll_row3,false);
            SimpleDraweeView imageView = helper.getView(R.id.iv_header1);
            imageView.setImageURI(Uri.parse(item.get(0).getProductPicUrl()));
            helper.setText(R.id.tv_product_name1,item.get(0).getProductName());
            SpannableString spannableString = new SpannableString("可借"+item.get(0).getLowMoney()+"-"+item.get(0).getHighMoney());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4646")),2,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_product_money,spannableString);

            helper.addOnClickListener(R.id.ll_row1);
            helper.addOnClickListener(R.id.ll_row2);
            SimpleDraweeView imageView1 = helper.getView(R.id.iv_header2);
            imageView1.setImageURI(Uri.parse(item.get(1).getProductPicUrl()));
            helper.setText(R.id.tv_product_name2,item.get(1).getProductName());
            SpannableString spannableString1 = new SpannableString("可借"+item.get(1).getLowMoney()+"-"+item.get(1).getHighMoney());
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4646")),2,spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_product_money2,spannableString1);

        }else if(item.size()==3){
            helper.setVisible(R.id.ll_row1,true);
            helper.setVisible(R.id.ll_row2,true);
            helper.setVisible(R.id.ll_row3,true);
            SimpleDraweeView imageView = helper.getView(R.id.iv_header1);
            imageView.setImageURI(Uri.parse(item.get(0).getProductPicUrl()));
            helper.setText(R.id.tv_product_name1,item.get(0).getProductName());
            SpannableString spannableString = new SpannableString("可借"+item.get(0).getLowMoney()+"-"+item.get(0).getHighMoney());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4646")),2,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_product_money,spannableString);

            helper.addOnClickListener(R.id.ll_row1);
            helper.addOnClickListener(R.id.ll_row2);
            helper.addOnClickListener(R.id.ll_row3);
            SimpleDraweeView imageView1 = helper.getView(R.id.iv_header2);
            imageView1.setImageURI(Uri.parse(item.get(1).getProductPicUrl()));
            helper.setText(R.id.tv_product_name2,item.get(1).getProductName());
            SpannableString spannableString1 = new SpannableString("可借"+item.get(1).getLowMoney()+"-"+item.get(1).getHighMoney());
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4646")),2,spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_product_money2,spannableString1);

            // The third entry fills the views suffixed 3, built the same way as the first two
            // slots.
            SimpleDraweeView imageView2 = helper.getView(R.id.iv_header3);
            imageView2.setImageURI(Uri.parse(item.get(2).getProductPicUrl()));
            helper.setText(R.id.tv_product_name3,item.get(2).getProductName());
            SpannableString spannableString2 = new SpannableString("可借"+item.get(2).getLowMoney()+"-"+item.get(2).getHighMoney());
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4646")),2,spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_product_money3,spannableString2);

        }

    }
}
