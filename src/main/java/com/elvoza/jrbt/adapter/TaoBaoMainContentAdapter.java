/*
 * Binds each product batch to a row holding two nested lists: a vertical list of products and,
 * when the batch has any, a horizontal strip with its own title. Each bind builds fresh layout
 * managers and child adapters for both nested lists, so no child adapter state carries over
 * between recycled rows. The horizontal data decides whether the second section is shown and
 * whether the vertical list takes part in nested scrolling.
 */
package com.elvoza.jrbt.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.entity.BatchVerticalProdListBean;
import com.elvoza.jrbt.entity.SingleBatchProductListBean;

public class TaoBaoMainContentAdapter extends BaseQuickAdapter<SingleBatchProductListBean, BaseViewHolder> {
    public TaoBaoMainContentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleBatchProductListBean item) {
        RecyclerView mVerticalRecycler = helper.getView(R.id.ntt_v_child);
        mVerticalRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling starts off and is turned on below only when a horizontal strip is
        // present.
        mVerticalRecycler.setNestedScrollingEnabled(false);
        BaseQuickAdapter<BatchVerticalProdListBean, BaseViewHolder> mVerticalAdapter = new TaoBaoMainContentChildVAdapter(R.layout.taobao_main_content_childv_item);
        mVerticalRecycler.setAdapter(mVerticalAdapter);
        // When the batch list is null or empty, the item's vertical product list is copied into
        // it, so later binds of the same item take the first branch.
        if(item.getBatchVerticalProdList() != null&&!item.getBatchVerticalProdList().isEmpty()){
            mVerticalAdapter.setNewData(item.getBatchVerticalProdList());
        }else {
            item.setBatchVerticalProdList(item.getVerticalProductList());
            mVerticalAdapter.setNewData(item.getBatchVerticalProdList());
        }
        // setGone with true makes the section visible; the else branch below hides it again when
        // there is no horizontal data.
        helper.setGone(R.id.ll_vertical_two, true);
        RecyclerView mHorizontalRecycler = helper.getView(R.id.ntt_h_child);
        mHorizontalRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter<SingleBatchProductListBean.BatchHorizontalProdListBean, BaseViewHolder> horizontalAdapter = new TaoBaoMainContentChildHAdapter(R.layout.taobao_main_content_childh_item);
        mHorizontalRecycler.setAdapter(horizontalAdapter);

        if(item.getBatchHorizontalProdList() != null&&!item.getBatchHorizontalProdList().isEmpty()) {
            mHorizontalRecycler.setVisibility(View.VISIBLE);
            mVerticalRecycler.setNestedScrollingEnabled(true);
            horizontalAdapter.setNewData(item.getBatchHorizontalProdList());
            // A null or empty title becomes an empty string, so the name view never keeps a
            // previous row's title.
            String title = TextUtils.isEmpty(item.getBatchHorizontalTitle())?"":item.getBatchHorizontalTitle();
            helper.setText(R.id.tv_name, title);
        }else {
            helper.setGone(R.id.ll_vertical_two, false);
            mVerticalRecycler.setNestedScrollingEnabled(false);
            mHorizontalRecycler.setVisibility(View.GONE);
        }
    }
}
