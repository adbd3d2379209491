/*
 * Exercises the personal centre (PersonageActivity), the settings, password, profile and borrowing
 * screens it opens, and the update dialog. Each test checks both the intents a tap produces and
 * the state the test backend keeps. Most tests log a user in with loggedIn before starting a
 * screen. settings() chains personalCentre(), a tap on the settings row and a manual start of the
 * captured intent, because started activities are only recorded and never launched. backend() is
 * queried after each action for the stored user, recorded clicks and issued codes. tree() and
 * texts() flatten a view hierarchy so that dialogs without known ids can still be searched.
 */
package com.elvoza.jrbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.elvoza.jrbt.activity.LoginActivity;
import com.elvoza.jrbt.activity.MainActivity;
import com.elvoza.jrbt.activity.MyBorrowMoneyActivity;
import com.elvoza.jrbt.activity.PersonageActivity;
import com.elvoza.jrbt.activity.TestApplyForLimitActivity;
import com.elvoza.jrbt.fragment.my.InfoActivity;
import com.elvoza.jrbt.fragment.my.SetPwdActivity;
import com.elvoza.jrbt.fragment.my.SettingActivity;
import com.elvoza.jrbt.util.SpUtils;
import com.elvoza.jrbt.webview.WebActivity;
import com.vector.update_app.UpdateDialogFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The personal centre and the screens it leads to, and the update check. */
public class MyTest extends AppTest {
    /**
     * The phone number of the user who is logged in for every test that needs one here.
     */
    private static final String PHONE = "13800000001";

    /** A guest tapping a row is sent to LoginActivity for result 2000. */
    @Test
    public void personalCentreSendsAGuestToLogin() {
        // No loggedIn call, so the screen runs as a guest.
        PersonageActivity home = start(PersonageActivity.class);
        click(view(home, R.id.settings));
        ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Masking to the low 16 bits compares only the request code the app asked for, whether or
        // not a fragment index was packed above it.
        assertEquals(2000, login.requestCode & 0xffff);
    }

    /** Logged in, the phone and the remark "5" banners are shown and every row opens its screen. */
    @Test
    public void personalCentreShowsThePhoneAndBannersAndOpensItsRows() {
        PersonageActivity home = personalCentre();
        // The banner widget's inner ViewPager is found as the first ViewPager anywhere in its
        // subtree.
        ViewPager banners = (ViewPager) tree(view(home, R.id.bannerMine)).stream()
                .filter(v -> v instanceof ViewPager).findFirst().get();
        // The test needs both two adapter pages and two laid-out children, because it clicks the
        // children by index.
        waitFor("the two banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2
                && banners.getChildCount() == 2);
        // The second banner's activity is not open yet, so tapping it only shows a toast. The
        // first banner opens WebActivity with its name and url.
        click(banners.getChildAt(1));
        assertEquals("该活动还未开放，敬请期待", latestToast());
        click(banners.getChildAt(0));
        assertWeb(nextStarted(home), "会员福利", "https://web.app.example/h5/activity/vip");

        // The apply-limit row starts TestApplyForLimitActivity for result 99 and tags it with
        // entrance "MyEntrance".
        click(view(home, R.id.applyLimit));
        ShadowActivity.IntentForResult apply = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(TestApplyForLimitActivity.class.getName(), apply.intent.getComponent().getClassName());
        assertEquals("MyEntrance", apply.intent.getStringExtra("entrance"));
        assertEquals(99, apply.requestCode & 0xffff);
        // Invite, Q&A and About Us each open WebActivity with a fixed title and page url.
        click(view(home, R.id.invite));
        assertWeb(nextStarted(home), "邀请好友", "https://admin.service.example/h5/user/go2invite4app");
        click(view(home, R.id.qa));
        assertWeb(nextStarted(home), "常见问题", "https://admin.service.example/h5/user/go2qa");
        click(view(home, R.id.aboutUs));
        assertWeb(nextStarted(home), "关于我们", "https://admin.service.example/h5/user/go2aboutus");
        // The borrowings and settings rows start their activities plainly, without asking for a
        // result.
        click(view(home, R.id.borrow));
        assertEquals(MyBorrowMoneyActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(view(home, R.id.settings));
        assertEquals(SettingActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    /** Without applications the recommended products show in pages of 3; a row opens its own page's product. */
    @Test
    public void myBorrowingsRecommendProductsInPagesAndEachRowOpensItsOwn() {
        loggedIn(PHONE);
        MyBorrowMoneyActivity borrow = start(MyBorrowMoneyActivity.class);
        RecyclerView pages = view(borrow, R.id.borrow_no_recyclerView);
        // Products are grouped three to an adapter item. Two items here means a first page with
        // 安心借, 月光宝盒 and 大额钱庄, and a second page starting with 零花钱.
        waitFor("the first page of 3", () -> pages.getAdapter().getItemCount() == 2 && pages.getChildCount() > 0);
        View first = pages.getChildAt(0);
        assertEquals("安心借", text(first, R.id.tv_product_name1));
        assertEquals("月光宝盒", text(first, R.id.tv_product_name2));
        assertEquals("大额钱庄", text(first, R.id.tv_product_name3));
        // When the user has no applications, the list of existing borrowings stays hidden.
        assertEquals(View.GONE, view(borrow, R.id.borrow_have_recyclerView).getVisibility());

        // Row 2 of the first page opens that row's product, and the tap is recorded on the backend
        // as exactly one click.
        click(first.findViewById(R.id.ll_row2));
        assertWeb(nextStarted(borrow), "月光宝盒", "https://web.app.example/h5/product/3");
        waitFor("the click recorded", () -> backend().clicks().size() == 1);

        // a slow drag to the second page, no fling
        pages.scrollToPosition(1);
        // scrollToPosition only asks for a layout, so the test waits until position 1 has a bound
        // view holder.
        waitFor("the second page", () -> pages.findViewHolderForAdapterPosition(1) != null);
        View second = pages.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("零花钱", text(second, R.id.tv_product_name1));
        // Row 1 of the second page must open that page's own product, 零花钱, and not row 1 of the
        // first page.
        click(second.findViewById(R.id.ll_row1));
        assertWeb(nextStarted(borrow), "零花钱", "https://web.app.example/h5/product/7");
    }

    /** The version is shown; 取消 keeps the login, 是的 ends it and restarts at LoginActivity. */
    @Test
    public void settingsShowTheVersionAndLogOutAfterConfirming() throws Exception {
        SettingActivity settings = settings();
        String version = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName;
        // The version label is "V" followed by the package's versionName, read from the package
        // manager.
        assertEquals("V" + version, text(settings, R.id.versionText));

        click(view(settings, R.id.logOut));
        // The logout dialog is read from Robolectric's record of the latest AlertDialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要退出登录吗？", shadowOf(dialog).getMessage().toString());
        // Cancel only shows a toast, and the backend still has PHONE logged in.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("您点击了取消按钮", latestToast());
        assertEquals(PHONE, backend().loggedInPhone());

        click(view(settings, R.id.logOut));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是的", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Confirming restarts at LoginActivity with exactly NEW_TASK and CLEAR_TASK, since
        // getFlags is compared with equals. It also ends the backend session, removes the "Login"
        // preference key and finishes settings.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent login = waitForStarted(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertNull(backend().loggedInPhone());
        assertFalse(SpUtils.hasKey("Login"));
        assertTrue(settings.isFinishing());
    }

    /** The sent SMS code sets the new password. */
    @Test
    public void changePasswordWithTheSmsCode() {
        SettingActivity settings = settings();
        click(view(settings, R.id.setPassword));
        // SetPwdActivity is started from the intent the settings row produced, and it shows the
        // logged-in phone.
        SetPwdActivity pwd = start(SetPwdActivity.class, nextStarted(settings));
        assertEquals(PHONE, text(pwd, R.id.phone));
        click(view(pwd, R.id.getCode));
        waitForToast("短信发送成功，请注意查收");
        // Reads back the SMS code the backend issued, so the test can type it in as a user would.
        String code = backend().lastCode(PHONE, "1");

        ((TextView) view(pwd, R.id.code)).setText(code);
        ((TextView) view(pwd, R.id.newPwd)).setText("654321");
        click(view(pwd, R.id.updatePwd));
        waitForToast("修改成功");
        assertTrue(pwd.isFinishing());
        // The backend's stored password changes only after the success toast, and the screen
        // finishes.
        assertEquals("654321", backend().user(PHONE).getString("password"));
    }

    /** The profile form, opened through its manifest entry, stores the four inputs. */
    @Test
    public void profileFormSavesTheFourInputs() {
        loggedIn(PHONE);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, "com.elvoza.jrbt.fragment.my.InfoActivity");
        // A non-null resolveActivity proves InfoActivity is declared in the manifest under this
        // class name.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        InfoActivity info = start(InfoActivity.class, intent);
        ((TextView) view(info, R.id.et_real_name)).setText("李四");
        ((TextView) view(info, R.id.et_card_id)).setText("110105199001010011");
        ((TextView) view(info, R.id.et_alipay_no)).setText("lisi@example.com");
        ((TextView) view(info, R.id.et_city_name)).setText("上海");
        // Saving sends all four fields, and each one is checked on the backend user after the
        // success toast.
        click(view(info, R.id.bt_save_info));
        waitForToast("设置成功");
        JSONObject user = backend().user(PHONE);
        assertEquals("李四", user.getString("realName"));
        assertEquals("110105199001010011", user.getString("cardId"));
        assertEquals("lisi@example.com", user.getString("alipayNo"));
        assertEquals("上海", user.getString("cityName"));
    }

    /** The start check offers 1.1.0 with its notes; the dialog's button downloads the file into the app's cache. */
    @Test
    public void startCheckOffersTheUpdateAndDownloadsIt() {
        MainActivity main = start(MainActivity.class);
        // MainActivity runs the update check when it starts, and its result appears as an
        // UpdateDialogFragment.
        View dialog = updateDialog(main);
        List<String> texts = texts(dialog);
        // The version only has to occur inside some text, while the release notes must match one
        // TextView exactly, line break included.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("1.1.0")));
        assertTrue(texts.toString(), texts.contains("1. 新增借款记录页面\n2. 修复已知问题"));

        // The dialog's first Button starts the download. Its completion is detected when the
        // application records any started activity, and then the apk in the external cache must be
        // non-empty.
        click(tree(dialog).stream().filter(v -> v instanceof Button).findFirst().get());
        waitFor("the download", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        assertTrue(new File(main.getExternalCacheDir(), "jrbt-1.1.0.apk").length() > 0);
    }

    /** 检查更新 in the settings offers the same update. */
    @Test
    public void manualCheckInSettingsOffersTheUpdate() {
        SettingActivity settings = settings();
        click(view(settings, R.id.updateApp));
        // The manual check offers the same 1.1.0 update as the start check.
        assertTrue(texts(updateDialog(settings)).stream().anyMatch(t -> t.contains("1.1.0")));
    }

    private static PersonageActivity personalCentre() {
        loggedIn(PHONE);
        PersonageActivity home = start(PersonageActivity.class);
        // The phone shows once the user's data has loaded, so callers receive a screen that is
        // ready.
        waitFor("the phone", () -> PHONE.equals(text(home, R.id.mine_phone)));
        return home;
    }

    /** SettingActivity as the personal centre's settings row opens it, with the user. */
    private static SettingActivity settings() {
        PersonageActivity home = personalCentre();
        click(view(home, R.id.settings));
        return start(SettingActivity.class, nextStarted(home));
    }

    private static View updateDialog(FragmentActivity activity) {
        // A one-element array lets the lambda store the fragment it finds, so the test can use it
        // after the wait.
        UpdateDialogFragment[] dialog = new UpdateDialogFragment[1];
        // Looks the fragment up under the tag "dialog" and waits until its view has been created,
        // since its content is read through getView().
        waitFor("the update dialog", () -> (dialog[0] = (UpdateDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("dialog")) != null && dialog[0].getView() != null);
        return dialog[0].getView();
    }

    private static void assertWeb(Intent web, String name, String url) {
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Every WebActivity launch in these tests carries both a "name" and a "url" extra.
        assertEquals(name, web.getStringExtra("name"));
        assertEquals(url, web.getStringExtra("url"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Resolves the id from the window's decor view.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static List<View> tree(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        // Adds the view itself first and then its descendants depth-first. A leaf view stops the
        // loop immediately.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.addAll(tree(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    private static List<String> texts(View root) {
        // The results follow tree() order, so the first match in a stream is the topmost one in
        // document order.
        return tree(root).stream().filter(v -> v instanceof TextView)
                .map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
    }
}
