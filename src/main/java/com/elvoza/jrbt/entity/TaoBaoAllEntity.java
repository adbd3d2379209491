/*
 * Serializable data tree for the mall page. The root holds a banner list, a first title, one
 * product-list block and a list of menu entries, and each nested static class describes one of
 * those parts. The product block nests two levels: a list of toggle entries, each holding a list
 * of SingleBatchProductListBean. Banner entries extend SimpleBannerInfo, so a list of them can go
 * straight to the XBanner view, which reads the image through getXBannerUrl. Every field is a
 * plain reference, null until set, and the setters store lists as given, without copying.
 */
package com.elvoza.jrbt.entity;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the mall page data: banners, a first title, the product list block and the second-level
 * menu. The fixed serialVersionUID keeps previously serialized instances readable across
 * compatible field changes; changing it makes those instances unreadable.
 */
public class TaoBaoAllEntity implements Serializable {

    private static final long serialVersionUID = -6558818828137369203L;
    /**
     * BannerVOSBean gets Serializable only through SimpleBannerInfo, so serializing a root that
     * holds banners works only if SimpleBannerInfo is Serializable.
     */
    private List<BannerVOSBean> bannerVOS;
    private String firstTitle;
    /**
     * A single block, not a list; it stays null unless set, so readers must check it before
     * reaching its toggle list.
     */
    private SaleMallTbkProductListVOBean saleMallTbkProductListVO;
    /**
     * Read with getSecondTitleMenuVOList; null until set, and never replaced by an empty list
     * here.
     */
    private List<SecondTitleMenuVOListBean> secondTitleMenuVOList;

    public List<BannerVOSBean> getBannerVOS() {
        return bannerVOS;
    }

    public String getFirstTitle() {
        return firstTitle;
    }

    public SaleMallTbkProductListVOBean getSaleMallTbkProductListVO() {
        return saleMallTbkProductListVO;
    }

    public List<SecondTitleMenuVOListBean> getSecondTitleMenuVOList() {
        return secondTitleMenuVOList;
    }

    public void setBannerVOS(List<BannerVOSBean> bannerVOS) {
        this.bannerVOS = bannerVOS;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    public void setSaleMallTbkProductListVO(SaleMallTbkProductListVOBean saleMallTbkProductListVO) {
        this.saleMallTbkProductListVO = saleMallTbkProductListVO;
    }

    public void setSecondTitleMenuVOList(List<SecondTitleMenuVOListBean> secondTitleMenuVOList) {
        this.secondTitleMenuVOList = secondTitleMenuVOList;
    }

    /**
     * getXBannerUrl returns picUrl, not clickUrl, so a banner whose picUrl was never set hands
     * null there.
     */
    public static class BannerVOSBean extends SimpleBannerInfo {

        /**
         * Kept alongside picUrl, but getXBannerUrl never reads it, so a click handler must read it
         * through getClickUrl.
         */
        private String clickUrl;
        private String picUrl;

        public String getClickUrl() {
            return clickUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        @Override
        public Object getXBannerUrl() {
            return picUrl;
        }
    }

    /**
     * Holds secondTitleToggleDataList, and each entry carries its own singleBatchProductList. Both
     * classes pin their own serialVersionUID for the same reason as the outer class.
     */
    public static class SaleMallTbkProductListVOBean implements Serializable {

        private static final long serialVersionUID = 5564264143615745111L;

        /**
         * The setter stores and the getter returns the same list object, so changes made by a
         * caller show through here.
         */
        private List<SecondTitleToggleDataListBean> secondTitleToggleDataList;

        public List<SecondTitleToggleDataListBean> getSecondTitleToggleDataList() {
            return secondTitleToggleDataList;
        }

        public void setSecondTitleToggleDataList(List<SecondTitleToggleDataListBean> secondTitleToggleDataList) {
            this.secondTitleToggleDataList = secondTitleToggleDataList;
        }

        /**
         * Static and Serializable, so it can be built and serialized without an outer instance.
         */
        public static class SecondTitleToggleDataListBean implements Serializable {

            private static final long serialVersionUID = -8800980265370825503L;
            /**
             * Serializing a non-empty list here also needs SingleBatchProductListBean to be
             * Serializable.
             */
            private List<SingleBatchProductListBean> singleBatchProductList;

            public List<SingleBatchProductListBean> getSingleBatchProductList() {
                return singleBatchProductList;
            }

            public void setSingleBatchProductList(List<SingleBatchProductListBean> singleBatchProductList) {
                this.singleBatchProductList = singleBatchProductList;
            }

        }
    }

    /**
     * Menu entry with a title, a picture URL and display text. All three are plain strings and
     * stay null until set.
     */
    public static class SecondTitleMenuVOListBean implements Serializable {

        /**
         * This class declares no serialVersionUID, so Java computes one from the class shape, and
         * any change to the class changes it.
         */
        private String secondTitle;
        private String secondTitlePicUrl;
        private String secondTitleShowContent;

        public String getSecondTitle() {
            return secondTitle;
        }

        public String getSecondTitlePicUrl() {
            return secondTitlePicUrl;
        }

        public String getSecondTitleShowContent() {
            return secondTitleShowContent;
        }

        public void setSecondTitle(String secondTitle) {
            this.secondTitle = secondTitle;
        }

        public void setSecondTitlePicUrl(String secondTitlePicUrl) {
            this.secondTitlePicUrl = secondTitlePicUrl;
        }

        public void setSecondTitleShowContent(String secondTitleShowContent) {
            this.secondTitleShowContent = secondTitleShowContent;
        }
    }
}
