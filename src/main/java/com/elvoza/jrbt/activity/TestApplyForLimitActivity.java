/*
 * Hosts the four credit-limit steps as fragments in a pager the user cannot swipe, opening at the
 * index from the "page" extra. The fragments reach back into the public entrance, money and
 * viewPager fields, so those fields are the state this activity shares with its pages.
 */
package com.elvoza.jrbt.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.elvoza.jrbt.R;
import com.elvoza.jrbt.adapter.MyFragmentPagerAdapter;
import com.elvoza.jrbt.fragment.test.RealNameAuthenticationFragment;
import com.elvoza.jrbt.fragment.test.TestApplyForDefaultSucceedFragment;
import com.elvoza.jrbt.fragment.test.TestApplyForFragment;
import com.elvoza.jrbt.fragment.test.TestApplyForSucceedFragment;
import com.elvoza.jrbt.util.BActivity;
import com.elvoza.jrbt.view.CustomViewPager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.interfaces.Layout;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请额度：0 身份认证，1 实名认证，2 默认额度，3 推荐产品。The pages switch the pager themselves.
 */
@Layout(R.layout.activity_test_apply_for_limit)
public class TestApplyForLimitActivity extends BActivity {
    /**
     * "MyEntrance" when opened from the personal centre, otherwise null.
     */
    public String entrance;
    /**
     * Amount from the "money" extra; null when the extra is absent.
     */
    public String money;
    public CustomViewPager viewPager;

    @Override
    public void initViews() {
        // The extras are read before the pages are built, because the pages read entrance and
        // money from this activity.
        Intent intent = getIntent();
        // Defaults to 0; it indexes the fragment list built below, so 0 to 3 are the meaningful
        // values.
        int page = intent.getIntExtra("page", 0);
        money = intent.getStringExtra("money");
        entrance = intent.getStringExtra("entrance");

        viewPager = findViewById(R.id.apply_limit_viewpager);

        // The order of adds fixes the page numbers used by the "page" extra and by the pages.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(TestApplyForFragment.newInstance());
        fragmentList.add(RealNameAuthenticationFragment.newInstance());
        fragmentList.add(TestApplyForDefaultSucceedFragment.newInstance());
        fragmentList.add(TestApplyForSucceedFragment.newInstance());

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // A limit of 3 with four pages keeps every fragment alive, so switching steps does not
        // recreate them.
        viewPager.setOffscreenPageLimit(3);
        // false jumps straight to the page, without the scroll animation.
        viewPager.setCurrentItem(page, false);
        // Pages change only in code.
        viewPager.setScanScroll(false);
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter data) {

    }
}
