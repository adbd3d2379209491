/*
 * Shows two TestPinkageFragment pages, built with 1 and 2, in a pager, with dark status-bar text
 * set up in initViews and released in onDestroy. The screen closes itself when an activity it
 * started returns with request code 99 and result code 99.
 */
package com.elvoza.jrbt.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.gyf.barlibrary.ImmersionBar;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.adapter.MyFragmentPagerAdapter;
import com.elvoza.jrbt.fragment.test.TestPinkageFragment;
import com.elvoza.jrbt.util.BActivity;
import com.elvoza.jrbt.view.CustomViewPager;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.e_pinkagetext)
public class PinkageTextActivity extends BActivity {
    public CustomViewPager viewPager;

    public int pageIndex;                                           //当前界面

    @Override
    public void initViews() {
        //状态栏使用深色字体
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        viewPager = findViewById(R.id.page_pinkage);

        List<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(TestPinkageFragment.newInstance(1));
        fragmentList.add(TestPinkageFragment.newInstance(2));

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 99: a result of 99 on request code 99 finishes this screen, while
        // RESULT_OK on request code 99 leaves it open.
        if (requestCode == 99 && resultCode == 99) {
            finish();
        }
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void initDatas(JumpParameter data) {

    }

    @Override
    protected void onDestroy() {
        // The ImmersionBar setup made in initViews is released after super.onDestroy.
        super.onDestroy();

        //注销状态栏透明设置
        ImmersionBar.with(this).destroy();
    }
}
