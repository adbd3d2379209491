/*
 * Shows a recommended product list: loadProducts posts the request, and ProductListCallback fills
 * the banner from the first item and a two-column grid from the rest. A notice ticker runs
 * alongside it, with TitleRotateThread posting message 199 to handler every three seconds while
 * running is true. Pull-to-refresh resets page and the list, then reloads. onDestroy stops the
 * ticker.
 */
package com.elvoza.jrbt.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.adapter.ToDayAdapter;
import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;
import com.elvoza.jrbt.model.ViewProfileViewModel;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BFragment;
import com.elvoza.jrbt.view.AutoVerticalScrollTextView;
import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

@Layout(R.layout.fragment_today)
public class TodayFragment extends BFragment {

    private MaterialRefreshLayout refreshLayout;
    LinearLayout emptyView;
    TextView titleText;
    TextView moneyText;
    AutoVerticalScrollTextView scrollText;
    ToDayAdapter adapter;
    /**
     * Sent as the page parameter with a fixed page size of 100; it is only reset to 1 on refresh,
     * because load-more is off.
     */
    int page = 1;
    /**
     * Kept identical to the grid's data, so item clicks can index it by adapter position.
     */
    ArrayList<AllBorrowing.ListBean> products = new ArrayList<>();
    /**
     * Read by TitleRotateThread's loop, which stops once it next checks the flag after onDestroy
     * clears it.
     */
    boolean running = true;
    int titleIndex = 0;
    /**
     * Never empty: the handler takes titleIndex modulo its length, and the notices observer always
     * builds at least two entries.
     */
    String[] titles = new String[]{"亲，更多公告就在路上了，等下呗", "亲，更多公告就在路上了，等下呗"};

    private ImageView bannerImage;


    @SuppressLint("HandlerLeak")
    Handler handler = new TitleSwitchHandler(this);
    /**
     * Set from the first product of each non-empty load; while currentUrl stays empty, the banner
     * click does nothing.
     */
    String currentName = "";
    String currentUrl = "";

    @Override
    public void initDatas() {
        loadProducts();
    }

    @Override
    public void initViews() {
        emptyView = (LinearLayout) findViewById(R.id.ll_empty);
        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.mrf_layout);
        titleText = (TextView) findViewById(R.id.tv_pro_title);
        moneyText = (TextView) findViewById(R.id.tv_money);
        scrollText = (AutoVerticalScrollTextView) findViewById(R.id.xtv_info);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(me, 2));
        bannerImage = (ImageView) findViewById(R.id.iv_pro);
        adapter = new ToDayAdapter(R.layout.item_today_promotion);
        recyclerView.setAdapter(adapter);
        scrollText.setText(titles[0]);
        new TitleRotateThread(this).start();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity me rather than to the fragment, so this instance and its
        // sysNotices are shared with anything else using that activity.
        ViewProfileViewModel viewModel = ViewModelProviders.of(me).get(ViewProfileViewModel.class);
        viewModel.sysNotices.observe(me, notices -> {
            if (notices != null && !notices.isEmpty()) {
                // A single notice is shown twice so the rotation still has two entries
                titles = new String[Math.max(2, notices.size())];
                if (notices.size() == 1) {
                    titles[0] = notices.get(0).getTitle();
                    titles[1] = notices.get(0).getTitle();
                } else {
                    for (int i = 0; i < notices.size(); i++) {
                        titles[i] = notices.get(i).getTitle();
                    }
                }
                scrollText.setText(titles[0]);
                // Moves the ticker onto the new titles at once, instead of at the next
                // three-second tick.
                handler.sendEmptyMessage(199);

            }

        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        // A null token removes every message and callback already queued for this handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void setEvents() {
        // Load-more stays off; RefreshListener's load-more hook does nothing.
        refreshLayout.setLoadMore(false);
        refreshLayout.setMaterialRefreshListener(new RefreshListener(this));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            intentUrl(products.get(position).getName(), products.get(position).getH5Href());
            setSellingPoints(products.get(position).getName(), products.get(position).getH5Href());

        });
        bannerImage.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(currentUrl)) {
                setSellingPoints(currentName, currentUrl);
                intentUrl(currentName, currentUrl);
            }
        });
    }

    /**
     * Asynchronous: the response lands in ProductListCallback, which writes to views bound in
     * initViews. It runs from initDatas and on each refresh.
     */
    final void loadProducts() {
        OkGo.<JddResponse<AllBorrowing>>post("https://app.example:1443/app-api/product/getappproductmodel")
                .params("page", page, new boolean[0])
                .params("pageSize", 100, new boolean[0])
                .params("isTodayRecommend", 1, new boolean[0])
                .execute(new ProductListCallback(this, me));
    }

}
