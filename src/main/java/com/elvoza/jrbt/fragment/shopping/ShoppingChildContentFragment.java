/*
 * Shows one product tab of a label page as a vertical list. The first batch comes from the parent
 * fragment's TaoBaoViewModel, where UpperDataCallback posts product groups, and tabIndex picks the
 * group; further pages come from the vertical-product endpoint. ChildLoadMoreListener and
 * LoadMoreTask drive paging through page and hasMore, which VerticalProdCallback updates.
 */
package com.elvoza.jrbt.fragment.shopping;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.adapter.TaoBaoMainContentAdapter;
import com.elvoza.jrbt.entity.SingleBatchProductListBean;
import com.elvoza.jrbt.entity.TaoBaoAllEntity;
import com.elvoza.jrbt.model.TaoBaoViewModel;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BFragment;
import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;

import java.util.List;

@Layout(R.layout.fragment_shopping_child_content_view)
public class ShoppingChildContentFragment extends BFragment {

    @SuppressLint("StaticFieldLeak")
    private static ShoppingChildContentFragment instance;
    /**
     * 0 or 1 from the "key" argument; selects both the product group and the secondTitle sent to
     * the server.
     */
    private int tabIndex;
    private String title;
    RecyclerView recyclerView;
    TaoBaoMainContentAdapter adapter;
    boolean hasMore = true;
    private boolean firstLoad = true;

    /**
     * Read by loadData when it builds the request; LoadMoreTask increments it afterwards.
     */
    int page = 1;

    @Override
    public void initDatas() {

    }

    @Override
    public void initViews() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            tabIndex = bundle.getInt("key");
            title = bundle.getString("title", "");
        }

        recyclerView = findViewById(R.id.recycler_shopping);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recyclerView.setLayoutManager(manager);
        adapter = new TaoBaoMainContentAdapter(R.layout.item_recycler_tao_bao_main_content);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Binding load-more to this recycler view makes reaching the list's end call
        // ChildLoadMoreListener.
        adapter.setOnLoadMoreListener(new ChildLoadMoreListener(this), recyclerView);

    }

    @Override
    public void setEvents() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The parent's view model is the one ShoppingContentFragment creates; only the first list
        // this fragment receives is bound, so later posts, for example after a pull-to-refresh,
        // are ignored.
        ViewModelProviders.of(getParentFragment()).get(TaoBaoViewModel.class).secondTitleToggleDataList.observe(me, list -> {
            if (firstLoad) {
                firstLoad = false;
                bindProducts(list);
            }
        });
    }

    private void bindProducts(List<TaoBaoAllEntity.SaleMallTbkProductListVOBean.SecondTitleToggleDataListBean> list) {
        if (tabIndex == 0) {
            // The list needs at least tabIndex + 1 entries, or get throws
            // IndexOutOfBoundsException; other tab indexes bind nothing.
            TaoBaoAllEntity.SaleMallTbkProductListVOBean.SecondTitleToggleDataListBean bean = list.get(0);
            adapter.setNewData(bean.getSingleBatchProductList());
        } else if (tabIndex == 1) {
            TaoBaoAllEntity.SaleMallTbkProductListVOBean.SecondTitleToggleDataListBean bean = list.get(1);
            adapter.setNewData(bean.getSingleBatchProductList());
        }
    }

    final void loadData() {
        // pageSize 10 matches VerticalProdCallback's size >= 10 test for hasMore.
        OkGo.<JddResponse<SingleBatchProductListBean>>post("https://api.shop.example:1443/jrbt-api/taobaoke/mall/get_vertical_prod_data")
                .params("firstTitle", title)
                .params("secondTitle", getSecondTitle())
                .params("pageNo", page)
                .params("pageSize", 10)
                .execute(new VerticalProdCallback(this, me));
    }

    public static ShoppingChildContentFragment newInstance(int key, String title) {
        instance = new ShoppingChildContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", key);
        bundle.putString("title", title);
        instance.setArguments(bundle);
        return instance;
    }

    private String getSecondTitle() {
        // Same names in the same order as ShoppingContentFragment.tabNames.
        if (tabIndex == 0) {
            return "精选新品";
        } else if (tabIndex == 1) {
            return "今日上新";
        } else {
            return "";
        }
    }
}
