/*
 * Serves the app's requests from two BackendServer instances, one per port; the first test of a
 * class starts them and @AfterClass stops them. Each test resets Backend state and grants storage
 * permissions. waitFor drives Robolectric's paused main looper in turns with real sleeps, so
 * callbacks posted from network threads get delivered, and the other helpers build on it. start
 * launches activities, waitForStarted and started read the intents Robolectric records instead of
 * launching, and click keeps to the app's repeated-click window. loggedIn puts a phone in a
 * logged-in state without going through the screens.
 */
package com.elvoza.jrbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import androidx.fragment.app.Fragment;

import com.elvoza.jrbt.util.SpUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.Backend;
import standin.BackendServer;

/**
 * Base of the job tests: the stand-in backend on ports 1443 and 443 (the test JVM resolves the app's
 * hosts to this machine, see pom.xml), fresh backend state per test, and helpers that let the paused
 * main looper and the network threads run until the app shows a result.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static so the servers outlive one test and are bound once per test class.
     */
    static BackendServer api;
    static BackendServer admin;

    @Before
    public void startBackend() throws Exception {
        // started here, not in @BeforeClass: the TLS provider the app uses is set up per test
        if (api == null) {
            // Both servers load the same PKCS#12 keystore from target/tls with the same password.
            char[] password = "changeit".toCharArray();
            api = BackendServer.start(1443, "target/tls/standin.p12", password);
            admin = BackendServer.start(443, "target/tls/standin.p12", password);
        }
        // Runs on every test, not only when the servers start, so state is cleared per test while
        // the sockets are kept.
        Backend.reset();
        // granted once, as by a returning user: the login and main screens ask for storage at start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @AfterClass
    public static void stopBackend() {
        if (api != null) api.stop();
        if (admin != null) admin.stop();
        // Nulled so that the next test class starts new servers in startBackend instead of holding
        // stopped ones.
        api = admin = null;
    }

    static Backend backend() {
        return Backend.get();
    }

    /**
     * Runs the main looper, its clock moving on with real time, and waits for the network until the
     * condition holds.
     */
    static void waitFor(String what, BooleanSupplier condition) {
        // counted, not timed: the app's clock is Robolectric's and stands still while the looper is paused
        for (int i = 0; i < 1500; i++) {
            // Each round moves the looper's clock 10 ms and runs what is due, then sleeps 10 ms of
            // real time for network threads; 1500 rounds give about 15 s of each before the test
            // fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Checked right after the idle, so a result posted to the looper in this round is seen
            // at once.
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of continuing the loop.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets time pass on the app's clock (delayed tasks, the no-double-click window). */
    static void pass(long ms) {
        // Only the fake clock moves here; no real time passes for network threads, so network
        // results need waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitForToast(String text) {
        // Only the latest toast is compared; an earlier toast with the same text passes at once
        // until a newer toast replaces it.
        waitFor("toast " + text, () -> text.equals(latestToast()));
    }

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start, resume and visible, so the returned
        // activity has its views in place.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    /** The next activity the given one started, as an intent. */
    static Intent nextStarted(Activity from) {
        // Each call pops the next recorded intent, so a second call returns the following start or
        // null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    static Intent waitForStarted(Activity from) {
        Intent[] found = new Intent[1];
        // The lambda stores what it pops in the one-element array, since it cannot assign a local;
        // polling pops only until one is found.
        waitFor("an activity to start", () -> (found[0] = shadowOf(from).getNextStartedActivity()) != null);
        return found[0];
    }

    /** The next activity started from this one, which must be the target. */
    static Intent started(Activity from, Class<?> target) {
        Intent intent = waitForStarted(from);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next activity started for a result, taken off both of Robolectric's started lists. */
    static ShadowActivity.IntentForResult waitForStartedForResult(Activity from) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor("an activity to start for a result",
                () -> (found[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        // A start for a result lands on both lists; popping it from the plain list too keeps a
        // later waitForStarted from returning the same intent.
        shadowOf(from).getNextStartedActivity();
        return found[0];
    }

    /** A user's scroll reaching the end of a list that sits in a MaterialRefreshLayout (its load-more). */
    static void scrollToEnd(AbsListView list) {
        // Selecting the last row and idling lets the list lay it out; the touch-scroll state
        // change then reaches the list's scroll listener as a finger's scroll would.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
    }

    /**
     * Real System.nanoTime of the previous click; static, so it carries over from one test to the
     * next in the same JVM.
     */
    private static long lastClick;

    /**
     * Clicks a view once the no-double-click window of the previous click has passed: the app
     * measures it on the real clock (System.currentTimeMillis is not Robolectric's in app classes).
     */
    static void click(View view) {
        // Ready 1.05 s after the previous click; waitFor keeps idling the looper meanwhile, so
        // pending app work still runs.
        long ready = lastClick + 1_050_000_000L;
        waitFor("the no-double-click window", () -> System.nanoTime() >= ready);
        view.performClick();
        // Taken after performClick, so the window counts from when the click was delivered.
        lastClick = System.nanoTime();
        // Runs what the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        // The resource entry name makes a failure name the missing view instead of a number.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    static <T extends View> T view(Fragment fragment, int id) {
        // getView is null until the fragment's view has been created.
        T view = fragment.getView().findViewById(id);
        assertNotNull("no view " + fragment.getResources().getResourceEntryName(id), view);
        return view;
    }

    /** Logs a phone in on the backend the way the app does (code sent, loginphone) and marks the app logged in. */
    static void loggedIn(String phone) {
        // One map serves both calls; it is cleared in between so that sendCode's mobile and type
        // keys do not go to loginPhone.
        Map<String, String> p = new HashMap<>();
        p.put("mobile", phone);
        // Type "2" matches the lastCode lookup below, which reads the code under the same type.
        p.put("type", "2");
        backend().sendCode(p);
        p.clear();
        p.put("phone", phone);
        p.put("code", backend().lastCode(phone, "2"));
        backend().loginPhone(p);
        // Sets the same Login key the login screens set, so the screens opened next start logged
        // in.
        SpUtils.putBoolean("Login", true);
    }
}
