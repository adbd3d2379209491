/*
 * Each test starts a screen through AppTest, acts with clicks and typed text, and polls with
 * waitFor until the asynchronous result shows. It then checks the views or what backend()
 * recorded: clicks, SMS codes, the logged-in phone and user fields. Started intents are read with
 * waitForStarted and launched by hand, and fragment() picks a screen's fragment by class.
 */
package com.elvoza.jrbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.elvoza.jrbt.activity.LoginActivity;
import com.elvoza.jrbt.activity.MainActivity;
import com.elvoza.jrbt.activity.OkGoActivity;
import com.elvoza.jrbt.dialog.MyDialogFragment;
import com.elvoza.jrbt.fragment.home.HomeFragment;
import com.elvoza.jrbt.fragment.home.HomeMainFragment;
import com.elvoza.jrbt.util.SpUtils;
import com.elvoza.jrbt.webview.WebActivity;
import com.elvoza.jrbt.webview.WebFragment;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Web pages, click tracking, the push client id, the developer login screen. */
public class WebAndTrackingTest extends AppTest {

    /** A home product opens WebActivity (title = name, page = url); the 商城 tab is the mall H5 page. */
    @Test
    public void webPagesShowTheirTitleAndAddress() {
        MainActivity main = start(MainActivity.class);
        // The home screen is nested: HomeFragment lives in HomeMainFragment's child fragment
        // manager, not in the activity's.
        Fragment homeTab = fragment(main.getSupportFragmentManager().getFragments(), HomeMainFragment.class);
        Fragment home = fragment(homeTab.getChildFragmentManager().getFragments(), HomeFragment.class);
        RecyclerView grid = view(home, R.id.home_product_grid);
        // Products load asynchronously, and clicking before a row exists would fail.
        waitFor("the product grid", () -> grid.getChildCount() > 0);
        click(grid.getChildAt(0));
        // Robolectric records the started intent but does not launch it, so WebActivity is started
        // by hand from that intent.
        Intent page = waitForStarted(main);
        WebActivity web = start(WebActivity.class, page);
        assertEquals("安心借", ((TextView) view(web, R.id.title)).getText().toString());
        assertEquals("https://web.app.example/h5/product/2", shadowOf((WebView) view(web, R.id.web_view)).getLastLoadedUrl());

        // The second tab moves the ViewPager to index 1, where the mall WebFragment sits.
        click(view(main, R.id.main_item_two));
        assertEquals(1, ((ViewPager) view(main, R.id.page_viewPager)).getCurrentItem());
        WebFragment mall = (WebFragment) fragment(main.getSupportFragmentManager().getFragments(), WebFragment.class);
        assertEquals("http://h5.app.example/aaa/taobao.html#/index",
                shadowOf((WebView) view(mall, R.id.fragment_web_view)).getLastLoadedUrl());
    }

    /** Tapping the mall dialog's picture records the click (name 商城弹窗, content its page) on the backend. */
    @Test
    public void mallDialogTapIsRecorded() {
        MainActivity main = start(MainActivity.class);
        // MyDialogFragment.mDialog holds the dialog last created. The home notice comes first, so
        // it is kept in order to wait for a different, attached instance after the tab change.
        waitFor("the home notice dialog", () -> MyDialogFragment.mDialog != null && MyDialogFragment.mDialog.isAdded());
        MyDialogFragment notice = MyDialogFragment.mDialog;
        click(view(main, R.id.main_item_two));
        waitFor("the mall dialog", () -> MyDialogFragment.mDialog != notice && MyDialogFragment.mDialog.isAdded());
        click(view(MyDialogFragment.mDialog, R.id.iv_ad));
        // The click record reaches the backend asynchronously, so the backend is polled until it
        // holds one.
        waitFor("the click record", () -> !backend().clicks().isEmpty());
        JSONObject click = backend().clicks().get(0);
        assertEquals("商城弹窗", click.getString("name"));
        assertEquals("https://web.app.example/h5/mall/618", click.getString("content"));
    }

    /** The first pause stores the push client id as "cid"; an SMS login then sends it as devToken. */
    @Test
    public void pushClientIdIsSentAtLogin() {
        // setup() runs create, start and resume, and no pause has happened yet, so cid must still
        // be absent.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        assertFalse(SpUtils.hasKey("cid"));
        controller.pause().resume();
        String cid = SpUtils.getString("cid");
        assertEquals(PushManager.getInstance().getClientid(login), cid);

        String phone = "13800000009";
        ((EditText) view(login, R.id.et_phone_number)).setText(phone);
        TextView getCode = view(login, R.id.tv_get_verify_code_login);
        click(getCode);
        waitFor("the SMS code", () -> backend().lastCode(phone, "2") != null);
        // the login button answers only a second after the previous tap; the countdown shows that second
        waitFor("the countdown", () -> "已发送59s".contentEquals(getCode.getText()));
        ((EditText) view(login, R.id.et_verify_code)).setText(backend().lastCode(phone, "2"));
        click(view(login, R.id.bt_login_phone));
        // Waits until the backend has seen this phone log in before reading the stored user's
        // devToken.
        waitFor("the login", () -> phone.equals(backend().loggedInPhone()));
        assertEquals(cid, backend().user(phone).getString("devToken"));
    }

    /** The developer screen logs in its fixed phone 13000000000 with the typed password, then loads that user. */
    @Test
    public void developerLoginLogsInItsFixedPhone() {
        OkGoActivity screen = start(OkGoActivity.class);
        ((EditText) view(screen, R.id.edit_password)).setText("123456");
        click(view(screen, R.id.button_login));
        SharedPreferences store = screen.getSharedPreferences("wzq_data", Context.MODE_PRIVATE);
        // Waiting on the stored UserId rather than on the login call also covers the second step,
        // loading the user.
        waitFor("the user", () -> store.getInt("UserId", 0) == 1003);
        assertEquals("13000000000", backend().loggedInPhone());
    }

    private static Fragment fragment(List<Fragment> fragments, Class<? extends Fragment> cls) {
        // isInstance also matches subclasses, and the first match in list order wins. When nothing
        // matches, the test fails with the whole list in the message.
        for (Fragment f : fragments) if (cls.isInstance(f)) return f;
        throw new AssertionError("no " + cls.getSimpleName() + " in " + fragments);
    }
}
