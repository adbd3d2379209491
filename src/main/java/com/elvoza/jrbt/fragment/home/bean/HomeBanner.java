/*
 * Serializable bean for one banner, with a name, a picture URL, a page link and a placement
 * remark, all strings that stay null until set.
 */
package com.elvoza.jrbt.fragment.home.bean;

import java.io.Serializable;

/**
 * One banner of the home page reply. remark tells where it is shown ("2", "5", "6", ...).
 */
public class HomeBanner implements Serializable {
    /**
     * Pinned so that stored banners survive compatible changes to this class.
     */
    private static final long serialVersionUID = 4921766503180417316L;
    private String bannerName;
    private String picHref;
    /**
     * Opened on click; Banner3ClickListener shows a toast instead when it is empty.
     */
    private String pageHref;
    /**
     * Matched with String.equals against "3" and "4" in OldHandActivity's helpers, so it must
     * match exactly, with no trimming.
     */
    private String remark;

    public HomeBanner() {
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getPicHref() {
        return picHref;
    }

    public void setPicHref(String picHref) {
        this.picHref = picHref;
    }

    public String getPageHref() {
        return pageHref;
    }

    public void setPageHref(String pageHref) {
        this.pageHref = pageHref;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
