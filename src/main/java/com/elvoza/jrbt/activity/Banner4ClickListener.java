package com.elvoza.jrbt.activity;

import android.view.View;

import com.elvoza.jrbt.fragment.home.bean.HomeBanner;
import com.kongzue.baseframework.BaseActivity;

/**
 * Opens the first remark "4" banner (the right image). Does nothing until BannerListCallback has
 * loaded one.
 */
class Banner4ClickListener implements View.OnClickListener {


    /**
     * 构造函数
     *
     * @param oldHandActivity
     */
    Banner4ClickListener(OldHandActivity oldHandActivity) {
        this.activity = oldHandActivity;
    }

    final OldHandActivity activity;

    @Override
    public void onClick(View v) {
        for (HomeBanner banner : activity.banners) {
            if ("4".equals(banner.getRemark())) {
                String pageHref = banner.getPageHref();
                if (!BaseActivity.f(pageHref)) {
                    activity.recordClick(banner.getBannerName(), pageHref);
                    activity.openWebPage(banner.getBannerName(), pageHref);
                } else {
                    activity.b((Object) "该活动还未开放，敬请期待");
                }
                return;
            }
        }
    }
}
