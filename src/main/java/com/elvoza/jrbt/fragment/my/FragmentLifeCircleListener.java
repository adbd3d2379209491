/*
 * Lifecycle listener for MyFragment whose only action is reloading the user info each time the
 * page resumes; create, pause and destroy do nothing.
 */
package com.elvoza.jrbt.fragment.my;

import com.kongzue.baseframework.interfaces.LifeCircleListener;

class FragmentLifeCircleListener implements LifeCircleListener {
    final MyFragment fragment;

    /**
     * Keeps the fragment so onResume can call back into it.
     */
    FragmentLifeCircleListener(final MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {
        // Coming back to the page (e.g. from settings or login) shows the current user.
        fragment.getUserInfo();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }
}
