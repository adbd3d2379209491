/*
 * Applies a label page's upper data to ShoppingContentFragment: banner entries, up to four
 * shortcut slots, and the product groups, which it posts to the fragment's TaoBaoViewModel for the
 * child tabs.
 */
package com.elvoza.jrbt.fragment.shopping;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.elvoza.jrbt.entity.TaoBaoAllEntity;
import com.elvoza.jrbt.parse.JddResponse;
import com.elvoza.jrbt.parse.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

class UpperDataCallback extends JsonCallback<JddResponse<TaoBaoAllEntity>> {
    final ShoppingContentFragment fragment;

    UpperDataCallback(ShoppingContentFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onCacheSuccess(Response<JddResponse<TaoBaoAllEntity>> response) {
        super.onCacheSuccess(response);
        // Only the first cached reply is applied, with cacheFirst then set false; the network
        // reply arrives through onSuccess as usual.
        if (fragment.cacheFirst) {
            onSuccess(response);
            fragment.cacheFirst = false;
        }
    }

    @Override
    public void onSuccess(Response<JddResponse<TaoBaoAllEntity>> response) {
        if (response.body().data == null) return;
        List<TaoBaoAllEntity.BannerVOSBean> banners = response.body().data.getBannerVOS();
        fragment.banner.setBannerData(banners);

        List<TaoBaoAllEntity.SecondTitleMenuVOListBean> beans = response.body().data.getSecondTitleMenuVOList();
        if (beans != null && !beans.isEmpty()) {
            int index = 0;
            for (TaoBaoAllEntity.SecondTitleMenuVOListBean bean : beans) {
                // Stops after four entries because there are four slots; 6 entries fill slots 0 to
                // 3, and 2 entries leave slots 2 and 3 unchanged.
                if (index == 4) break;
                Glide.with(fragment.me)
                        .load(bean.getSecondTitlePicUrl())
                        .into(fragment.imageViews.get(index));
                fragment.titleViews.get(index).setText(bean.getSecondTitle());
                index++;
            }
        }

        List<TaoBaoAllEntity.SaleMallTbkProductListVOBean.SecondTitleToggleDataListBean> beanList =
                response.body().data.getSaleMallTbkProductListVO().getSecondTitleToggleDataList();
        if (beanList == null) return;
        // postValue delivers on the main thread, where each child binds its group on its first
        // delivery.
        fragment.viewModel.secondTitleToggleDataList.postValue(beanList);
    }
}
