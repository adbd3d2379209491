/*
 * Bean mirroring the home page reply, with references only and no logic; every field stays null
 * until the parser sets it.
 */
package com.elvoza.jrbt.fragment.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of index/gethomepage: notice dialog, banners, system notices, float image and hot
 * products.
 */
public class HomeDetail {
    /**
     * Picture and link of the notice dialog.
     */
    private String noticePic;
    private String noticeUrl;
    /**
     * Banners for all places in one list; readers pick entries by each banner's remark.
     */
    private List<HomeBanner> banners;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList.
     */
    private ArrayList<HomeNotice> sysNotices;
    /**
     * Picture URL of the float image; value is the page it opens.
     */
    private String show;
    private String value;
    /**
     * Stored and returned as the same list object, not a copy.
     */
    private List<HomeProduct> hotProducts;

    public HomeDetail() {
    }

    public String getNoticePic() {
        return noticePic;
    }

    public void setNoticePic(String noticePic) {
        this.noticePic = noticePic;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public List<HomeBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<HomeBanner> banners) {
        this.banners = banners;
    }

    public ArrayList<HomeNotice> getSysNotices() {
        return sysNotices;
    }

    public void setSysNotices(ArrayList<HomeNotice> sysNotices) {
        this.sysNotices = sysNotices;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<HomeProduct> getHotProducts() {
        return hotProducts;
    }

    public void setHotProducts(List<HomeProduct> hotProducts) {
        this.hotProducts = hotProducts;
    }
}
