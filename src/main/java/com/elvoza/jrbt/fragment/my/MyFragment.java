/*
 * Builds the account page: menu rows, a pull-to-refresh layout and a banner carousel. User info
 * and banners load each time the fragment becomes visible and again on refresh. All row clicks go
 * through one handler, which sends signed-out users to login and otherwise opens a screen or a web
 * page for that row. The banners list is shared with BannerCallback, which fills it, and with
 * BannerHolder, whose pages attach BannerClickListener. setEvents relies on initViews having
 * looked up every row first, or it throws NullPointerException.
 */
package com.elvoza.jrbt.fragment.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.cjj.MaterialRefreshLayout;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.activity.LoginActivity;
import com.elvoza.jrbt.activity.MyBorrowMoneyActivity;
import com.elvoza.jrbt.activity.TestApplyForLimitActivity;
import com.elvoza.jrbt.fragment.home.bean.HomeBanner;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BFragment;
import com.elvoza.jrbt.util.SpUtils;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_mine)
public class MyFragment extends BFragment implements View.OnClickListener {

    /**
     * Read from the Login key in SpUtils by initDatas, and false until that has run. onClick uses
     * it to choose between the login screen and the row's own action.
     */
    private boolean loggedIn;

    private MaterialRefreshLayout refreshLayout;
    private TextView phoneText;
    private ImageView avatarImage;
    private RelativeLayout applyLimitRow,inviteRow,couponRow,qaRow,aboutUsRow,settingsRow,borrowRow,collectionRow;
    private ImageView backButton;
    /**
     * Package-private so BannerCallback can set its pages or hide it.
     */
    ConvenientBanner banner;

    @Override
    public void setEvents() {
        applyLimitRow.setOnClickListener(this);
        inviteRow.setOnClickListener(this);
        couponRow.setOnClickListener(this);
        qaRow.setOnClickListener(this);
        aboutUsRow.setOnClickListener(this);
        settingsRow.setOnClickListener(this);
        collectionRow.setOnClickListener(this);
        borrowRow.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Pull-to-refresh goes through RefreshListener, which waits 500 ms and then reloads user
        // info and banners.
        refreshLayout.setMaterialRefreshListener(new RefreshListener(this));
    }

    @Override
    public void initViews() {
        this.banner = (ConvenientBanner) findViewById(R.id.bannerMine);
        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.mine_refresh);
        phoneText = (TextView) findViewById(R.id.mine_phone);
        avatarImage = (ImageView) findViewById(R.id.avatar);
        applyLimitRow = (RelativeLayout) findViewById(R.id.applyLimit);
        inviteRow = (RelativeLayout) findViewById(R.id.invite);
        couponRow = (RelativeLayout) findViewById(R.id.coupons);
        qaRow = (RelativeLayout) findViewById(R.id.qa);
        aboutUsRow = (RelativeLayout) findViewById(R.id.aboutUs);
        settingsRow = (RelativeLayout) findViewById(R.id.settings);
        borrowRow = (RelativeLayout) findViewById(R.id.borrow);
        collectionRow = (RelativeLayout) findViewById(R.id.collections);
        backButton = (ImageView) findViewById(R.id.backBtn);
        banner.setPageIndicator(new int[]{R.drawable.pageindicator, R.drawable.pageindicatior2});
        banner.setDividerPadding(6);
        setLifeCircleListener(new FragmentLifeCircleListener(this));
    }

    @Override
    public void showLogin(){
        try {
            // A null user throws inside the try and is only printed. An empty phone skips the
            // block. Either way the header keeps its previous text, avatar and visibility.
            if (!isNull(user.getPhone())) {
                phoneText.setText(user.getPhone());
                avatarImage.setImageResource(R.mipmap.mine_ic_authoritative_authentication);
                phoneText.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads whenever the fragment becomes visible again, so switching back refreshes user
        // info, banners and the login flag.
        if(!hidden){
            initDatas();
        }
    }

    /**
     * Cleared and refilled only by BannerCallback; BannerHolder pages show its entries.
     */
    List<HomeBanner> banners = new ArrayList<>();

    @Override
    public void initDatas() {
        getUserInfo();
        loadBanners();
        // loadBanners only starts a request, so loggedIn comes straight from storage rather than
        // from any server reply.
        loggedIn = SpUtils.hasKey("Login");
    }

    @Override
    public void onClick(View v) {
        // While signed out, every row, the back button included, opens login with request code
        // 2000. onActivityResult reacts only to request 99, so loggedIn updates on the next
        // initDatas.
        if(!loggedIn){
            startActivityForResult(new Intent(me, LoginActivity.class), 2000);
            return;
        }
        switch (v.getId()) {
            case R.id.applyLimit:
                Intent intent = new Intent(me,TestApplyForLimitActivity.class);
                intent.putExtra("entrance","MyEntrance");
                // Request code 99 pairs with onActivityResult, which finishes the host activity
                // when this screen returns result code 99.
                startActivityForResult(intent, 99);
                break;
            case R.id.invite:
                intentUrl(getString(R.string.title_my_invite), "https://admin.service.example/h5/user/go2invite4app");
                break;
            case R.id.qa:
                intentUrl(getString(R.string.title_qa), "https://admin.service.example/h5/user/go2qa");
                break;
            case R.id.aboutUs:
                intentUrl(getString(R.string.title_about_us), "https://admin.service.example/h5/user/go2aboutus");
                break;
            case R.id.settings:
                try {
                    // Settings open only when the cached user has a phone, and the user object is
                    // passed along. A null user throws, which triggers another getUserInfo instead
                    // of navigating.
                    if (!isNull(user.getPhone())) {
                        JumpParameter bundle = new JumpParameter();
                        bundle.put("user", user);
                        jump(SettingActivity.class, bundle);
                    }
                } catch (Exception e) {
                    getUserInfo();
                }
                break;
            case R.id.backBtn:
                // Finishes the host activity, which closes the whole page and not just this
                // fragment.
                me.finish();
                break;
            case R.id.borrow:
                jump(MyBorrowMoneyActivity.class);
                break;
            case R.id.collections:
                intentUrl("", "http://h5.service.example/aaa/taobao.html#/myCollection");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == 99){
            me.finish();
        }
    }

    /**
     * Page holder for the carousel. createView makes one ImageView per page. UpdateUI loads the
     * banner's picture into it with Glide and attaches a BannerClickListener for that entry. The
     * fragment field gives the listener access to the outer instance.
     */
    class BannerHolder implements CBPageAdapter.Holder<HomeBanner>{
        final MyFragment fragment = MyFragment.this;
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, HomeBanner data) {
            Glide.with(context).load(data.getPicHref()).into(imageView);
            imageView.setOnClickListener(new BannerClickListener(this,data));
        }
    }

    /**
     * Package-private so RefreshRunnable can call it. The GET reply is handled asynchronously by
     * BannerCallback, with the host activity as context.
     */
    final void loadBanners() {
        String postUrl = "https://api.service.example:1443/api/index/gethomepagebanners";
        OkGo.<JddResponse<List<HomeBanner>>>get(postUrl).execute(new BannerCallback(this,me));
    }

}
