/*
 * Click handler for one banner page. When the banner has a page link, it records the banner name
 * and link through setSellingPoints and then opens the link with intentUrl. Otherwise it shows a
 * not-yet-open toast.
 */
package com.elvoza.jrbt.fragment.my;

import android.view.View;

import com.elvoza.jrbt.fragment.home.bean.HomeBanner;

class BannerClickListener implements View.OnClickListener {
    final MyFragment.BannerHolder holder;
    final HomeBanner banner;

    BannerClickListener(MyFragment.BannerHolder bannerHolder, HomeBanner banner) {
        this.holder = bannerHolder;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        String pageHref = banner.getPageHref();
        if (!holder.fragment.isNull(pageHref)) {
            holder.fragment.setSellingPoints(banner.getBannerName(), pageHref);
            holder.fragment.intentUrl(banner.getBannerName(), pageHref);
        } else {
            holder.fragment.toast("该活动还未开放，敬请期待");
        }
    }
}
