/*
 * Drives the home tab of MainActivity and the screens it opens against backend data. Each test
 * opens a screen, waits through waitFor until its lists fill, and then compares texts read by
 * MainTest's rowTexts and gridTexts with the backend's data. Navigation is checked through the
 * intents Robolectric records. Effects that the app reports asynchronously, such as click records
 * and read counts, are checked by polling the backend. openMain from MainTest gives the logged-in
 * starting point.
 */
package com.elvoza.jrbt;

import static com.elvoza.jrbt.MainTest.clicked;
import static com.elvoza.jrbt.MainTest.dialog;
import static com.elvoza.jrbt.MainTest.gridTexts;
import static com.elvoza.jrbt.MainTest.openMain;
import static com.elvoza.jrbt.MainTest.pullDown;
import static com.elvoza.jrbt.MainTest.rowTexts;
import static com.elvoza.jrbt.MainTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.cjj.MaterialRefreshLayout;
import com.elvoza.jrbt.activity.MainActivity;
import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;
import com.elvoza.jrbt.activity.OldHandActivity;
import com.elvoza.jrbt.fragment.home.HomeListActivity;
import com.elvoza.jrbt.fragment.home.HomeMoreActivity;
import com.elvoza.jrbt.webview.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The home page (HomeFragment) and the screens it leads to: ranking list, article, notice list. */
public class HomeTest extends AppTest {

    /**
     * Picture URL that tells the notice dialog apart from other MyDialogFragments; MainTest.dialog
     * matches it against the image's uri.
     */
    private static final String NOTICE_PIC = "https://api.example:1443/img/notice-dialog.png";

    /** Header, grid, hot list and articles from the backend; the header opens its product and is recorded. */
    @Test
    public void homePageShowsTheProductsAndArticlesAndTheHeaderOpensItsProduct() {
        MainActivity main = openMain();
        ListView hot = view(main, R.id.home_hot_product_list);
        ListView articles = view(main, R.id.home_official_info_list);
        // Both lists fill from separate network replies, so the test waits for both.
        waitFor("the hot list and the articles", () -> hot.getCount() > 0 && articles.getCount() > 0);

        assertEquals("闪电贷", text(view(main, R.id.openface_name)));
        assertEquals(Arrays.asList("安心借", "月光宝盒", "小鹿分期", "金条快贷", "大额钱庄", "零花钱"),
                gridTexts(view(main, R.id.home_product_grid), R.id.tv_name));
        assertEquals(Arrays.asList("闪电贷-最快5分钟到账", "安心借-低息分期 随借随还", "小鹿分期-半年分期 轻松还",
                "零花钱-小额应急 一周周转"), rowTexts(hot, R.id.title_0));
        assertEquals(Arrays.asList("新手必看：如何提高借款通过率", "信用卡和网贷，哪个更划算", "警惕“包装资料”骗局"),
                rowTexts(articles, R.id.article_title));
        assertEquals(Arrays.asList("1024人阅读", "512人阅读", "256人阅读"), rowTexts(articles, R.id.article_click));

        click(view(main, R.id.rl_main_activity));
        Intent web = started(main, WebActivity.class);
        assertEquals("闪电贷", web.getStringExtra("name"));
        assertEquals("https://web.app.example/h5/product/1", web.getStringExtra("url"));
        // The record reaches the backend asynchronously, so it is polled rather than asserted at
        // once.
        waitFor("the click record", () -> clicked("闪电贷", "https://web.app.example/h5/product/1"));
    }

    /** The notice pop-up shows once: not again after a pull-to-refresh or a return to the page. */
    @Test
    public void noticeDialogShowsOnce() {
        MainActivity main = openMain();
        waitFor("the notice dialog", () -> dialog(main, NOTICE_PIC) != null);
        // Tapping the picture both opens its page and dismisses the dialog, as the two asserts
        // below check.
        click(dialog(main, NOTICE_PIC).getView().findViewById(R.id.iv_ad));
        Intent web = started(main, WebActivity.class);
        assertEquals("https://web.app.example/h5/activity/summer", web.getStringExtra("url"));
        assertNull(dialog(main, NOTICE_PIC));

        ListView hot = view(main, R.id.home_hot_product_list);
        // The first row object is kept so that the reload can be detected by identity, since the
        // reloaded data has the same content.
        Object shown = hot.getAdapter().getItem(0);
        pullDown(view(main, R.id.home_refresh));
        waitFor("the home page again", () -> hot.getAdapter().getItem(0) != shown);
        // TabLayout holds its tab views in its first child; tapping index 1 and then 0 leaves the
        // home page and returns to it.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) view(main, R.id.tab_home_main)).getChildAt(0);
        click(tabs.getChildAt(1));
        click(tabs.getChildAt(0));
        // Gives any delayed show half a second on the app's clock before asserting the dialog
        // stayed away.
        pass(500);
        assertNull(dialog(main, NOTICE_PIC));
    }

    /** The ranking link opens the hot products; pull-to-refresh reloads them; a short page ends with "没有更多了". */
    @Test
    public void rankingListShowsTheHotProductsAndRefreshReloadsThem() {
        MainActivity main = openMain();
        click(view(main, R.id.polularity_rank));
        Intent rank = started(main, HomeListActivity.class);
        assertEquals(main.getString(R.string.polularity_ranking), rank.getStringExtra("name"));
        assertEquals("isHotRecommend", rank.getStringExtra("value"));

        HomeListActivity screen = start(HomeListActivity.class, rank);
        ListView list = view(screen, R.id.activity_home_listview);
        List<String> hot = Arrays.asList("闪电贷", "安心借", "小鹿分期", "零花钱");
        waitFor("the hot products", () -> !rowTexts(list, R.id.name).isEmpty());
        assertEquals(hot, rowTexts(list, R.id.name));
        // Four rows are fewer than a full page, so the list ends with its footer.
        assertEquals(1, list.getFooterViewsCount());

        MaterialRefreshLayout refresh = view(screen, R.id.activity_home_refresh);
        pullDown(refresh);
        // The pull clears the rows at once and keeps the layout refreshing until the reply
        // arrives.
        assertTrue(refresh.isRefreshing());
        assertEquals(0, rowTexts(list, R.id.name).size());
        waitFor("the reload", () -> !refresh.isRefreshing() && !rowTexts(list, R.id.name).isEmpty());
        assertEquals(hot, rowTexts(list, R.id.name));
        assertEquals(1, list.getFooterViewsCount());
    }

    /** A full page of 100 turns load-more on; after a refresh, scrolling to the end appends the next, short page and ends it. */
    @Test
    public void rankingListLoadsTheNextPageAtItsEnd() {
        // Gives the hot list more than one page: the first reply fills 100 rows and the next
        // brings the count to 105.
        backend().addProducts(7, 100);
        HomeListActivity screen = start(HomeListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HomeListActivity.class).putExtra("value", "isHotRecommend"));
        ListView list = view(screen, R.id.activity_home_listview);
        waitFor("the first page", () -> list.getCount() == 100);
        // A full first page leaves no end footer, so there is more to load.
        assertEquals(0, list.getFooterViewsCount());
        MaterialRefreshLayout refresh = view(screen, R.id.activity_home_refresh);
        pullDown(refresh);
        waitFor("the reload", () -> !refresh.isRefreshing() && list.getCount() == 100);

        scrollToEnd(list);
        waitFor("the second page", () -> list.getCount() == 105);
        // Rows 100 to 104 are the five of the second page; index 103 is the fourth of them.
        assertEquals("零花钱 100", ((AllBorrowing.ListBean) list.getItemAtPosition(103)).getName());
        // The short second page of 5 brings the end footer back.
        assertEquals(1, list.getFooterViewsCount());
    }

    /** An article row opens the article, which shows it and counts the read on the backend. */
    @Test
    public void articleRowOpensTheArticleAndCountsTheRead() {
        MainActivity main = openMain();
        ListView articles = view(main, R.id.home_official_info_list);
        waitFor("the article rows", () -> articles.getChildCount() > 0);
        click(articles.getChildAt(0).findViewById(R.id.article_content_layout));
        // Started from the recorded intent, so the article screen gets the extras the row put
        // there.
        OldHandActivity article = start(OldHandActivity.class, started(main, OldHandActivity.class));

        assertEquals("新手必看：如何提高借款通过率", text(view(article, R.id.title_5)));
        assertEquals("来源：借贷超市", text(view(article, R.id.article_source)));
        assertEquals("1024人阅读", text(view(article, R.id.click_count)));
        assertEquals("2019-05-10", text(view(article, R.id.time)));
        // Opening counts one read: 1024 shown before, so the backend's first article must reach
        // 1025.
        waitFor("the read count", () -> backend().getHomePageArticles(new HashMap<>()).getJSONArray("data")
                .getJSONObject(0).getIntValue("clickCount") == 1025);
    }

    /** The notice list (declared in the manifest only) shows the first 10 notices, the rest at its end; a row opens its page. */
    @Test
    public void noticeListShowsTheFirstPageAndOpensANotice() {
        Intent declared = new Intent(RuntimeEnvironment.getApplication(), HomeMoreActivity.class);
        // No screen here links to HomeMoreActivity, so resolveActivity is what shows the manifest
        // declares it.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(declared, 0));
        HomeMoreActivity screen = start(HomeMoreActivity.class, declared);
        ListView list = view(screen, R.id.activity_notice_listview);
        waitFor("the notices", () -> list.getAdapter().getCount() > 0);

        // Page 1 of size 10 from the backend gives the rows the screen's first page should show.
        Map<String, String> firstPage = new HashMap<>();
        firstPage.put("page", "1");
        firstPage.put("pageSize", "10");
        List<String> titles = new ArrayList<>(), times = new ArrayList<>();
        for (Object n : backend().getSysNotices(firstPage).getJSONObject("data").getJSONArray("list")) {
            titles.add(((JSONObject) n).getString("title"));
            times.add(((JSONObject) n).getString("createTime"));
        }
        assertEquals(titles, rowTexts(list, R.id.notice_title));
        assertEquals(times, rowTexts(list, R.id.notice_time));

        scrollToEnd(list);
        // 13 notices in all: 10 on the first page and 3 appended at the end.
        waitFor("the second page", () -> list.getAdapter().getCount() == 13);

        // Binds row 0 and sends an item click at position 0, as a tap on that row would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent web = started(screen, WebActivity.class);
        assertEquals("关于端午节期间放款安排的通知", web.getStringExtra("name"));
        assertEquals("https://web.app.example/app-h5/sysnotice/go2sysnotice/13", web.getStringExtra("url"));
    }
}
