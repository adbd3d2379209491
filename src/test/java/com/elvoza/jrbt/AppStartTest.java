/*
 * Follows the app's launch path under Robolectric. It resolves the launcher intent, starts
 * SplashActivity, takes the guide intent that the splash starts, taps the guide layout and checks
 * the login intent that follows. Robolectric records starts instead of running them, so each next
 * screen is built from the intent the previous one started. Every screen reached is printed
 * through print.
 */
package com.elvoza.jrbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.elvoza.jrbt.activity.LoginActivity;
import com.elvoza.jrbt.activity.SplashActivity;
import com.elvoza.jrbt.util.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of the app under Robolectric (its host here): the launcher the manifest declares runs with
 * JrbtApp against the stand-in backend and is followed, screen by screen, until the app settles.
 * `mvn test -Dtest=AppStartTest` prints the screens it reached.
 */
public class AppStartTest extends AppTest {

    @Test
    public void firstLaunchShowsTheGuideAndATapLeadsToLogin() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = start(SplashActivity.class, launch);
        print(splash);

        Intent guideIntent = waitForStarted(splash);
        // The guide is SplashActivity again, marked by the boolean splash extra, and the first
        // splash finishes itself after starting it.
        assertTrue(guideIntent.getBooleanExtra("splash", false));
        assertTrue(splash.isFinishing());
        SplashActivity guide = start(SplashActivity.class, guideIntent);
        print(guide);

        click(view(guide, R.id.splash_layout));
        Intent login = waitForStarted(guide);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(SpUtils.hasKey("isFirst"));
        print(start(LoginActivity.class, login));
    }

    private static void print(Activity screen) {
        // The extra defaults to false, so a screen started without it prints with no guide mark.
        boolean guide = screen.getIntent().getBooleanExtra("splash", false);
        System.out.println("[start] reached " + screen.getClass().getSimpleName() + (guide ? " (guide)" : ""));
    }
}
