/*
 * Serves caller-supplied fragments to a pager that saves and restores page state, and gives the
 * first two pages fixed titles when there are fewer than four pages.
 */
package com.elvoza.jrbt.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    public MyPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super( fm);
        this.fragments = fragments;
    }
    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With fewer than four fragments, position 0 is titled 借钱 and position 1 is titled 0元购.
        // Every other case falls back to the base class, which returns null, so those tabs get no
        // title.
        if(fragments.size()<4){
            if(position==0){
                return "借钱";
            }else if(position==1){
                return "0元购";
            }
        }
        return super.getPageTitle(position);
    }
}
