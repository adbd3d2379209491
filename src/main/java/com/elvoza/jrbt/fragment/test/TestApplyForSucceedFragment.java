/*
 * Builds the success page: an amount, a tip, a vertical list of products and an empty view, filled
 * by SucceedListCallback each time the page becomes visible. Tapping a product passes its name and
 * link to setSellingPoints and intentUrl. The bottom button ends the flow with result code 99.
 * When the hosting activity has no entrance value, that button first saves a user id of 0 and a
 * logged-in flag and opens MainActivity. The back view shows only when entrance is set.
 */
package com.elvoza.jrbt.fragment.test;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.activity.MainActivity;
import com.elvoza.jrbt.activity.TestApplyForLimitActivity;
import com.elvoza.jrbt.adapter.ApplyForSucceedAdapter;
import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BFragment;
import com.elvoza.jrbt.util.SpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;

import java.util.List;

@Layout(R.layout.activity_test_apply_for_succeed)
public class TestApplyForSucceedFragment extends BFragment {

    /**
     * Holds the fragment made by the last newInstance call.
     */
    @SuppressLint("StaticFieldLeak")
    private static TestApplyForSucceedFragment instance;

    RelativeLayout contentLayout;
    TextView amountText, tipText;
    ApplyForSucceedAdapter adapter;
    NestedScrollView emptyView;
    @Override
    public void initViews() {
        String entrance = ((TestApplyForLimitActivity) me).entrance;
        adapter = new ApplyForSucceedAdapter(R.layout.activity_receive_money_layout);
        ImageView closeBtn = (ImageView) findViewById(R.id.closeBtn);
        ImageView backView = (ImageView) findViewById(R.id.backView);
        closeBtn.setVisibility(View.VISIBLE);
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_apply);
        // Content starts shown and the empty view hidden; SucceedListCallback switches them per
        // response.
        contentLayout.setVisibility(View.VISIBLE);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(me));
        recyclerView.setAdapter(adapter);
        amountText = (TextView) findViewById(R.id.limitAmountText);
        emptyView = (NestedScrollView) findViewById(R.id.emptyView);
        emptyView.setVisibility(View.GONE);
        // The close button shows an animated GIF loaded by Glide from a mipmap resource.
        Glide.with(me).asGif().load(R.mipmap.wzxkdqc).into(closeBtn);
        tipText = (TextView) findViewById(R.id.tipText);
        ImageButton gobackBtn = (ImageButton) findViewById(R.id.getAmount);
        // Reads the adapter's current data at tap time; an empty list ignores the tap, and
        // otherwise the position comes from the adapter.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            List<AllBorrowing.ListBean> listBeans = adapter.getData();
            if (listBeans.isEmpty()) {
                return;
            }
            setSellingPoints(listBeans.get(position).getName(), listBeans.get(position).getH5Href());
            intentUrl(listBeans.get(position).getName(), listBeans.get(position).getH5Href());

        });
        gobackBtn.setOnClickListener(view -> {
            // With no entrance value the stored UserId becomes 0 and Login true, and MainActivity
            // is opened before this activity finishes; with a value the activity just finishes
            // with result 99.
            if (TextUtils.isEmpty(((TestApplyForLimitActivity) me).entrance)) {
                SpUtils.putInt("UserId", 0);
                SpUtils.putBoolean("Login", true);
                me.setResult(99);
                jump(MainActivity.class);
                me.finish();
            } else {
                me.setResult(99);
                me.finish();
            }
        });


        if (TextUtils.isEmpty(entrance)) {
            backView.setVisibility(View.GONE);
        } else {
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(v -> {
                me.finish();
            });
        }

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
        // Every time the page turns visible the list is requested again and the adapter's data
        // replaced.
        if (isVisibleToUser) {
            loadProducts();
        }
    }

    public static TestApplyForSucceedFragment newInstance() {
        instance = new TestApplyForSucceedFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Same product request as the default-result page but with isSelfRecommend set to 1, asking
     * for the first page of up to 20 items.
     */
    private void loadProducts() {
        OkGo.<JddResponse<AllBorrowing>>post("https://api.lending.example:1443/app-api/product/getappproductmodel")
                .params("page", 1)
                .params("pageSize", 20)
                .params("isSelfRecommend", 1)
                .execute(new SucceedListCallback(this, me));
    }
}
