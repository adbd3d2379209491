/*
 * Supplies one content fragment per title to a pager. The title list sets the page count, and each
 * page is created on demand with its index and title.
 */
package com.elvoza.jrbt.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elvoza.jrbt.fragment.shopping.ShoppingContentFragment;

import java.util.List;

public class MyFragmentPageTaoBaoAdapter extends FragmentPagerAdapter {

    private List<String> titles;

    public MyFragmentPageTaoBaoAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
        fm.beginTransaction().commitAllowingStateLoss();
    }
    @Override
    public int getCount() {
        return titles.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; the pager asks for one only when no fragment is
        // stored under this position's item id.
        return ShoppingContentFragment.newInstance(position,titles.get(position));
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the item id keeps each page's id stable as long as the title order
        // stays the same.
        return position;
    }
}
