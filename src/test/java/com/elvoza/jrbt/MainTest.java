/*
 * Checks MainActivity's tabs, back handling and dialogs, and holds the helpers HomeTest shares.
 * openMain logs the known phone in and waits for home data. dialog finds a shown MyDialogFragment
 * by the picture uri its image was given. rowTexts and gridTexts bind every adapter position, so
 * rows not on screen are read too. pullDown feeds a refresh layout the touch events of a drag.
 * Where the order of data and taps matters, tests hold network replies with an interceptor or read
 * a private MainActivity field by reflection.
 */
package com.elvoza.jrbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.elvoza.jrbt.activity.MainActivity;
import com.elvoza.jrbt.activity.PersonageActivity;
import com.elvoza.jrbt.dialog.MyDialogFragment;
import com.elvoza.jrbt.fragment.TodayFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** MainActivity after login: its tabs, back press, the mall dialog, the home container and the today tab. */
public class MainTest extends AppTest {

    /**
     * Picture URL that tells the mall dialog apart from other MyDialogFragments.
     */
    private static final String MALL_PIC = "https://api.example:1443/img/mall-dialog.png";

    /** The tabs switch pages, the mall dialog shows on the first visit of tab two only, double back exits. */
    @Test
    public void tabsSwitchPagesTheMallDialogShowsOnceAndDoubleBackExits() {
        MainActivity main = openMain();
        ViewPager pages = view(main, R.id.page_viewPager);
        click(view(main, R.id.main_item_two));
        assertEquals(1, pages.getCurrentItem());
        waitFor("the mall dialog", () -> dialog(main, MALL_PIC) != null);
        click(dialog(main, MALL_PIC).getView().findViewById(R.id.fl_close));
        assertNull(dialog(main, MALL_PIC));

        // Starting from tab two (page 1), tabs three, four, one and two give pages 2, 3, 0 and 1,
        // which is (i + 2) % 4 for i from 0 to 3.
        int[] tabs = {R.id.main_item_three, R.id.main_item_four, R.id.main_item_one, R.id.main_item_two};
        for (int i = 0; i < tabs.length; i++) {
            click(view(main, tabs[i]));
            assertEquals((i + 2) % 4, pages.getCurrentItem());
        }
        // Half a second on the app's clock for any delayed show; the return to tab two must not
        // bring the dialog back.
        pass(500);
        assertNull(dialog(main, MALL_PIC));

        // The first back press only warns; a second press with no time passed finishes the
        // activity.
        main.onBackPressed();
        assertEquals("再按一次退出", latestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals("欢迎下次再来~", latestToast());
    }

    /** Mall data that comes in after 商城 then 今日 were tapped shows no dialog over 今日; 商城 then shows it. */
    @Test
    public void mallDialogWaitsForTheMallTab() throws Exception {
        // Holds the mall reply on its network thread until both taps are done, for at most 30 s.
        CountDownLatch hold = new CountDownLatch(1);
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            try {
                // Only the mall data path waits; every other request goes straight through.
                if (chain.request().url().encodedPath().endsWith("get_homepage_taobaoke_data")) hold.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interrupt leaves as IOException, the checked exception an OkHttp interceptor
                // may throw.
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        }).build());
        // Not through openMain, because that waits for home data; only the held mall request
        // matters here.
        MainActivity main = start(MainActivity.class);
        click(view(main, R.id.main_item_two));
        click(view(main, R.id.main_item_three));
        hold.countDown();
        // bigPicEntity is private; reading it by reflection shows when the mall data has arrived
        // while 今日 is shown.
        Field mallData = MainActivity.class.getDeclaredField("bigPicEntity");
        mallData.setAccessible(true);
        waitFor("the mall data", () -> {
            try {
                return mallData.get(main) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        pass(500);
        assertNull(dialog(main, MALL_PIC));
        click(view(main, R.id.main_item_two));
        waitFor("the mall dialog", () -> dialog(main, MALL_PIC) != null);
    }

    /** A mall dialog restored with its screen (as after a rotation) closes; showing one twice at once adds it once. */
    @Test
    public void restoredDialogClosesAndADialogShownTwiceIsAddedOnce() {
        loggedIn("13800000001");
        // Built through a controller so that the same activity can be recreated, as on a rotation.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(view(controller.get(), R.id.main_item_two));
        waitFor("the mall dialog", () -> dialog(controller.get(), MALL_PIC) != null);
        // recreate destroys and rebuilds the activity, and the fragment manager brings the shown
        // dialog fragment back with it.
        MainActivity main = controller.recreate().get();
        pass(500);
        // No MyDialogFragment may be left with a view whose image has no controller, which is how
        // a restored dialog without its picture would look.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof MyDialogFragment && f.getView() != null
                    && ((SimpleDraweeView) f.getView().findViewById(R.id.iv_ad)).getController() == null);
        }

        MyDialogFragment twice = MyDialogFragment.newInstance(new MyDialogFragment.DialogOptions().setUrl(MALL_PIC));
        // Both calls come before the looper runs, so the second one sees the first transaction
        // still pending.
        twice.showSafely(main.getSupportFragmentManager());
        twice.showSafely(main.getSupportFragmentManager());
        // Lets the pending fragment transactions commit before counting.
        pass(500);
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f == twice).count());
    }

    /** The home container's "借钱"/"0元购" tabs switch its pages; the personal icon opens PersonageActivity. */
    @Test
    public void homeTabsSwitchBetweenLoansAndMallAndTheIconOpensThePersonalCentre() {
        MainActivity main = openMain();
        TabLayout tabs = view(main, R.id.tab_home_main);
        ViewPager pages = view(main, R.id.home_main_viewpager);
        assertEquals(2, tabs.getTabCount());
        assertEquals("借钱", tabs.getTabAt(0).getText());
        assertEquals("0元购", tabs.getTabAt(1).getText());
        // TabLayout holds its tab views in its first child.
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);
        click(tabViews.getChildAt(1));
        assertEquals(1, pages.getCurrentItem());
        click(tabViews.getChildAt(0));
        assertEquals(0, pages.getCurrentItem());

        click(view(main, R.id.iv_personal));
        started(main, PersonageActivity.class);
    }

    /** The today tab shows the first today product in its header, the others in the grid, and the home notices in the ticker. */
    @Test
    public void todayTabShowsTodaysProductsAndTheHomeNotices() {
        MainActivity main = openMain();
        click(view(main, R.id.main_item_three));
        TodayFragment today = fragment(main, TodayFragment.class);
        RecyclerView grid = view(today, R.id.recyclerView);
        waitFor("today's products", () -> grid.getAdapter().getItemCount() > 0);
        assertEquals("闪电贷-极速审核", text(view(today, R.id.tv_pro_title)));
        assertEquals("3000", text(view(today, R.id.tv_money)));
        assertEquals(Arrays.asList("月光宝盒", "金条快贷", "零花钱"), gridTexts(grid, R.id.tv_name));
        pullDown(view(today, R.id.mrf_layout));
        // The pull empties the grid at once, before the reload reply.
        assertEquals(0, grid.getAdapter().getItemCount());
        waitFor("the reload", () -> grid.getAdapter().getItemCount() == 3);

        List<String> notices = new ArrayList<>();
        for (Object n : backend().getHomePage(new HashMap<>()).getJSONObject("data").getJSONArray("sysNotices")) {
            notices.add(((JSONObject) n).getString("title"));
        }
        ViewSwitcher ticker = view(today, R.id.xtv_info);
        // The ticker switches views on its own timer, so the title of any home notice counts.
        waitFor("a notice in the ticker", () -> notices.contains(text(ticker.getCurrentView())));
    }

    /** Logs 13800000001 in, opens MainActivity and waits for the home page's featured product. */
    static MainActivity openMain() {
        loggedIn("13800000001");
        MainActivity main = start(MainActivity.class);
        // The featured product name stays empty until the home reply is bound.
        waitFor("the home page", () -> text(view(main, R.id.openface_name)).length() > 0);
        return main;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The first fragment of the class wins; others are skipped.
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static boolean clicked(String name, String content) {
        // Scans every click record on the backend for one with this name and content.
        for (JSONObject c : backend().clicks()) {
            if (name.equals(c.getString("name")) && content.equals(c.getString("content"))) return true;
        }
        return false;
    }

    /** The shown MyDialogFragment whose picture is this URL, or null. */
    static MyDialogFragment dialog(FragmentActivity activity, String picture) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments whose Dialog exists and is showing count; dismissed or not yet shown
            // ones are skipped.
            if (f instanceof MyDialogFragment && ((MyDialogFragment) f).getDialog() != null
                    && ((MyDialogFragment) f).getDialog().isShowing()) {
                SimpleDraweeView image = f.getView().findViewById(R.id.iv_ad);
                // The picture is read from the controller's toString: the text after uri= up to
                // the next comma.
                Matcher uri = Pattern.compile("uri=([^,]+)").matcher(String.valueOf(image.getController()));
                if (uri.find() && picture.equals(uri.group(1))) return (MyDialogFragment) f;
            }
        }
        return null;
    }

    /** The text of view id in every row the list's adapter binds (footers without it left out). */
    static List<String> rowTexts(AdapterView<?> list, int id) {
        List<String> texts = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        // Each position is bound with no convert view, so rows off screen are read too; a null
        // adapter gives an empty list.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View text = adapter.getView(i, null, list).findViewById(id);
            // Rows without the id, such as footers, are left out.
            if (text != null) texts.add(text(text));
        }
        return texts;
    }

    @SuppressWarnings("unchecked")
    static List<String> gridTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder of the position's own view type is created and bound, so positions not
            // on screen are read as well.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.add(text(row.itemView.findViewById(id)));
        }
        return texts;
    }

    /** A finger pulling the content of a refresh layout down from its top. */
    static void pullDown(View layout) {
        // All events share one start time from the uptime clock, and each move is stamped y ms
        // after it.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        // 20 moves from y = 25 to 405 in 20 px steps, ending 400 px below the press at y = 5.
        for (int y = 25; y <= 405; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifted 500 ms after the press at y = 405, which ends the drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 405, 0));
    }
}
