/*
 * Builds one label page of the mall: an auto-playing banner, four shortcut slots, and a two-tab
 * pager of ShoppingChildContentFragment product lists under a pull-to-refresh layout.
 * loadUpperData fetches the page data, first from the cache for this key and then from the
 * network, and UpperDataCallback fills the banner and slots and posts the product groups into this
 * fragment's TaoBaoViewModel, which the children observe. The title argument is sent as firstTitle
 * and passed on to both children and to the details screen.
 */
package com.elvoza.jrbt.fragment.shopping;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.activity.taobao.TaoBaoDetailsContentActivity;
import com.elvoza.jrbt.adapter.MyFragmentPagerAdapter;
import com.elvoza.jrbt.entity.TaoBaoAllEntity;
import com.elvoza.jrbt.model.TaoBaoViewModel;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BFragment;
import com.elvoza.jrbt.view.CustomViewPager;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Layout(R.layout.fragment_shopping_content_view)
public class ShoppingContentFragment extends BFragment {
    @SuppressLint("StaticFieldLeak")
    private static ShoppingContentFragment instance;
    private String title;
    XBanner banner;
    /**
     * Label position from the "key" argument; it names the cache entry and is posted to the view
     * model.
     */
    public int key;
    private MagicIndicator indicator;
    CustomViewPager viewPager;

    private TextView titleView1;
    private ImageView imageView1;
    private TextView titleView2;
    private ImageView imageView2;
    private TextView titleView3;
    private ImageView imageView3;
    private TextView titleView4;
    private ImageView imageView4;
    /**
     * Both lists are kept in slot order 1 to 4, so UpperDataCallback's index 0 fills the first
     * slot.
     */
    List<TextView> titleViews = new ArrayList<>();
    List<ImageView> imageViews = new ArrayList<>();
    /**
     * Order matches the child fragments' tab indexes 0 and 1 and
     * ShoppingChildContentFragment.getSecondTitle.
     */
    String[] tabNames = {"精选新品", "今日上新"};
    /**
     * Lets UpperDataCallback apply only the first cached response; it stays false afterwards.
     */
    boolean cacheFirst = true;

    private SwipeRefreshLayout refreshLayout;
    private AppBarLayout appBarLayout;

    TaoBaoViewModel viewModel;

    @Override
    public void initDatas() {
        loadUpperData();
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title", "");
            key = bundle.getInt("key", 0);
        }
        banner = findViewById(R.id.banner_shopping);
        viewPager = findViewById(R.id.pager_shopping);
        titleView1 = findViewById(R.id.tv_title_1);
        imageView1 = findViewById(R.id.shopping_item_icon_1);
        titleView2 = findViewById(R.id.tv_title_2);
        imageView2 = findViewById(R.id.shopping_item_icon_2);
        titleView3 = findViewById(R.id.tv_title_3);
        imageView3 = findViewById(R.id.shopping_item_icon_3);
        titleView4 = findViewById(R.id.tv_title_4);
        imageView4 = findViewById(R.id.shopping_item_icon_4);
        refreshLayout = findViewById(R.id.shopping_content_refresh);
        appBarLayout = findViewById(R.id.taobao_appBar);
        titleViews.add(titleView1);
        titleViews.add(titleView2);
        titleViews.add(titleView3);
        titleViews.add(titleView4);

        imageViews.add(imageView1);
        imageViews.add(imageView2);
        imageViews.add(imageView3);
        imageViews.add(imageView4);

        // Each banner cell loads its entry's picture with Glide; the entries come from
        // UpperDataCallback's setBannerData.
        banner.loadImage((xBanner, model, view, i) -> {
            Glide.with(me).load(((TaoBaoAllEntity.BannerVOSBean) model).getPicUrl()).into(((ImageView) view));
        });

        // banner 事件处理
        banner.setOnItemClickListener(new BannerItemClickListener(this));


        indicator = findViewById(R.id.indicator_shopping);
        List<Fragment> fragments = new ArrayList<>();
        // Child indexes 0 and 1 line up with tabNames positions, and both children get this page's
        // title as their firstTitle.
        fragments.add(ShoppingChildContentFragment.newInstance(0, title));
        fragments.add(ShoppingChildContentFragment.newInstance(1, title));

        viewPager.setScanScroll(false);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));

        initNavigator();

        // The spinner scales in, moving from 20 px above the top to 100 px below it.
        refreshLayout.setProgressViewOffset(true, -20, 100);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setColorSchemeResources(R.color.primary_color,
                R.color.primary_color,
                R.color.primary_color);

        refreshLayout.setOnRefreshListener(() -> {
            // After 800 ms the data is re-requested and the spinner hidden at once, without
            // waiting for the reply.
            refreshLayout.postDelayed(() -> {
                loadUpperData();
                refreshLayout.setRefreshing(false);
            }, 800);
        });
        //设置滑动的监听
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                //只有AppBarLayout完全展开时才允许下拉刷新
                if (i >= 0) {
                    // The offset is 0 when the bar is fully open and goes negative as it
                    // collapses, so for example -120 takes the else branch.
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void setEvents() {
        // Tapping the first shortcut opens the details screen with three titles: this page's
        // label, the name of the tab now selected (pager position 0 or 1 indexes tabNames), and
        // the slot's current text as filled by UpperDataCallback.
        imageView1.setOnClickListener(v -> {
            JumpParameter jumpParameter = new JumpParameter();
            jumpParameter.put("firstTitle", title);
            int position = viewPager.getCurrentItem();
            jumpParameter.put("secondTitle", tabNames[position]);
            jumpParameter.put("thirdTitle", titleView1.getText());
            jump(TaoBaoDetailsContentActivity.class, jumpParameter);
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One TaoBaoViewModel per label page: its child fragments look it up through their parent,
        // which is how the list posted by UpperDataCallback reaches them. UpperDataCallback also
        // needs this field set before its response arrives.
        viewModel = ViewModelProviders.of(this).get(TaoBaoViewModel.class);
        Log.d("TAGG", key + "");
        // postValue hands the label position to the view model's observers on the main thread.
        viewModel.key.postValue(key);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-play runs from onResume until onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    private void loadUpperData() {
        // With FIRST_CACHE_THEN_REQUEST a stored reply is delivered through onCacheSuccess before
        // the network one; the cache key separates pages, so key 3 uses "taobao3".
        OkGo.<JddResponse<TaoBaoAllEntity>>post("https://api.shop.example:1443/jrbt-api/taobaoke/mall/get_upperdata")
                .params("firstTitle", title)
                .cacheKey("taobao" + key)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new UpperDataCallback(this, me));
    }

    private void initNavigator() {
        indicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(me);
        // Adjust mode spreads the two titles over the indicator's width; follow-touch makes the
        // indicator track finger drags.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setFollowTouch(true);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new TabTitleAdapter(this));
        indicator.setNavigator(commonNavigator);
        // Binding ties page scrolls and selection to the indicator.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    public static ShoppingContentFragment newInstance(int key, String title) {
        // The arguments carry key and title, which initViews reads back.
        instance = new ShoppingContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", key);
        bundle.putString("title", title);
        instance.setArguments(bundle);
        return instance;
    }


}
