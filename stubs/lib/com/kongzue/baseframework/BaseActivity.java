/* Stand-in for Kongzue BaseFramework (com.kongzue.baseframework), not served by any registry:
 * BaseActivity under the shortened member names the app calls (n/a(d)/q hooks, field g, toast b,
 * isNull f, jump a(Class[, d]), runOnMain a(Runnable), runOnMainDelayed b(Runnable, long),
 * jumpAnim a(int, int), setGlobalLifeCircleListener a(a.d)). */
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

import com.kongzue.baseframework.b.d;
import com.kongzue.baseframework.interfaces.Layout;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

/**
 * onCreate: setContentView(@Layout) → status/navigation bar annotations → n() (initViews) →
 * a(d) (initDatas, with the parameter handed over by a(Class, d), never null) → q() (setEvents).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Parameters waiting for their target activity, keyed by the target's class name. */
    static final Map<String, d> PARAMETERS = new HashMap<>();

    private static com.kongzue.baseframework.a.d globalLifeCircleListener;

    /** This activity ("me"). */
    public BaseActivity g = this;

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
        com.kongzue.baseframework.a.b darkStatusBar = findAnnotation(com.kongzue.baseframework.a.b.class);
        if (darkStatusBar != null && darkStatusBar.value() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        com.kongzue.baseframework.a.g navigationBarColor = findAnnotation(com.kongzue.baseframework.a.g.class);
        if (navigationBarColor != null) {
            getWindow().setNavigationBarColor(Color.argb(navigationBarColor.a(), navigationBarColor.r(),
                    navigationBarColor.g(), navigationBarColor.b()));
        }
        com.kongzue.baseframework.a.h swipe = findAnnotation(com.kongzue.baseframework.a.h.class);
        swipeBack = swipe != null && swipe.value();

        d parameter;
        synchronized (PARAMETERS) {
            parameter = PARAMETERS.remove(getClass().getName());
        }
        if (parameter == null) {
            parameter = new d();
        }
        n();
        a(parameter);
        q();
        if (globalLifeCircleListener != null) {
            globalLifeCircleListener.a(this, getClass().getName());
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

    /** initViews */
    public abstract void n();

    /** initDatas */
    public abstract void a(d parameter);

    /** setEvents */
    public abstract void q();

    /** An overridable hook; does nothing here. */
    protected void m() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (globalLifeCircleListener != null) {
            globalLifeCircleListener.b(this, getClass().getName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (globalLifeCircleListener != null) {
            globalLifeCircleListener.c(this, getClass().getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (globalLifeCircleListener != null) {
            globalLifeCircleListener.d(this, getClass().getName());
        }
    }

    /** With @a.h(true): a touch starting within 20dp of the left edge and moving right past a third of the width finishes the activity. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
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

    /** toast: a short Toast with obj's text, shown on the UI thread. */
    public void b(Object obj) {
        final String text = String.valueOf(obj);
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }

    /** isNull: true for null, blank, "null" and "(null)". */
    public static boolean f(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s) || "(null)".equals(s);
    }

    /** jump */
    public boolean a(Class<?> cls) {
        startActivity(new Intent(this, cls));
        return true;
    }

    /** jump with a parameter, handed to the target's a(d). */
    public boolean a(Class<?> cls, d parameter) {
        synchronized (PARAMETERS) {
            PARAMETERS.put(cls.getName(), parameter);
        }
        return a(cls);
    }

    /** runOnMain */
    public void a(Runnable runnable) {
        runOnUiThread(runnable);
    }

    /** runOnMainDelayed */
    public void b(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /** jumpAnim */
    public void a(int enterAnim, int exitAnim) {
        overridePendingTransition(enterAnim, exitAnim);
    }

    /** setGlobalLifeCircleListener */
    public static void a(com.kongzue.baseframework.a.d listener) {
        globalLifeCircleListener = listener;
    }

    public void log(Object obj) {
        Log.d(getClass().getSimpleName(), String.valueOf(obj));
    }
}
