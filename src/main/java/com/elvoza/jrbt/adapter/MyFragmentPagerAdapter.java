/*
 * Feeds a pager from a list of fragments handed in by the caller. The list's size is the page
 * count and each position returns the matching fragment instance; the caller's list is kept by
 * reference, not copied.
 */
package com.elvoza.jrbt.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;

    public MyFragmentPagerAdapter(FragmentManager fragmentManager,List<Fragment>fragments){
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments=fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
