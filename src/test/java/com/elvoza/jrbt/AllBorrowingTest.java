/*
 * Robolectric tests for MainActivity's fourth tab, the all-loans list, run against backend(). They
 * check the default seven products in both sort orders, that tapping a row opens WebActivity and
 * records the click, paging at 100 rows per page, and the amount and term filters in the popup.
 * openTab logs in, starts MainActivity and returns the tab's fragment, and the private helpers
 * read row names and the footer text from the list's adapter.
 */
package com.elvoza.jrbt;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elvoza.jrbt.activity.MainActivity;
import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;
import com.elvoza.jrbt.fragment.allborrowing.AllBorrowingFragment;
import com.elvoza.jrbt.webview.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The all-loans tab (AllBorrowingFragment, MainActivity's fourth tab). */
public class AllBorrowingTest extends AppTest {
    /**
     * The detail address of the product 月光宝盒 as the backend serves it; it is checked both in the
     * WebActivity extras and in the click record.
     */
    private static final String URL3 = "https://web.app.example/h5/product/3";
    private MainActivity main;

    /** The list shows all products in 综合 order with the end footer; 销量 re-sorts; a row opens its page and is recorded. */
    @Test
    public void allLoansTabListsSortsAndOpensAProduct() {
        AllBorrowingFragment all = openTab();
        ListView list = view(all, R.id.all_gv);
        waitFor("all products", () -> names(list).equals(
                asList("闪电贷", "安心借", "月光宝盒", "小鹿分期", "金条快贷", "大额钱庄", "零花钱")));
        assertEquals("\t温馨提示：借款额度以实际审批为准，请按时还款，珍惜个人信用",
                ((TextView) view(all, R.id.tv_tips)).getText().toString());
        assertEquals("没有更多了", footer(list));

        click(view(all, R.id.tv_xiao_liang));
        waitFor("products by sales", () -> names(list).equals(
                asList("零花钱", "月光宝盒", "闪电贷", "安心借", "小鹿分期", "金条快贷", "大额钱庄")));
        assertEquals(1, list.getFooterViewsCount());

        // Position 1 in sales order is 月光宝盒, the second name in the list above.
        list.performItemClick(null, 1, 1);
        Intent web = started(main, WebActivity.class);
        assertEquals("月光宝盒", web.getStringExtra("name"));
        assertEquals(URL3, web.getStringExtra("url"));
        waitFor("the click recorded", () -> backend().clicks().stream()
                .anyMatch(c -> "月光宝盒".equals(c.getString("name")) && URL3.equals(c.getString("content"))));
    }

    /** Paging: a full page of 100 turns load-more on; at the list's end the last page is appended with the footer. */
    @Test
    public void allLoansLoadTheNextPageAtTheEnd() {
        // With 100 extra products there are 107 in all, so the first page is full and the last
        // page holds 7.
        backend().addProducts(1, 100);
        AllBorrowingFragment all = openTab();
        ListView list = view(all, R.id.all_gv);
        waitFor("the first page", () -> names(list).size() == 100);
        // A full page may have more pages after it, so there is no end footer yet.
        assertEquals(0, list.getFooterViewsCount());

        scrollToEnd(list);
        waitFor("the second page", () -> names(list).size() == 107);
        assertEquals("闪电贷 100", names(list).get(106));
        assertEquals("没有更多了", footer(list));
    }

    /** The picked amount (fen) and term (days) ranges reach the backend as sent; 重置 clears both picks. */
    @Test
    public void filterSendsThePickedRangesAndResetClearsThem() {
        AllBorrowingFragment all = openTab();
        ListView list = view(all, R.id.all_gv);
        waitFor("all products", () -> names(list).size() == 7);

        filter(all, 5, -1);  // 5万以上: averageMoneyL=5000000, averageMoneyG=""
        waitFor("products 5 and 6", () -> names(list).equals(asList("金条快贷", "大额钱庄")));

        // Picks persist in the popup: the amount row chosen in the previous call is still
        // selected, so both ranges apply.
        filter(all, -1, 0);  // and 0-15天: nothing left
        waitFor("the placeholder", () -> view(all, R.id.no).getVisibility() == View.VISIBLE);
        assertTrue(names(list).isEmpty());
        // An empty result leaves only footer rows in the adapter.
        assertEquals(list.getFooterViewsCount(), list.getCount());

        View pop = filter(all, 1, 2);  // 3千-5千 and 30-90天: [300000, 500000) and [30, 90)
        waitFor("product 2", () -> names(list).equals(asList("安心借")));
        assertEquals(View.GONE, view(all, R.id.no).getVisibility());

        // The popup reuses its content view, so the buttons of pop from the last call are the ones
        // showing now.
        click(view(all, R.id.select_ll));
        click(pop.findViewById(R.id.bottom_resetting2));
        click(pop.findViewById(R.id.bottom_sure2));
        waitFor("all products again", () -> names(list).size() == 7);
    }

    private AllBorrowingFragment openTab() {
        loggedIn("13800000001");
        main = start(MainActivity.class);
        click(view(main, R.id.main_item_four));
        // Page index 3 is the fourth tab, counting from 0.
        assertEquals(3, ((ViewPager) view(main, R.id.page_viewPager)).getCurrentItem());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllBorrowingFragment) return (AllBorrowingFragment) f;
        }
        throw new AssertionError("no AllBorrowingFragment");
    }

    /** Opens the filter popup, picks the amount and term rows (-1: leave as is) and confirms. */
    private static View filter(AllBorrowingFragment all, int amount, int term) {
        click(view(all, R.id.select_ll));
        // Robolectric keeps the most recently shown popup on the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View pop = popup.getContentView();
        pick(pop.findViewById(R.id.popListView), amount);
        pick(pop.findViewById(R.id.popListView2), term);
        click(pop.findViewById(R.id.bottom_sure2));
        assertFalse(popup.isShowing());
        return pop;
    }

    private static void pick(GridView grid, int position) {
        if (position < 0) return;
        // A freshly made row view is passed so that the grid's item listener receives a real view;
        // the id is the same as the position.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // The adapter counts footer rows too, so they are subtracted to keep only the products.
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            names.add(((AllBorrowing.ListBean) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    private static String footer(ListView list) {
        assertEquals(1, list.getFooterViewsCount());
        // The footer sits at the last adapter position, after all the products.
        int last = list.getAdapter().getCount() - 1;
        return ((TextView) list.getAdapter().getView(last, null, list)).getText().toString();
    }
}
