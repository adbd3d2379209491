/*
 * Starts SplashActivity from the package's launch intent and reads which activity it starts next.
 * The SpUtils login flags and the backend's jacket switch decide that target, and launch() also
 * checks that the splash finishes itself.
 */
package com.elvoza.jrbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elvoza.jrbt.activity.LoginActivity;
import com.elvoza.jrbt.activity.MainActivity;
import com.elvoza.jrbt.activity.SplashActivity;
import com.elvoza.jrbt.util.SpUtils;
import com.elvoza.jrbt.webview.shuck.ShuckActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashTest extends AppTest {

    /** A returning user goes to login while logged out and straight to the main screen once logged in. */
    @Test
    public void returningUserIsRoutedByTheLoginFlag() {
        // Login is the flag that splits the two outcomes, and isFirst stays true in both launches.
        SpUtils.putBoolean("isFirst", true);
        SpUtils.putBoolean("Login", false);
        assertEquals(LoginActivity.class.getName(), launch());

        SpUtils.putBoolean("Login", true);
        assertEquals(MainActivity.class.getName(), launch());
    }

    /** With the server's jacket switch on, the launcher opens the shell screen instead of the app. */
    @Test
    public void jacketSwitchOpensTheShellScreen() {
        backend().setJacketSwitch(true);
        SplashActivity splash = start(SplashActivity.class, launcher());
        assertEquals(ShuckActivity.class.getName(), waitForStarted(splash).getComponent().getClassName());
    }

    /**
     * This is the intent the package manager builds for this package's launcher entry, so these
     * tests start SplashActivity only while it is that entry.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private static String launch() {
        SplashActivity splash = start(SplashActivity.class, launcher());
        String next = waitForStarted(splash).getComponent().getClassName();
        assertTrue(splash.isFinishing());
        return next;
    }
}
