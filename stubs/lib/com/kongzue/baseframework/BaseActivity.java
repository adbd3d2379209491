/* Stand-in for Kongzue BaseFramework (com.kongzue.baseframework), not served by any registry:
 * BaseActivity with the members the app calls. */
package com.kongzue.baseframework;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.GlobalLifeCircleListener;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

/**
 * onCreate: setContentView(@Layout) → status/navigation bar annotations → initViews() →
 * initDatas (with the parameter handed over by jump(Class, JumpParameter), never null) → setEvents().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Parameters waiting for their target activity, keyed by the target's class name. */
    static final Map<String, JumpParameter> PARAMETERS = new HashMap<>();

    private static GlobalLifeCircleListener globalLifeCircleListener;

    /** This activity. */
    public BaseActivity me = this;

    private boolean swipeBack;
    private boolean swipeTracking;
    private float swipeStartX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Layout layout = findAnnotation(Layout.class);
        if (layout != null) {
            setContentView(layout.value());
        }
        DarkStatusBarTheme darkStatusBar = findAnnotation(DarkStatusBarTheme.class);
        if (darkStatusBar != null && darkStatusBar.value() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        NavigationBarBackgroundColor navigationBarColor = findAnnotation(NavigationBarBackgroundColor.class);
        if (navigationBarColor != null) {
            getWindow().setNavigationBarColor(Color.argb(navigationBarColor.a(), navigationBarColor.r(),
                    navigationBarColor.g(), navigationBarColor.b()));
        }
        SwipeBack swipe = findAnnotation(SwipeBack.class);
        swipeBack = swipe != null && swipe.value();

        JumpParameter parameter;
        synchronized (PARAMETERS) {
            parameter = PARAMETERS.remove(getClass().getName());
        }
        if (parameter == null) {
            parameter = new JumpParameter();
        }
        initViews();
        initDatas(parameter);
        setEvents();
        if (globalLifeCircleListener != null) {
            globalLifeCircleListener.onCreate(this, getClass().getName());
        }
    }

    /** The annotation on this class or the nearest superclass that carries it. */
    private <A extends Annotation> A findAnnotation(Class<A> type) {
        for (Class<?> cls = getClass(); cls != null && cls != BaseActivity.class; cls = cls.getSuperclass()) {
            A annotation = cls.getAnnotation(type);
            if (annotation != null) {
                return annotation;
            }
        }
        return null;
    }

    public abstract void initViews();

    public abstract void initDatas(JumpParameter parameter);

    public abstract void setEvents();

    @Override
    protected void onResume() {
        super.onResume();
        if (globalLifeCircleListener != null) {
            globalLifeCircleListener.onResume(this, getClass().getName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (globalLifeCircleListener != null) {
            globalLifeCircleListener.onPause(this, getClass().getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (globalLifeCircleListener != null) {
            globalLifeCircleListener.onDestroy(this, getClass().getName());
        }
    }

    /** With @SwipeBack(true): a touch starting within 20dp of the left edge and moving right past a third of the width finishes the activity. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the result of the gesture is imitated here: the activity finishes once a swipe from
        // the edge passes a third of the screen width. The page does not follow the finger while
        // it is dragged, unlike the library's swipe-back layout.
        if (swipeBack) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    swipeStartX = ev.getX();
                    swipeTracking = swipeStartX <= 20 * getResources().getDisplayMetrics().density;
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    if (swipeTracking && ev.getX() - swipeStartX > getResources().getDisplayMetrics().widthPixels / 3f) {
                        swipeTracking = false;
                        finish();
                        return true;
                    }
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        swipeTracking = false;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    swipeTracking = false;
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** A short Toast with obj's text, shown on the UI thread. */
    public void toast(Object obj) {
        final String text = String.valueOf(obj);
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }

    /** True for null, blank, "null" and "(null)". */
    public static boolean isNull(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s) || "(null)".equals(s);
    }

    public boolean jump(Class<?> cls) {
        startActivity(new Intent(this, cls));
        return true;
    }

    /** Jumps with a parameter, handed to the target's initDatas. */
    public boolean jump(Class<?> cls, JumpParameter parameter) {
        synchronized (PARAMETERS) {
            PARAMETERS.put(cls.getName(), parameter);
        }
        return jump(cls);
    }

    public void runOnMain(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public void runOnMainDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public void jumpAnim(int enterAnim, int exitAnim) {
        overridePendingTransition(enterAnim, exitAnim);
    }

    public static void setGlobalLifeCircleListener(GlobalLifeCircleListener listener) {
        globalLifeCircleListener = listener;
    }

    public void log(Object obj) {
        Log.d(getClass().getSimpleName(), String.valueOf(obj));
    }
}
