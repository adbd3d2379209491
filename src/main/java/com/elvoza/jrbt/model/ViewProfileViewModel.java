package com.elvoza.jrbt.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvoza.jrbt.fragment.home.bean.HomeNotice;

import java.util.List;

/**
 * Activity-scoped state shared by the home fragments.
 */
public class ViewProfileViewModel extends ViewModel {
    /**
     * System notices from the home page reply; HomeFragment posts them, TodayFragment shows them.
     */
    public final MutableLiveData<List<HomeNotice>> sysNotices = new MutableLiveData<>();
    /**
     * Whether HomeMainFragment shows its top bar.
     */
    public final MutableLiveData<Boolean> topBarVisible = new MutableLiveData<>();
}
