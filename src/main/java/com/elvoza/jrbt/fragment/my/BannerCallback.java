/*
 * Handles the reply to MyFragment.loadBanners. It refills the fragment's shared banners list with
 * the entries whose remark is "5" and hands them to the ConvenientBanner. When none match, it
 * hides the banner view.
 */
package com.elvoza.jrbt.fragment.my;

import android.app.Activity;
import android.view.View;

import com.elvoza.jrbt.fragment.home.bean.HomeBanner;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

class BannerCallback extends JsonCallback<JddResponse<List<HomeBanner>>> {
    final MyFragment fragment;

    BannerCallback(final MyFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<JddResponse<List<HomeBanner>>> response) {
        try {
            // An absent or empty reply returns without touching the list or the view, so the pages
            // already shown stay in place.
            if (response.body().data != null && !response.body().data.isEmpty()) {
                this.fragment.banners.clear();
                // Only banners with remark "5" belong on this page
                for (HomeBanner b : response.body().data) {
                    if ("5".equals(b.getRemark()))
                        this.fragment.banners.add(b);
                }
                if (this.fragment.banners != null && !this.fragment.banners.isEmpty()) {
                    // The factory builds a fresh inner BannerHolder for each page, and each holder
                    // shows one entry of the filtered list.
                    this.fragment.banner.setPages(() -> this.fragment.new BannerHolder(), this.fragment.banners);
                } else {
                    this.fragment.banner.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception while reading the reply or updating the views is only printed.
            e.printStackTrace();
        }
    }
}
