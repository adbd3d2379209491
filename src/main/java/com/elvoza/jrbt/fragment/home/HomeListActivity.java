/*
 * Paged product list opened from the home screen. The intent's "value" extra names a request
 * parameter sent as 1, and its "name" extra, when present, becomes the title. loadProducts posts
 * the current page with a page size of 100 through BorrowingPageCallback. Pull-to-refresh and row
 * taps go to BorrowingRefreshListener and BorrowingItemClickListener, which get this activity and
 * can reach its page, loading, products and adapter fields.
 */
package com.elvoza.jrbt.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.adapter.CommonAdapter;
import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BActivity;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_homelist)
@SwipeBack(true)
public class HomeListActivity extends BActivity {
    ListView listView;
    MaterialRefreshLayout refreshLayout;
    View footerView;

    CommonAdapter adapter;
    ArrayList<AllBorrowing.ListBean> products;
    ImageView placeholderView;
    TextView headerText;
    /**
     * Page number sent with each request, starting at 1.
     */
    int page = 1;
    boolean loading = false;

    final void loadProducts() {
        OkGo.<JddResponse<AllBorrowing>>post("https://web.app.example:1443/app-api/product/getappproductmodel")
                .params("page", page)
                .params("pageSize", 100)
                .params(getIntent().getStringExtra("value"), 1)
                .execute(new BorrowingPageCallback(this, me));
    }

    @Override
    public void initViews() {
        // The title bar is set only when isNull does not report the "name" extra.
        if (!BaseActivity.isNull(getIntent().getStringExtra("name"))) {
            initTitleBar(getIntent().getStringExtra("name"));
        }
        placeholderView = (ImageView) findViewById(R.id.homexj_list_placeholder);
        listView = (ListView) findViewById(R.id.activity_home_listview);
        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.activity_home_refresh);
        headerText = (TextView) findViewById(R.id.txt_title);

        // The list must exist before the first callback can use it.
        products = new ArrayList<>();
        adapter = new BorrowingListAdapter(this, me, R.layout.item_borrowing);
        listView.setAdapter(adapter);

        // Inflated without a parent; the no-op listener makes the footer clickable, so taps on it
        // are consumed.
        footerView = View.inflate(me, R.layout.home_footer_view, null);
        footerView.setOnClickListener(v -> { });
    }

    @Override
    public void setEvents() {
        refreshLayout.setMaterialRefreshListener(new BorrowingRefreshListener(this));
        listView.setOnItemClickListener(new BorrowingItemClickListener(this));
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        loadProducts();
    }

}
