/*
 * Builds the default-result page: a header naming one product, a two-column grid of further
 * products and an empty view, filled by DefaultSucceedCallback each time the page becomes visible.
 * The callback stores the first product's name and link in productName and productUrl, which the
 * get-amount button then opens. Grid taps go through DefaultSucceedItemClickListener. The hosting
 * TestApplyForLimitActivity supplies entrance, which decides whether the back view shows and what
 * the agree button does, and money, which the callback puts in the header.
 */
package com.elvoza.jrbt.fragment.test;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.activity.TestApplyForLimitActivity;
import com.elvoza.jrbt.adapter.ApplyForAdapter;
import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BFragment;
import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;

@Layout(R.layout.activity_test_apply_for_default)
public class TestApplyForDefaultSucceedFragment extends BFragment {
    RelativeLayout contentLayout;
    TextView congratsText, titleText, amountText;
    ApplyForAdapter adapter;
    NestedScrollView emptyView;

    /**
     * Empty until a response with at least one product arrives; while productUrl is empty the
     * get-amount button does nothing.
     */
    String productName ="";
    String productUrl ="";
    @Override
    public void initViews() {
        String entrance = ((TestApplyForLimitActivity) me).entrance;
        FrameLayout agreeLayout = (FrameLayout) findViewById(R.id.agreeLayout);
        congratsText = (TextView) findViewById(R.id.congratsText);
        adapter = new ApplyForAdapter(R.layout.layout_item_layout);
        ImageView closeButton = (ImageView) findViewById(R.id.closeBtn);
        ImageView backView = (ImageView) findViewById(R.id.backView);
        closeButton.setVisibility(View.VISIBLE);
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_apply);
        // The content starts shown and the empty view hidden; the callback switches them per
        // response.
        contentLayout.setVisibility(View.VISIBLE);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(me, 2));
        recyclerView.setAdapter(adapter);
        emptyView = (NestedScrollView) findViewById(R.id.emptyView);
        emptyView.setVisibility(View.GONE);
        titleText = (TextView) findViewById(R.id.titleText);
        amountText = (TextView) findViewById(R.id.amountText);
        FrameLayout getAmountLayout = (FrameLayout) findViewById(R.id.getAmount_layout);
        Glide.with(me).asGif().load(R.mipmap.wzxkdqc).into(closeButton);
        adapter.setOnItemClickListener(new DefaultSucceedItemClickListener(this));
        // With no entrance value the back view is hidden and gets no listener; otherwise tapping
        // it finishes the activity.
        if (TextUtils.isEmpty(entrance)) {
            backView.setVisibility(View.GONE);
        } else {
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(view -> me.finish());
        }
        // Reads entrance again at click time. Without it, the step is recorded and the pager
        // returns to page 0 without animation; with it, the activity finishes with result code 99.
        agreeLayout.setOnClickListener(view -> {
            if (TextUtils.isEmpty(((TestApplyForLimitActivity) me).entrance)) {
                setSellingPoints("未认证去认证", "未认证去认证");
                ((TestApplyForLimitActivity) me).viewPager.setCurrentItem(0, false);
            } else {
                me.setResult(99);
                me.finish();
            }
        });
        // Uses the product kept from the last response, so once a response whose first item has a
        // link has arrived, a tap records and opens that item.
        getAmountLayout.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(productUrl)) {
                setSellingPoints(productName, productUrl);
                intentUrl(productName, productUrl);
            }
        });
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page turns visible the request is sent again, so returning to the page
        // refetches the list and replaces the grid's data.
        if (isVisibleToUser) {
            loadProducts();
        }
    }

    public static TestApplyForDefaultSucceedFragment newInstance() {
        TestApplyForDefaultSucceedFragment fragment = new TestApplyForDefaultSucceedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests the first page of up to 20 products; DefaultSucceedCallback, given this fragment,
     * applies the result to its views.
     */
    private void loadProducts() {

        OkGo.<JddResponse<AllBorrowing>>post("https://api.lending.example:1443/app-api/product/getappproductmodel")
                .params("page", 1)
                .params("pageSize", 20)
                .execute(new DefaultSucceedCallback(this, me));
    }
}
