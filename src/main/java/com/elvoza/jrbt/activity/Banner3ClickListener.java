/*
 * Click handler that looks up the first banner in OldHandActivity.banners whose remark matches its
 * own. If that banner has a link, it records the click and opens the page in the activity; if not,
 * it shows a not-yet-open toast. Because it only reads the shared list that BannerListCallback
 * fills, the same handler object works before and after a reload.
 */
package com.elvoza.jrbt.activity;

import android.view.View;

import com.elvoza.jrbt.fragment.home.bean.HomeBanner;
import com.kongzue.baseframework.BaseActivity;

/**
 * Opens the first remark "3" banner (the left image); Banner4ClickListener the same for remark "4".
 * Does nothing until BannerListCallback has loaded one.
 */
class Banner3ClickListener implements View.OnClickListener {


    /**
     * 构造函数
     *
     * @param oldHandActivity
     */
    Banner3ClickListener(OldHandActivity oldHandActivity) {
        this(oldHandActivity, "3");
    }

    /**
     * Shared constructor; Banner4ClickListener passes "4" here.
     */
    Banner3ClickListener(OldHandActivity oldHandActivity, String remark) {
        this.activity = oldHandActivity;
        this.remark = remark;
    }

    final OldHandActivity activity;
    private final String remark;

    @Override
    public void onClick(View v) {
        // Scans in list order and returns on the first match, so later banners with the same
        // remark are never opened; calling equals on remark copes with a banner whose remark is
        // null.
        for (HomeBanner banner : activity.banners) {
            if (remark.equals(banner.getRemark())) {
                String pageHref = banner.getPageHref();
                if (!BaseActivity.isNull(pageHref)) {
                    // The click is recorded before the page opens, using the name and link of the
                    // same banner.
                    activity.recordClick(banner.getBannerName(), pageHref);
                    activity.openWebPage(banner.getBannerName(), pageHref);
                } else {
                    activity.toast("该活动还未开放，敬请期待");
                }
                return;
            }
        }
    }
}
