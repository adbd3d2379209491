/*
 * Displays one article passed in under the key article and loads a banner list for the two images
 * below it. initDatas fills the text views and reports the view to the server only when an article
 * is present. setEvents starts the banner request, whose response goes to BannerListCallback, and
 * image clicks go to two listeners in this package.
 */
package com.elvoza.jrbt.activity;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvoza.jrbt.R;
import com.elvoza.jrbt.entity.ArticleEntity;
import com.elvoza.jrbt.fragment.home.bean.HomeBanner;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.util.BActivity;
import com.elvoza.jrbt.util.FormatUtils;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.SwipeBack;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.a_old_hand)
@SwipeBack(true)
public class OldHandActivity extends BActivity {

    private TextView titleView5;
    private TextView clickCountView;
    private TextView timeView;
    private TextView articleSourceView;
    private TextView contentView;
    SimpleDraweeView leftImage;
    SimpleDraweeView rightImage;
    /**
     * Package-private, like the images and selectedBanner, so callbacks and listeners in this
     * package can read and change them.
     */
    List<HomeBanner> banners = new ArrayList<>();

    private ArticleEntity article;

    int selectedBanner = 0;

    /**
     * Needs article non-null; only called from initDatas after that check.
     */
    private void recordView() {
        // The response goes to OldHandStringCallback as plain text.
        OkGo.<String>get("https://api.app.example:1443/app-api/index/watcharticle")
                .params("articleId", article.getArticleId())
                .execute(new OldHandStringCallback(this, me));
    }

    private void loadBanners() {
        // The banner request takes no parameters; its result is a list of HomeBanner wrapped in
        // JddResponse.
        OkGo.<JddResponse<List<HomeBanner>>>get("https://api.app.example:1443/app-api/index/gethomepagebanners")
                .execute(new BannerListCallback(this, me));
    }

    @Override
    public void initViews() {
        titleView5 = findViewById(R.id.title_5);
        clickCountView = findViewById(R.id.click_count);
        timeView = findViewById(R.id.time);
        articleSourceView = findViewById(R.id.article_source);
        contentView = findViewById(R.id.article_content);
        leftImage = findViewById(R.id.banner_left_image);
        rightImage = findViewById(R.id.banner_right_image);
        initTitleBar("老司机分享");
        leftImage.setOnClickListener(new Banner3ClickListener(this));
        rightImage.setOnClickListener(new Banner4ClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setEvents() {
        loadBanners();
    }

    @Override
    public void initDatas(JumpParameter data) {
        article = (ArticleEntity) data.get("article");
        // Without an article, the text views keep their layout content and no view is recorded.
        if (article != null) {
            recordView();

            titleView5.setText(article.getArticleTitle());
            // A click count of 12 shows as 12 followed by the read-count label.
            clickCountView.setText(article.getClickCount() + "人阅读");
            timeView.setText(FormatUtils.truncateString(article.getCreateTime()));
            articleSourceView.setText("来源：" + article.getArticleSource());
            contentView.setText(article.getArticleContent());
        }
    }
}
