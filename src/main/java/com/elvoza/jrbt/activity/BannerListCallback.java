/*
 * Handles the banner list reply for OldHandActivity. It rebuilds the activity's shared banners
 * list with only remark "3" and "4" entries, then loads the first of each into the left and right
 * images. The click listeners read that same filtered list, so the images and the clicks always
 * come from one set.
 */
package com.elvoza.jrbt.activity;

import android.app.Activity;

import com.elvoza.jrbt.fragment.home.bean.HomeBanner;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

class BannerListCallback extends JsonCallback<JddResponse<List<HomeBanner>>> {


    /**
     * 构造函数
     *
     * @param oldHandActivity
     * @param activity
     */
    BannerListCallback(OldHandActivity oldHandActivity, Activity activity) {
        // The plain Activity goes to JsonCallback; the OldHandActivity is kept for its fields.
        super(activity);
        this.activity = oldHandActivity;
    }

    final OldHandActivity activity;

    @Override
    public void onSuccess(Response<JddResponse<List<HomeBanner>>> response) {
        try {
            // A null or empty data list leaves the previous banners and images untouched; the list
            // is cleared only when new data arrived.
            if (response.body().data != null && !response.body().data.isEmpty()) {
                activity.banners.clear();
                HomeBanner left = null;
                HomeBanner right = null;
                // Only banners with remark "3" (left image) and "4" (right image) belong on this
                // page; the first of each is shown
                for (HomeBanner b : response.body().data) {
                    if ("3".equals(b.getRemark())) {
                        activity.banners.add(b);
                        if (left == null)
                            left = b;
                    } else if ("4".equals(b.getRemark())) {
                        activity.banners.add(b);
                        if (right == null)
                            right = b;
                    }
                }
                // If no remark "3" banner came, the left image keeps whatever picture it had.
                if (left != null) {
                    activity.leftImage.setImageURI(left.getPicHref());
                }
                if (right != null) {
                    activity.rightImage.setImageURI(right.getPicHref());
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null body, is only printed; banners already added by the loop
            // stay in the list.
            e.printStackTrace();
        }
    }
}
