package com.elvoza.jrbt.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvoza.jrbt.entity.TaoBaoAllEntity;

import java.util.List;

/**
 * State of one mall label page (ShoppingContentFragment), which its two sub-tab pages share.
 */
public class TaoBaoViewModel extends ViewModel {
    /**
     * The key of the mall page being shown.
     */
    public final MutableLiveData<Integer> key = new MutableLiveData<>();
    /**
     * Second-level product list of the mall page; ShoppingChildContentFragment binds it.
     */
    public final MutableLiveData<List<TaoBaoAllEntity.SaleMallTbkProductListVOBean.SecondTitleToggleDataListBean>> secondTitleToggleDataList = new MutableLiveData<>();
}
