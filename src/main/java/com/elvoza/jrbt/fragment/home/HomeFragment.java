/*
 * Home tab screen. initViews binds views and adapters and starts a CarouselThread, whose code-199
 * messages go to carouselHandler; initDatas then starts three OkGo requests whose callbacks get
 * this fragment and the activity. handleHomeDetail applies the home-page model to banners, promo
 * image, notice carousel, float image and hot products. noticeTexts, noticeIndex and running are
 * state shared with the carousel thread and handler. dialogPending, visible and noticePic make the
 * notice dialog a one-shot that fires when both the data and visibility are present, whichever
 * arrives last.
 */
package com.elvoza.jrbt.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cjj.MaterialRefreshLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.adapter.HomePinkAgeAdapter;
import com.elvoza.jrbt.adapter.CommonAdapter;
import com.elvoza.jrbt.constant.jsonbean.AllBorrowing;
import com.elvoza.jrbt.dialog.MyDialogFragment;
import com.elvoza.jrbt.entity.ArticleEntity;
import com.elvoza.jrbt.fragment.home.bean.HomeBanner;
import com.elvoza.jrbt.fragment.home.bean.HomeDetail;
import com.elvoza.jrbt.fragment.home.bean.HomeMenus;
import com.elvoza.jrbt.fragment.home.bean.HomeNotice;
import com.elvoza.jrbt.listener.NoDoubleClickUtils;
import com.elvoza.jrbt.model.ViewProfileViewModel;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BFragment;
import com.elvoza.jrbt.view.AutoVerticalScrollTextView;
import com.elvoza.jrbt.view.MyListview;
import com.kongzue.baseframework.interfaces.Layout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_home)
public class HomeFragment extends BFragment implements View.OnClickListener {
    /**
     * Obtained in onActivityCreated; handleHomeDetail posts the system notices to it, so it must
     * exist before a home-page response is handled.
     */
    private ViewProfileViewModel viewModel;
    private MaterialRefreshLayout refreshLayout;
    private ImageView promoImage, floatImage;
    private SimpleDraweeView bannerImage;
    private RelativeLayout actionLayout;
    private LinearLayout noticeLayout, menuLayout;
    /**
     * floatUrl starts as "", while noticeUrl and noticePic start null; a null noticePic counts as
     * empty, so no dialog can show before a response sets it.
     */
    private String noticeUrl, noticePic, floatUrl = "";
    /**
     * Read by the activity-area click, which returns without doing anything while actionTitle is
     * null or empty.
     */
    String actionTitle, actionUrl;
    private TextView rankTextView;
    private ArrayList<HomeMenus> menus;
    private ArrayList<HomeBanner> banners;
    private ArrayList<HomeNotice> sysNotices;
    private CommonAdapter hotAdapter;

    /**
     * Carousel texts, starting with two placeholder entries; handleHomeDetail replaces the array,
     * and CarouselHandler reads it with noticeIndex modulo its length.
     */
    String[] noticeTexts = {"亲，更多公告就在路上了，等下呗", "亲，更多公告就在路上了，等下呗"};
    /**
     * Loop flag for CarouselThread; onDestroy clears it so the loop ends after its current
     * 3-second sleep.
     */
    boolean running = true;
    /**
     * Only its remainder modulo noticeTexts.length is used to pick a text.
     */
    int noticeIndex = 0;
    /**
     * Receives what=199 messages from CarouselThread and one immediate message from
     * handleHomeDetail after new notices arrive.
     */
    @SuppressLint("HandlerLeak")
    Handler carouselHandler = new CarouselHandler(this);

    LinearLayout sysNoticeLayout;
    ImageView iconImage;
    TextView titleText, subtitleText;
    AutoVerticalScrollTextView noticeTextView;
    CommonAdapter officialAdapter;
    HomePinkAgeAdapter gridAdapter;
    MyListview officialList;

    List<ArticleEntity> articles = new ArrayList<>();
    /**
     * One-shot flag: setUserVisibleHint and handleHomeDetail each clear it before showing the
     * notice dialog, so the dialog appears at most once.
     */
    private boolean dialogPending = true;
    /**
     * Starts true, so a response that arrives before any visibility hint can already show the
     * dialog.
     */
    private boolean visible = true;
    /**
     * Name and link of the first banner with remark "6" and a picture; while bannerPageHref is
     * empty, a tap on the promo image does nothing.
     */
    private String bannerName = "";
    private String bannerPageHref = "";

    /**
     * Binds views, then sets up the two-column product grid, the notice carousel and the two list
     * adapters. The carousel thread starts here, so it runs from view setup until onDestroy clears
     * running.
     */
    @Override
    public void initViews() {
        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.home_refresh);
        promoImage = (ImageView) findViewById(R.id.iv_main);
        menuLayout = (LinearLayout) findViewById(R.id.ll_home_menu);
        noticeTextView = (AutoVerticalScrollTextView) findViewById(R.id.header_tv_notice);
        sysNoticeLayout = (LinearLayout) findViewById(R.id.ll_home_syn);
        RecyclerView productGrid = (RecyclerView) findViewById(R.id.home_product_grid);
        iconImage = (ImageView) findViewById(R.id.openface_icon);
        titleText = (TextView) findViewById(R.id.openface_name);
        subtitleText = (TextView) findViewById(R.id.openface_notice);
        actionLayout = (RelativeLayout) findViewById(R.id.rl_main_activity);
        noticeLayout = (LinearLayout) findViewById(R.id.rl_main_notice);
        MyListview hotList = (MyListview) findViewById(R.id.home_hot_product_list);
        rankTextView = (TextView) findViewById(R.id.polularity_rank);
        bannerImage = (SimpleDraweeView) findViewById(R.id.iv_main_standby);
        officialList = (MyListview) findViewById(R.id.home_official_info_list);
        floatImage = (ImageView) findViewById(R.id.iv_float);

        banners = new ArrayList<>();
        menus = new ArrayList<>();
        sysNotices = new ArrayList<>();

        gridAdapter = new HomePinkAgeAdapter(R.layout.item_pink_product);
        // With nested scrolling off, the grid moves with the surrounding page instead of scrolling
        // on its own.
        productGrid.setNestedScrollingEnabled(false);
        productGrid.setLayoutManager(new GridLayoutManager(me, 2, GridLayoutManager.VERTICAL,false));
        productGrid.setAdapter(gridAdapter);

        // The empty check comes before indexing by position; the item's name and H5 link are
        // recorded first and then opened.
        gridAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!gridAdapter.getData().isEmpty())  {
                setSellingPoints(gridAdapter.getData().get(position).getName(), gridAdapter.getData().get(position).getH5Href());
                intentUrl(gridAdapter.getData().get(position).getName(), gridAdapter.getData().get(position).getH5Href());
            }
        });

        // Shows the first placeholder before any data arrives or the carousel ticks.
        noticeTextView.setText(noticeTexts[0]);
        // Each tick from this thread sends what=199 to carouselHandler every 3 seconds while
        // running is true.
        new CarouselThread(this).start();

        // Both list adapters get this fragment and the activity; ArticleClickListener reaches back
        // through the adapter's fragment field to record clicks and jump.
        officialAdapter = new HomeArticleAdapter(this, me, R.layout.item_home_article);
        officialList.setAdapter(officialAdapter);

        hotAdapter = new HomeProductAdapter(this, me, R.layout.item_home_borrowing);
        hotList.setAdapter(hotAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to me rather than to this fragment, so HomeMainFragment, which asks for the same
        // class from the same scope, shares the instance.
        viewModel = ViewModelProviders.of(me).get(ViewProfileViewModel.class);
    }

    /**
     * Each branch records the tap with setSellingPoints before navigating; the switch runs only
     * when NoDoubleClickUtils.isDoubleClick() returns true.
     */
    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            switch (v.getId()) {
                case R.id.rl_main_activity:
                    if (TextUtils.isEmpty(actionTitle)) return;
                    setSellingPoints(actionTitle, actionUrl);
                    intentUrl(actionTitle, actionUrl);
                    break;
                case R.id.iv_main_standby:
                    // Only the first kept banner is used; handleHomeDetail keeps at most one, the
                    // first with remark "2".
                    if (banners != null && !banners.isEmpty()) {
                        String url = banners.get(0).getPageHref();
                        // When isNull reports the link, a toast is shown instead of navigating.
                        if (isNull(url)) {
                            toast("该活动还未开放，敬请期待");
                        } else {
                            setSellingPoints(banners.get(0).getBannerName(), url);
                            intentUrl(banners.get(0).getBannerName(), url);
                        }
                    }
                    break;
                case R.id.polularity_rank:
                    setSellingPoints("放款率TOP榜单", "");
                    // Opens HomeListActivity with the key "isHotRecommend", which that activity
                    // sends as a request parameter with the value 1.
                    startProductList(me.getString(R.string.polularity_ranking), "isHotRecommend");
                    break;
                case R.id.iv_main:
                    if (!TextUtils.isEmpty(bannerPageHref)) {
                        setSellingPoints(bannerName, bannerPageHref);
                        intentUrl(bannerName, bannerPageHref);
                    }
                    break;
                case R.id.iv_float:
                    setSellingPoints("浮动窗", floatUrl);
                    // The float-window link opens under the app-name string taken from the bar
                    // library's resources.
                    intentUrl(getString(com.gyf.barlibrary.R.string.app_name), floatUrl);
                    break;
            }
        }
    }

    @Override
    public void initDatas() {
        // The three requests are independent, and their responses can arrive in any order.
        loadOfficialProducts();
        loadHomePage();
        loadArticles();
    }

    @Override
    public void setEvents() {
        menuLayout.setOnClickListener(this);
        // Pull-to-refresh goes to HomeRefreshListener, which receives this fragment; every other
        // listener set here routes to onClick.
        refreshLayout.setMaterialRefreshListener(new HomeRefreshListener(this));
        rankTextView.setOnClickListener(this);
        bannerImage.setOnClickListener(this);
        promoImage.setOnClickListener(this);
        floatImage.setOnClickListener(this);
        actionLayout.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued carousel messages are dropped so they do not update views after destroy; clearing
        // running then lets the thread's loop end.
        carouselHandler.removeCallbacksAndMessages(null);
        if (menus != null) {
            menus.clear();
            menus = null;
        }
        running = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        if (dialogPending && visible && !TextUtils.isEmpty(noticePic)) {
            dialogPending = false;
            showNoticeDialog(noticePic, noticeUrl);
        }
    }

    final void loadHomePage() {
        // GET of the home-page model; HomeDetailCallback holds this fragment and the activity.
        OkGo.<JddResponse<HomeDetail>>get("https://web.app.example:1443/app-api/index/gethomepage").execute(new HomeDetailCallback(this, me));
    }

    final void loadOfficialProducts() {
        // POST with no parameters; BorrowingListCallback holds this fragment and the activity.
        OkGo.<JddResponse<List<AllBorrowing.ListBean>>>post("https://web.app.example:1443/app-api/product/get_official_product").execute(new BorrowingListCallback(this, me));
    }

    final void loadArticles() {
        OkGo.<JddResponse<List<ArticleEntity>>>get("https://web.app.example:1443/app-api/index/gethomepagearticles").execute(new ArticleListCallback(this, me));
    }

    /**
     * Builds a dialog showing picUrl; its callback records url and opens it with an empty title,
     * and does nothing when url is empty.
     */
    private void showNoticeDialog(String picUrl, String url) {
        MyDialogFragment.DialogOptions o = new MyDialogFragment.DialogOptions();
        o.setUrl(picUrl);
        o.setCallback(() -> {
            if (!TextUtils.isEmpty(url)) {
                setSellingPoints("弹窗", url);
                intentUrl("", url);
            }
        });
        MyDialogFragment.newInstance(o).showSafely(me.getSupportFragmentManager());
    }

    /**
     * Applies a home-page response in order: notice dialog, banner, promo image, system notices
     * and carousel, float image, hot products. Any exception, such as a null body or a null list,
     * is caught and printed, and the steps after it are skipped.
     */
    final void handleHomeDetail(Response<JddResponse<HomeDetail>> response) {
        try {
            noticePic = response.body().data.getNoticePic();
            noticeUrl = response.body().data.getNoticeUrl();
            if (dialogPending && visible && !TextUtils.isEmpty(noticePic)) {
                dialogPending = false;
                showNoticeDialog(noticePic, noticeUrl);
            }
            // Keeps only the first banner whose remark is "2"; with remarks ["6", "2", "2"], only
            // the second entry is kept.
            this.banners.clear();
            for (HomeBanner bannerOne : response.body().data.getBanners()) {
                if ("2".equals(bannerOne.getRemark())) {
                    banners.add(bannerOne);
                    break;
                }
            }
            // A separate pass: the first banner with remark "6" and a non-empty picture sets the
            // promo image and its click target, and when none match the earlier values stay.
            for (HomeBanner bannerTwo : response.body().data.getBanners()) {
                if ("6".equals(bannerTwo.getRemark()) && !TextUtils.isEmpty(bannerTwo.getPicHref())) {
                    bannerName = bannerTwo.getBannerName();
                    bannerPageHref = bannerTwo.getPageHref();
                    Glide.with(me).load(bannerTwo.getPicHref()).into(promoImage);
                    break;
                }
            }
            if (banners.size() > 0) {
                // When no banner was kept, the view keeps whatever image it had before.
                bannerImage.setImageURI(Uri.parse(banners.get(0).getPicHref()));
            }
            this.sysNotices = response.body().data.getSysNotices();
            // postValue hands the list to the view model's observers on the main thread.
            viewModel.sysNotices.postValue(sysNotices);
            if (!sysNotices.isEmpty()) {
                // the carousel always gets at least two entries
                noticeTexts = new String[Math.max(2, sysNotices.size())];
                // One notice "A" gives ["A", "A"], so the carousel still alternates; three notices
                // fill three slots in order.
                if (sysNotices.size() == 1) {
                    noticeTexts[0] = sysNotices.get(0).getTitle();
                    noticeTexts[1] = sysNotices.get(0).getTitle();
                } else {
                    for (int i = 0; i < sysNotices.size(); i ++) {
                        noticeTexts[i] = sysNotices.get(i).getTitle();
                    }
                }
                noticeTextView.setText(noticeTexts[0]);
                // An immediate tick, so the carousel moves without waiting up to 3 seconds for the
                // thread's next message.
                carouselHandler.sendEmptyMessage(199);
            }
            // Hidden by default; shown only when getShow is non-null, with floatUrl taken from
            // getValue and the image loaded from getShow.
            floatImage.setVisibility(View.GONE);
            if (!isNull(response.body().data.getShow())) {
                floatImage.setVisibility(View.VISIBLE);
                floatUrl = response.body().data.getValue();
                Glide.with(me).load(response.body().data.getShow()).into(floatImage);
            }

            List hotProducts = response.body().data.getHotProducts();
            // An empty list leaves the previously shown hot products in place.
            if (hotProducts.size() > 0) {
                hotAdapter.setmDatas(hotProducts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The title goes under "name" and the request key under "value"; HomeListActivity reads them
     * for its title bar and its request parameter.
     */
    private void startProductList(String title, String key) {
        Intent i = new Intent(me, HomeListActivity.class);
        i.putExtra("name", title);
        i.putExtra("value", key);
        startActivity(i);
    }

}
