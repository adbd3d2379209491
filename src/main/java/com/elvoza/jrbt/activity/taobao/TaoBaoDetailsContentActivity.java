/*
 * Shows a paged, sortable two-column product grid for one category, given by three titles from the
 * launching intent. Every load goes through loadProducts, which posts the titles, the sort fields
 * and pageNo and hands the reply to ProductListCallback. Pull-to-refresh, the filter group and the
 * sort toggle reset pageNo to 1 and set isRefresh so the list is replaced. LoadMoreListener and
 * LoadMoreTask clear isRefresh and step pageNo so items are appended. ProductListCallback writes
 * hasMore, which tells LoadMoreTask whether to fetch again.
 */
package com.elvoza.jrbt.activity.taobao;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.adapter.TaoBaoSecondContentAdapter;
import com.elvoza.jrbt.entity.SingleBatchProductListBean;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BActivity;
import com.elvoza.jrbt.util.GridItemDecoration;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;

/**
 * 单一类目下的商品列表（淘宝）
 */
@com.kongzue.baseframework.interfaces.Layout(R.layout.activity_taobao_details_content)
@DarkStatusBarTheme(true)
@SwipeBack(true)
public class TaoBaoDetailsContentActivity extends BActivity {

    /**
     * 分类标题
     */
    private String firstTitle = "", secondTitle = "", thirdTitle = "";

    private SwipeRefreshLayout refreshLayout;
    /**
     * Package-visible so LoadMoreListener can post its delayed task on it.
     */
    RecyclerView recyclerView;

    /**
     * LoadMoreTask and ProductListCallback use it to append, replace or end the load-more footer.
     */
    TaoBaoSecondContentAdapter adapter;
    private RadioGroup indicatorGroup;
    private RadioButton defaultRadio;
    private RadioButton salesRadio;
    private RadioButton priceRadio;

    /**
     * True makes the next reply replace the list through setNewData, and false appends it. It
     * starts true so the first load from initDatas replaces.
     */
    boolean isRefresh = true;

    //接口返回的数据是否有下一页
    boolean hasMore = true;

    //分页参数
    int pageNo = 1;
    //排序方式参数
    private int orderBy;

    private RadioGroup filterGroup;

    //排序类型参数
    private int orderType = 1;

    //排序切换开关，在1和2之间切换
    private int sortToggle = 1;

    //加载列表数据
    final void loadProducts() {
        // pageSize 10 is also the threshold ProductListCallback uses for hasMore, so the two must
        // change together. The request reads the current fields, so callers set pageNo, orderBy
        // and orderType before calling.
        OkGo.<JddResponse<SingleBatchProductListBean>>post("https://api.example:1443/jrbt-api/taobaoke/mall/get_taobaoke_productlist_pagevo")
                .params("firstTitle", firstTitle)
                .params("secondTitle", secondTitle)
                .params("thirdTitle", thirdTitle)
                .params("orderBy", orderBy)
                .params("pageNo", pageNo)
                .params("pageSize", 10)
                .params("orderType", orderType)
                .execute(new ProductListCallback(this, me));

    }

    @Override
    public void initViews() {
        filterGroup=findViewById(R.id.filterGroup);
        refreshLayout=findViewById(R.id.refreshLayout);
        recyclerView=findViewById(R.id.recyclerView);
        indicatorGroup=findViewById(R.id.indicatorGroup);
        defaultRadio=findViewById(R.id.defaultButton);
        salesRadio=findViewById(R.id.salesButton);
        priceRadio=findViewById(R.id.priceButton);
        recyclerView.setLayoutManager(new GridLayoutManager(me, 2));
        //设置分隔线
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(me);
        builder.setSpacing(R.dimen.spacing_medium);
        builder.setDividerSize(R.dimen.grid_vertical_span);
        builder.setColorRes(R.color.background);
        builder.setIncludeEdge(true);
        recyclerView.addItemDecoration(builder.build());
        refreshLayout.setProgressViewOffset(true, -20, 100);
        adapter = new TaoBaoSecondContentAdapter(R.layout.item_taobao_main_topic);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setColorSchemeResources(R.color.colorSecondary, R.color.colorSecondary, R.color.colorSecondary);
        // After 800 ms this resets to page 1 in replace mode and hides the spinner right after
        // sending the request, without waiting for the reply.
        refreshLayout.setOnRefreshListener(() -> refreshLayout.postDelayed(() -> {
            isRefresh = true;
            pageNo = 1;
            loadProducts();
            refreshLayout.setRefreshing(false);
        }, 800));
        recyclerView.setAdapter(adapter);
        //设置加载更多的标志位
        adapter.setEnableLoadMore(true);
        // Passing recyclerView lets the adapter fire the listener as the grid is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(new LoadMoreListener(TaoBaoDetailsContentActivity.this), recyclerView);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Once the window has focus, the buttons have been laid out, so their width and left can
        // be read. The indicator moves to defaultRadio's left plus two-thirds of its width. For
        // example, width 90 and left 30 give distance 90 - 30 = 60 and translationX 90. This runs
        // again each time focus returns.
        if (hasFocus) {
            int distance = defaultRadio.getWidth() - defaultRadio.getWidth() / 3;
            indicatorGroup.animate().translationX(defaultRadio.getLeft() + distance);
        }
    }

    @Override
    public void setEvents() {

        // Any change of the checked filter starts over at page 1 in replace mode and clears the
        // sort indicator.
        filterGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            //筛选条件变化，刷新商品列表
            isRefresh = true;
            pageNo = 1;
            // orderBy becomes 1, 0 or 3 for the sales, all and new filters, each with orderType 1.
            // Any other id leaves both fields as they were but still reloads.
            switch (i) {
                case R.id.filter_sales: {
                    orderBy = 1;
                    orderType = 1;
                    indicatorGroup.clearCheck();
                    break;
                }
                case R.id.filter_all: {
                    orderBy = 0;
                    orderType = 1;
                    indicatorGroup.clearCheck();
                    break;
                }
                case R.id.filter_new: {
                    orderType = 1;
                    indicatorGroup.clearCheck();
                    orderBy = 3;
                    break;
                }
            }
            loadProducts();
        });

        // Sets orderBy 2 and alternates the checked indicator and the order, ↑ (orderType 0, low to
        // high) first and then ↓ (orderType 1, high to low), then reloads from page 1.
        defaultRadio.setOnClickListener(v->{
            isRefresh = true;
            pageNo = 1;
            // The filter group's selection is left as it was, so orderBy 2 replaces that filter's
            // sort until a different filter is checked.
            orderBy = 2;
            if (sortToggle == 1) {
                indicatorGroup.check(R.id.salesButton);
                orderType = 0;
                sortToggle = 2;
            } else if (sortToggle == 2) {
                sortToggle = 1;
                orderType = 1;
                indicatorGroup.check(R.id.priceButton);
            }
            loadProducts();
        });

    }

    @Override
    public void initDatas(JumpParameter firstIntent) {

        firstTitle = firstIntent.getString("firstTitle");
        secondTitle = firstIntent.getString("secondTitle");
        thirdTitle = firstIntent.getString("thirdTitle");
        initTitleBar(thirdTitle);
        // The first load uses the starting state: page 1, isRefresh true, orderBy 0 and orderType
        // 1.
        loadProducts();

    }

}
