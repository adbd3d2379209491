/*
 * Runs as the Application in each test, preparing SoLoader and SpUtils around the app's own
 * startup.
 */
package com.elvoza.jrbt;

import com.elvoza.jrbt.util.SpUtils;
import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

/**
 * Robolectric runs "Test" + the manifest's application class when it is on the test class path.
 * Fresco's SoLoader needs test mode under Robolectric (no native library dir), and SpUtils keeps the
 * first context it was given in a static: each test gets a new Application, so it starts over here
 * with this one, as the launcher screen does before any other screen runs.
 */
public class TestJrbtApp extends JrbtApp {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        try {
            // The private static field is reached by name through reflection, so renaming it turns
            // every app start into an AssertionError.
            Field instance = SpUtils.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
        // Makes sure SpUtils holds this Application even when super.onCreate did not create it.
        SpUtils.getInstance(this);
    }
}
