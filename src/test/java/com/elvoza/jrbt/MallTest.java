/*
 * Drives the native shopping mall and one of its category lists through Robolectric, checking both
 * what the screens show and the form requests the app sends. recordRequests swaps OkGo's OkHttp
 * client for one that logs each call, and each test calls it before start() so the requests from
 * the first screen are logged too. mall() blocks until all three label pages exist. page() finds a
 * label or sub-tab fragment by its "key" argument. batches() hands back a sub-tab adapter's live
 * data list, which waitFor polls while the app's asynchronous loads fill it. The remaining helpers
 * flatten beans and views into strings for comparison.
 */
package com.elvoza.jrbt;

import static com.elvoza.jrbt.MainTest.clicked;
import static com.elvoza.jrbt.MainTest.gridTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvoza.jrbt.activity.taobao.CommodityDetailsActivity;
import com.elvoza.jrbt.activity.taobao.TaoBaoDetailsContentActivity;
import com.elvoza.jrbt.entity.BatchVerticalProdListBean;
import com.elvoza.jrbt.entity.SingleBatchProductListBean;
import com.elvoza.jrbt.fragment.shopping.ShoppingChildContentFragment;
import com.elvoza.jrbt.fragment.shopping.ShoppingContentFragment;
import com.elvoza.jrbt.fragment.shopping.ShoppingMallFragment;
import com.elvoza.jrbt.webview.WebActivity;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.EventListener;

/** The native mall (its host CommodityDetailsActivity is reached only through the manifest) and one category's list. */
public class MallTest extends AppTest {

    /** Label tabs and pages, the first label's banners (a tap opens its page), menus and sub-tab batches, load-more, switching label, the 全部 popup. */
    @Test
    public void mallShowsEachLabelsPageWithItsProducts() {
        // Installed before the activity starts, so the mall's very first requests go through the
        // logging client.
        List<String> sent = recordRequests();
        CommodityDetailsActivity host = start(CommodityDetailsActivity.class);
        ShoppingMallFragment mall = mall(host);
        ViewPager pager = view(mall, R.id.pager_shopping_mall);
        // texts() collects every TextView under the indicator depth-first, so the next assertion
        // holds only if the indicator contains exactly the three label views, in tab order.
        List<TextView> labels = texts(view(mall, R.id.indicator_shopping_mall));
        List<String> names = strings(labels);
        assertEquals(Arrays.asList("女装", "数码", "美妆"), names);
        for (int i = 0; i < 3; i++) {
            // Each label page is looked up by key i, and its "title" argument must equal the tab
            // text at the same index, so tab order and page order have to agree.
            assertEquals(names.get(i), page(mall.getChildFragmentManager(), ShoppingContentFragment.class, i)
                    .getArguments().getString("title"));
        }

        ShoppingContentFragment first = page(mall.getChildFragmentManager(), ShoppingContentFragment.class, 0);
        // The menus are filled asynchronously, so the test waits until the first title shows 连衣裙
        // before reading all four titles.
        waitFor("the menus", () -> "连衣裙".equals(text(first, R.id.tv_title_1)));
        assertEquals(Arrays.asList("连衣裙", "T恤", "半身裙", "外套"), Arrays.asList(text(first, R.id.tv_title_1),
                text(first, R.id.tv_title_2), text(first, R.id.tv_title_3), text(first, R.id.tv_title_4)));
        // The banner view's first child is taken as the ViewPager that holds the banner pages; its
        // adapter is expected to report two banners.
        ViewPager banners = (ViewPager) ((ViewGroup) view(first, R.id.banner_shopping)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());
        // A tap on the first banner both starts WebActivity with that banner's url and sends a
        // click record, which arrives later and is therefore polled through MainTest.clicked.
        click(banners.getChildAt(0));
        Intent web = waitForStarted(host);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://web.app.example/h5/mall/nz/1", web.getStringExtra("url"));
        waitFor("the click record", () -> clicked("商城banner", "https://web.app.example/h5/mall/nz/1"));

        // Sub-tabs 0 and 1 of the first label load independently, so the test waits until both
        // adapters hold at least one batch.
        waitFor("both sub-tabs' batches", () -> !batches(first, 0).isEmpty() && !batches(first, 1).isEmpty());
        // These are the adapters' own lists rather than copies, so both selected and newest keep
        // growing as more batches arrive.
        List<SingleBatchProductListBean> selected = batches(first, 0);
        List<SingleBatchProductListBean> newest = batches(first, 1);
        // The first batch of sub-tab 0 holds the odd ids nz01 to nz19, ten vertical products,
        // while sub-tab 1 holds the even ids; only the selected batch is checked for its three
        // horizontal products.
        assertEquals(Arrays.asList("nz01", "nz03", "nz05", "nz07", "nz09", "nz11", "nz13", "nz15", "nz17", "nz19"),
                ids(selected.get(0).getVerticalProductList()));
        assertEquals(3, selected.get(0).getBatchHorizontalProdList().size());
        assertEquals(Arrays.asList("nz02", "nz04", "nz06", "nz08", "nz10", "nz12", "nz14", "nz16", "nz18", "nz20"),
                ids(newest.get(0).getVerticalProductList()));

        // A second batch in the live list means load-more has fired. Its request must match the
        // whole recorded line, so field order (firstTitle, secondTitle, pageNo, pageSize) matters
        // as well as the values.
        waitFor("a load-more batch", () -> selected.size() == 2);
        assertTrue(sent.contains("/jrbt-api/taobaoke/mall/get_vertical_prod_data firstTitle=女装&secondTitle=精选新品&pageNo=1&pageSize=10"));
        assertEquals(10, selected.get(1).getVerticalProductList().size());
        // A load-more batch carries only vertical products: ten of them and a null horizontal
        // list.
        assertNull(selected.get(1).getBatchHorizontalProdList());

        click(labels.get(2));
        // Tapping the third tab moves the pager to index 2 at once, with no wait needed.
        assertEquals(2, pager.getCurrentItem());

        click(view(mall, R.id.taobao_mall_header_show_more));
        // The 全部 popup is the latest PopupWindow recorded by the application's shadow, and its
        // grid has to list the same three names in the same order as the tabs.
        PopupWindow all = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(names, gridTexts(all.getContentView().findViewById(R.id.all_labels_popup_recycler), R.id.item_tv));
    }

    /** From the mall's menu icon 1: the category's first 10, the 销量 filter, load-more until a short page ends it, the 价格 sort both ways. */
    @Test
    public void categoryListSortsBySalesAndLoadsMoreUntilAShortPage() {
        // Recording starts before launch so the list request for page 1 is captured.
        List<String> sent = recordRequests();
        CommodityDetailsActivity host = start(CommodityDetailsActivity.class);
        ShoppingContentFragment first = page(mall(host).getChildFragmentManager(), ShoppingContentFragment.class, 0);
        waitFor("the menus", () -> "连衣裙".equals(text(first, R.id.tv_title_1)));
        // Menu icon 1 only records a start intent. The test then launches
        // TaoBaoDetailsContentActivity itself, passing that intent so the category's extras reach
        // it.
        click(view(first, R.id.shopping_item_icon_1));
        Intent next = waitForStarted(host);
        assertEquals(TaoBaoDetailsContentActivity.class.getName(), next.getComponent().getClassName());
        TaoBaoDetailsContentActivity category = start(TaoBaoDetailsContentActivity.class, next);
        assertEquals("连衣裙", ((TextView) view(category, R.id.title)).getText().toString());

        RecyclerView grid = view(category, R.id.recyclerView);
        BaseQuickAdapter<BatchVerticalProdListBean, ?> adapter = (BaseQuickAdapter) grid.getAdapter();
        waitFor("the first page", () -> adapter.getData().size() == 10);
        // Shared prefix of every list request: the path plus the three title levels. Each load
        // appends orderBy, pageNo, pageSize and orderType in that order.
        String list = "/jrbt-api/taobaoke/mall/get_taobaoke_productlist_pagevo firstTitle=女装&secondTitle=精选新品&thirdTitle=连衣裙";
        // The default order is orderBy=0 with orderType=1.
        assertTrue(sent.contains(list + "&orderBy=0&pageNo=1&pageSize=10&orderType=1"));
        assertEquals(Arrays.asList("nz01", "nz02", "nz03", "nz04", "nz05", "nz06", "nz07", "nz08", "nz09", "nz10"),
                ids(adapter.getData()));

        click(view(category, R.id.filter_sales));
        // The list counts as re-sorted once nz09 becomes the first item. Sorting by sales sends
        // orderBy=1 and reloads from pageNo=1 with ten items.
        waitFor("the list by sales", () -> "nz09".equals(adapter.getData().get(0).getProdId()));
        assertTrue(sent.contains(list + "&orderBy=1&pageNo=1&pageSize=10&orderType=1"));
        assertEquals(Arrays.asList("nz09", "nz01", "nz10", "nz02", "nz11", "nz03", "nz12", "nz04", "nz13", "nz05"),
                ids(adapter.getData()));

        // Scrolling to position 9, the last of ten, triggers load-more. Page 2 returns only nz06
        // to nz08, so the list grows from 10 to 13.
        grid.scrollToPosition(9);
        waitFor("the next page", () -> adapter.getData().size() == 13);
        assertEquals(Arrays.asList("nz06", "nz07", "nz08"), ids(adapter.getData()).subList(10, 13));
        // Page 2 came back with 3 items, fewer than pageSize 10, which must end paging. Scrolling
        // to the end again and passing time must neither add items nor send pageNo=3.
        grid.scrollToPosition(12);
        pass(2000);
        assertEquals(13, adapter.getData().size());
        // The loop iterates over a copy, because the listener can add to the synchronized list
        // from another thread during the loop.
        for (String request : new ArrayList<>(sent)) assertFalse(request, request.contains("pageNo=3"));

        // The first press on defaultButton sorts by price ascending (orderBy=2, orderType=0) and
        // replaces the 13 items with page 1's ten, so nz05 leads.
        click(view(category, R.id.defaultButton));
        waitFor("page 1 by price, low to high", () -> "nz05".equals(adapter.getData().get(0).getProdId()));
        assertEquals(10, adapter.getData().size());
        assertTrue(sent.contains(list + "&orderBy=2&pageNo=1&pageSize=10&orderType=0"));
        // A second press flips the price sort to descending (orderType=1), and nz12 leads.
        click(view(category, R.id.defaultButton));
        waitFor("page 1 by price, high to low", () -> "nz12".equals(adapter.getData().get(0).getProdId()));
        assertTrue(sent.contains(list + "&orderBy=2&pageNo=1&pageSize=10&orderType=1"));
    }

    private static ShoppingMallFragment mall(CommodityDetailsActivity host) {
        // The mall fragment sits in CommodityDetailsActivity's fragment_mall_host container.
        ShoppingMallFragment mall = (ShoppingMallFragment) host.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_mall_host);
        ViewPager pager = view(mall, R.id.pager_shopping_mall);
        // Waits until the adapter reports three pages and all three label fragments are attached
        // to the child manager, so that page() can find any of them.
        waitFor("the label pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3
                && mall.getChildFragmentManager().getFragments().size() == 3);
        return mall;
    }

    /** The page (label or sub-tab) built for index, found by its "key" argument. */
    private static <T extends Fragment> T page(FragmentManager fm, Class<T> cls, int key) {
        // Returns the first fragment of the requested class whose "key" argument equals key; if
        // none matches, the error lists every fragment present.
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.getArguments().getInt("key") == key) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " " + key + " in " + fm.getFragments());
    }

    @SuppressWarnings("unchecked")
    private static List<SingleBatchProductListBean> batches(ShoppingContentFragment label, int tab) {
        // A label page's sub-tabs live in that label's own child fragment manager, keyed 0 and 1.
        ShoppingChildContentFragment child = page(label.getChildFragmentManager(), ShoppingChildContentFragment.class, tab);
        RecyclerView list = view(child, R.id.recycler_shopping);
        // Returns BaseQuickAdapter's own data list, so callers see batches appended later without
        // calling this again.
        return ((BaseQuickAdapter<SingleBatchProductListBean, ?>) list.getAdapter()).getData();
    }

    /** Every request the app sends from now on, as "path name=value&...", recorded when the app makes the call. */
    private static List<String> recordRequests() {
        // Synchronized because the event listener factory runs on the threads that create the
        // calls, while the test thread reads the list.
        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        // OkHttp invokes the factory once for each new call, so each request is logged as soon as
        // it is created, whatever its outcome. EventListener.NONE means no further events are
        // observed.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().eventListenerFactory(call -> {
            // Only the encoded path is kept, with no host or query string. For example,
            // "/jrbt-api/taobaoke/mall/get_vertical_prod_data " followed by the form fields.
            StringBuilder line = new StringBuilder(call.request().url().encodedPath()).append(' ');
            if (call.request().body() instanceof FormBody) {
                FormBody form = (FormBody) call.request().body();
                for (int i = 0; i < form.size(); i++) {
                    // Fields are joined with '&' and no leading separator. FormBody.value gives
                    // decoded values, so Chinese titles appear as typed, and requests without a
                    // form body end right after the space.
                    line.append(i == 0 ? "" : "&").append(form.name(i)).append('=').append(form.value(i));
                }
            }
            sent.add(line.toString());
            return EventListener.NONE;
        }).build());
        return sent;
    }

    private static List<String> ids(List<BatchVerticalProdListBean> products) {
        List<String> out = new ArrayList<>();
        // Keeps product order, so comparisons check sequence as well as membership.
        for (BatchVerticalProdListBean p : products) out.add(p.getProdId());
        return out;
    }

    private static String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    private static List<String> strings(List<TextView> views) {
        List<String> out = new ArrayList<>();
        for (TextView v : views) out.add(v.getText().toString());
        return out;
    }

    /**
     * Walks the tree depth-first and returns TextViews in child order, including nested ones.
     */
    private static List<TextView> texts(View root) {
        List<TextView> out = new ArrayList<>();
        if (root instanceof TextView) out.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}
