/* Stand-in for Kongzue BaseFramework (com.kongzue.baseframework), not served by any registry:
 * BaseFragment under its real member names (initViews/initDatas/setEvents, me, toast, isNull, jump). */
package com.kongzue.baseframework;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.LifeCircleListener;
import com.kongzue.baseframework.util.JumpParameter;

/**
 * onCreateView inflates the @Layout of the class, then runs initViews → initDatas → setEvents.
 */
public abstract class BaseFragment extends Fragment {

    /** The host activity. */
    public BaseActivity me;

    private View rootView;
    private boolean creatingView;
    private LifeCircleListener lifeCircleListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        me = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        me = (BaseActivity) getActivity();
        Layout layout = null;
        for (Class<?> cls = getClass(); layout == null && cls != null && cls != BaseFragment.class; cls = cls.getSuperclass()) {
            layout = cls.getAnnotation(Layout.class);
        }
        rootView = layout == null ? null : inflater.inflate(layout.value(), container, false);
        creatingView = true;
        initViews();
        initDatas();
        setEvents();
        creatingView = false;
        return rootView;
    }

    public abstract void initViews();

    public abstract void initDatas();

    public abstract void setEvents();

    /** A view of this fragment's layout. */
    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    public boolean isNull(String s) {
        return BaseActivity.isNull(s);
    }

    public void toast(Object obj) {
        me.toast(obj);
    }

    public boolean jump(Class<?> cls) {
        return me.jump(cls);
    }

    public boolean jump(Class<?> cls, JumpParameter parameter) {
        return me.jump(cls, parameter);
    }

    /** The listener is told onCreate at once when set while the view is created, then onResume/onPause/onDestroy. */
    public void setLifeCircleListener(LifeCircleListener listener) {
        lifeCircleListener = listener;
        if (listener != null && creatingView) {
            listener.onCreate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifeCircleListener != null) {
            lifeCircleListener.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifeCircleListener != null) {
            lifeCircleListener.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifeCircleListener != null) {
            lifeCircleListener.onDestroy();
        }
    }
}
