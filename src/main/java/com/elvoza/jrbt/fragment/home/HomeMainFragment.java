/*
 * Top-level home container: a tab bar over a pager holding HomeFragment and a WebFragment page. It
 * observes the topBarVisible value of ViewProfileViewModel, obtained from me, to show or hide the
 * top FrameLayout. The personal icon opens PersonageActivity, and tab selection is handled by
 * HomeTabSelectedListener.
 */
package com.elvoza.jrbt.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.activity.PersonageActivity;
import com.elvoza.jrbt.adapter.MyPagerAdapter;
import com.elvoza.jrbt.model.ViewProfileViewModel;
import com.elvoza.jrbt.util.BFragment;
import com.elvoza.jrbt.view.CustomViewPager;
import com.elvoza.jrbt.webview.WebFragment;
import com.kongzue.baseframework.interfaces.Layout;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_home_main)
public class HomeMainFragment extends BFragment {
    private ImageView personalImage = null;
    private TabLayout tabLayout = null;
    CustomViewPager viewPager;
    private FrameLayout container;

    @Override
    public void initViews() {
        personalImage = (ImageView) findViewById(R.id.iv_personal);
        tabLayout = (TabLayout) findViewById(R.id.tab_home_main);
        viewPager = (CustomViewPager) findViewById(R.id.home_main_viewpager);
        container = (FrameLayout) findViewById(R.id.fl_top);

        // Page order fixes tab order: index 0 is the native home page and index 1 is the web page.
        List<Fragment> list = new ArrayList<>();
        list.add(new HomeFragment());
        list.add(WebFragment.newInstance("http://ope-h5.app.example/aaa/taobao.html#/index1"));

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), list);

        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter must be set
        // first.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(0);
        viewPager.setScanScroll(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Taken from me, as HomeFragment does, so both fragments use the same instance.
        ViewProfileViewModel viewModel = ViewModelProviders.of(me)
                .get(ViewProfileViewModel.class);

        // The observer follows me's lifecycle; each posted flag shows or hides the top container.
        viewModel.topBarVisible.observe(me, (flag) -> setContainerVisible(flag));
    }

    @Override
    public void initDatas() { }

    @Override
    public void setEvents() {
        tabLayout.addOnTabSelectedListener(new HomeTabSelectedListener(this));
        personalImage.setOnClickListener(v-> jump(PersonageActivity.class));
    }

    /**
     * true makes the container visible, and false sets it to GONE so it takes no layout space.
     */
    private void setContainerVisible(boolean visible) {
        if (visible) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }
}
