/*
 * Walks a newly logged-in user through the onboarding screens: InitialLimitActivity's quota,
 * TestApplyForLimitActivity's identity dialog and result pages, PinkageTextActivity's sex and
 * interest pages, and TestInformationActivity's credit form. newUser logs the phone in on the
 * backend and then sets the "Login" preference back to false. Screens are driven by tapping,
 * capturing the started intent with waitForStarted or nextStarted, and starting that intent by
 * hand. Pager pages are read from the FragmentPagerAdapter by position. Backend effects are
 * checked through backend(): stored user fields and recorded click names.
 */
package com.elvoza.jrbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvoza.jrbt.activity.InitialLimitActivity;
import com.elvoza.jrbt.activity.MainActivity;
import com.elvoza.jrbt.activity.PinkageTextActivity;
import com.elvoza.jrbt.activity.TestApplyForLimitActivity;
import com.elvoza.jrbt.activity.TestInformationActivity;
import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;
import com.elvoza.jrbt.dialog.MyTestDialogFragment;
import com.elvoza.jrbt.util.SpUtils;
import com.elvoza.jrbt.webview.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** New users after login: the initial limit, the identity check and its pages, the interests, the credit form. */
public class OnboardingTest extends AppTest {
    private static final String PHONE = "13912345678";
    /**
     * An identity number the dialog accepts. Appending one digit, as one bad-input case does,
     * makes the dialog reject it.
     */
    private static final String ID = "110101199003074477";

    /** The initial limit screen shows the backend's quota. */
    @Test
    public void initialLimitShowsTheQuota() {
        InitialLimitActivity limit = initialLimit();
        // The same backend quota appears both as a bare number and with the 元 suffix in the tip.
        assertEquals("5000", text(limit, R.id.quota_tv));
        assertEquals("5000元", text(limit, R.id.tip_tv5));
    }

    /** 去认证 -> identity check -> the recommended products for the quota -> a product, then Main. */
    @Test
    public void identityCheckLeadsToRecommendedProductsAndMain() {
        InitialLimitActivity limit = initialLimit();
        // back_iv starts TestApplyForLimitActivity at page 0 and records a click named 去认证, which
        // arrives asynchronously and is therefore polled.
        click(view(limit, R.id.back_iv));
        Intent intent = waitForStarted(limit);
        assertEquals(TestApplyForLimitActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("page", -1));
        waitFor("click 去认证 recorded", () -> clickNames().contains("去认证"));
        TestApplyForLimitActivity host = start(TestApplyForLimitActivity.class, intent);

        MyTestDialogFragment dialog = openIdentityDialog(host);
        // Valid name, id and phone move the pager to page 3 and copy the quota into host.money.
        // They also store the card id on the backend user.
        confirm(dialog, "李四", ID, PHONE);
        waitFor("page 3", () -> host.viewPager.getCurrentItem() == 3);
        assertEquals("5000", host.money);
        assertTrue(SpUtils.hasKey("Login"));
        assertEquals(ID, backend().user(PHONE).getString("cardId"));

        // page() takes the fragment straight from the pager adapter at position 3.
        Fragment succeed = page(host, 3);
        RecyclerView list = view(succeed, R.id.list_apply);
        // The test needs four products and a bound view holder at position 1, because it clicks
        // that row later.
        waitFor("recommended products", () -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("[安心借, 月光宝盒, 大额钱庄, 零花钱]", names(list).toString());
        assertEquals("5000", text(succeed, R.id.limitAmountText));
        // The quota fills both the amount label and the sentence telling the user which
        // applications to complete.
        assertEquals("完成以下产品申请，5000额度到手", text(succeed, R.id.tipText));

        // The second product, 月光宝盒, opens WebActivity with its name and url, and the tap is
        // recorded as a click under that name.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent web = waitForStarted(host);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("月光宝盒", web.getStringExtra("name"));
        assertEquals("https://web.app.example/h5/product/3", web.getStringExtra("url"));
        waitFor("product click recorded", () -> clickNames().contains("月光宝盒"));

        // getAmount starts MainActivity, sets result code 99 and finishes the host.
        click(view(succeed, R.id.getAmount));
        assertEquals(MainActivity.class.getName(), waitForStarted(host).getComponent().getClassName());
        assertEquals(99, shadowOf(host).getResultCode());
        assertTrue(host.isFinishing());
    }

    /** 未认证: the default page shows the first product for the quota, the rest in the grid, and its close image. */
    @Test
    public void uncertifiedShowsTheDefaultLimitPage() {
        InitialLimitActivity limit = initialLimit();
        // close_iv goes to page 2 instead of 0, passes the quota as the "money" extra and records
        // a click named 未认证.
        click(view(limit, R.id.close_iv));
        Intent intent = waitForStarted(limit);
        assertEquals(TestApplyForLimitActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("page", -1));
        assertEquals("5000", intent.getStringExtra("money"));
        waitFor("click 未认证 recorded", () -> clickNames().contains("未认证"));

        TestApplyForLimitActivity host = start(TestApplyForLimitActivity.class, intent);
        Fragment page = page(host, 2);
        RecyclerView grid = view(page, R.id.list_apply);
        // The grid's six products load asynchronously, while the header texts and congratulation
        // line are then read directly.
        waitFor("products", () -> grid.getAdapter().getItemCount() == 6);
        assertEquals("闪电贷-极速审核", text(page, R.id.titleText));
        assertEquals("3000", text(page, R.id.amountText));
        assertEquals("恭喜您获得5000元现金额度", text(page, R.id.congratsText));
        assertEquals("安心借", ((AllBorrowing.ListBean) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().get(0)).getName());
        // The close image loads later than the texts, so the test waits for its drawable.
        waitFor("the close image", () -> ((ImageView) view(page, R.id.closeBtn)).getDrawable() != null);
    }

    /** A mall user picks 女, ticks 女装 and 数码, submits: the backend stores them and Main opens. */
    @Test
    public void interestsAreStoredAndMainOpens() {
        String phone = "13800000002";
        newUser(phone);
        PinkageTextActivity pinkage = start(PinkageTextActivity.class);
        // Tapping 女 on page 0 moves the pager to page 1 at once.
        click(view(page(pinkage, 0), R.id.woman));
        assertEquals(1, pinkage.viewPager.getCurrentItem());

        Fragment interests = page(pinkage, 1);
        RecyclerView tags = view(interests, R.id.tags_list);
        View submit = view(interests, R.id.submit);
        // The test needs nine categories and a bound holder at position 3 before it can click the
        // fourth checkbox.
        waitFor("categories", () -> tags.getAdapter().getItemCount() == 9 && tags.findViewHolderForAdapterPosition(3) != null);
        // Submit stays disabled until at least one category is ticked.
        assertFalse(submit.isEnabled());
        click(tags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox));
        click(tags.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.checkbox));
        assertTrue(submit.isEnabled());

        click(submit);
        assertEquals(MainActivity.class.getName(), waitForStarted(pinkage).getComponent().getClassName());
        JSONObject user = backend().user(phone);
        // Picking 女 stores sex "2". Ticking positions 0 and 3 (女装 and 数码) stores "女装,数码,", each
        // name followed by a comma, the last one included.
        assertEquals("2", user.getString("sex"));
        assertEquals("女装,数码,", user.getString("taobaokeInterestCategory"));
        assertTrue(SpUtils.hasKey("Login"));
    }

    /** The credit form grants the quota on a second screen whose confirm opens Main. */
    @Test
    public void creditFormGrantsTheQuota() {
        newUser(PHONE);
        Intent declared = new Intent(RuntimeEnvironment.getApplication(), TestInformationActivity.class);
        // A non-null resolveActivity proves TestInformationActivity is declared in the manifest.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(declared, 0));
        TestInformationActivity form = start(TestInformationActivity.class, declared);
        ((EditText) view(form, R.id.et_info_name)).setText("李四");
        ((EditText) view(form, R.id.et_info_id_card)).setText(ID);
        ((EditText) view(form, R.id.et_info_phone)).setText(PHONE);
        // Submitting restarts the same activity with key 2 and money "5000", which the test
        // launches as the grant screen.
        click(view(form, R.id.bt_info_submit));
        Intent result = waitForStarted(form);
        assertEquals(TestInformationActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("key", 0));
        assertEquals("5000", result.getStringExtra("money"));

        TestInformationActivity granted = start(TestInformationActivity.class, result);
        assertEquals("5000", text(granted, R.id.tv_info_money));
        // Confirming on the grant screen opens MainActivity.
        click(view(granted, R.id.bt_info_confirm));
        assertEquals(MainActivity.class.getName(), nextStarted(granted).getComponent().getClassName());
        assertTrue(SpUtils.hasKey("Login"));
    }

    /** Rules: the dialog refuses incomplete input without asking the backend. */
    @Test
    public void identityDialogRefusesBadInput() {
        newUser(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestApplyForLimitActivity.class);
        // The page-0 extra lets the identity dialog be opened without first passing through the
        // initial limit screen.
        TestApplyForLimitActivity host = start(TestApplyForLimitActivity.class, intent.putExtra("page", 0));
        MyTestDialogFragment dialog = openIdentityDialog(host);
        // Each row holds name, id, phone and the expected toast, with one field left blank or
        // malformed: a 19-character id or a 10-digit phone.
        String[][] cases = {
                {"", ID, PHONE, "请输入姓名"},
                {"李四", "", PHONE, "请输入身份证号"},
                {"李四", ID + "1", PHONE, "您输入的身份证号有误,请重新输入！"},
                {"李四", ID, "", "请输入手机号"},
                {"李四", ID, "1391234567", "手机号格式错误"},
        };
        for (String[] c : cases) {
            // The same dialog is reused, and each confirm overwrites all three fields before
            // tapping.
            confirm(dialog, c[0], c[1], c[2]);
            assertEquals(c[3], latestToast());
        }
        // Exactly one toast per case proves nothing else was shown.
        assertEquals(cases.length, ShadowToast.shownToastCount());
        // Rejected input leaves the pager on page 0 and the dialog attached, and never stores
        // creditInfo on the backend.
        assertEquals(0, host.viewPager.getCurrentItem());
        assertTrue(dialog.isAdded());
        assertNull(backend().user(PHONE).get("creditInfo"));
    }

    /** Logged in on the backend by the login screen, which leaves Login false until onboarding ends. */
    private static void newUser(String phone) {
        loggedIn(phone);
        // Written after loggedIn so that it overrides whatever login state loggedIn left in the
        // preferences.
        SpUtils.putBoolean("Login", false);
    }

    private static InitialLimitActivity initialLimit() {
        newUser(PHONE);
        InitialLimitActivity limit = start(InitialLimitActivity.class);
        // The quota arrives asynchronously, so callers receive the screen only once "5000" is
        // shown.
        waitFor("quota", () -> "5000".equals(text(limit, R.id.quota_tv)));
        return limit;
    }

    private static MyTestDialogFragment openIdentityDialog(TestApplyForLimitActivity host) {
        // The button on page 0 shows MyTestDialogFragment, registered under its class name as the
        // tag, and its dialog field must already be showing.
        click(view(page(host, 0), R.id.getAmountButton));
        MyTestDialogFragment dialog = (MyTestDialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(MyTestDialogFragment.class.getName());
        assertNotNull("identity dialog", dialog);
        assertTrue(dialog.dialog.isShowing());
        return dialog;
    }

    private static void confirm(MyTestDialogFragment dialog, String name, String id, String phone) {
        ((EditText) view(dialog, R.id.et_name)).setText(name);
        ((EditText) view(dialog, R.id.et_id_card)).setText(id);
        ((EditText) view(dialog, R.id.et_phone)).setText(phone);
        click(view(dialog, R.id.btn_confirm));
    }

    private static Fragment page(Activity host, int position) {
        // Chooses the pager id by host type, since PinkageTextActivity and
        // TestApplyForLimitActivity keep their pagers under different ids.
        int pager = host instanceof PinkageTextActivity ? R.id.page_pinkage : R.id.apply_limit_viewpager;
        ViewPager viewPager = view(host, pager);
        // Relies on getItem returning the fragment the pager shows, because callers read views
        // from it.
        return ((FragmentPagerAdapter) viewPager.getAdapter()).getItem(position);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Every item in these adapters is treated as an AllBorrowing.ListBean.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((AllBorrowing.ListBean) o).getName());
        return names;
    }

    private static List<String> clickNames() {
        List<String> names = new ArrayList<>();
        // Click names come from the backend in the order they were recorded.
        for (JSONObject c : backend().clicks()) names.add(c.getString("name"));
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }
}
