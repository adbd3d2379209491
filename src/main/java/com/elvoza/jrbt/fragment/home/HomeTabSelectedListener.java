/*
 * Switches HomeMainFragment's view pager to page 0 or 1 when the tab tagged "tab1" or "tab2" is
 * selected.
 */
package com.elvoza.jrbt.fragment.home;

import com.google.android.material.tabs.TabLayout;

class HomeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final HomeMainFragment fragment;
    HomeTabSelectedListener(HomeMainFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Calling equals on the literal keeps a null tag from throwing. Any other tag leaves the
        // pager where it is.
        if ("tab1".equals(tab.getTag())) {
            fragment.viewPager.setCurrentItem(0);
        } else if ("tab2".equals(tab.getTag())) {
            fragment.viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
