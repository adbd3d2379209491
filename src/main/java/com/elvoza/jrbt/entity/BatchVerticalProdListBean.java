/*
 * Holds one product card's data: id, title, picture url, prices, coupon text and click url, plus a
 * sales count for display, all as strings with plain accessors.
 */
package com.elvoza.jrbt.entity;

import java.io.Serializable;

public class BatchVerticalProdListBean implements Serializable{
    /**
     * Fixed version id, so serialized instances stay readable while the fields remain compatible.
     */
    private static final long serialVersionUID = -3249457211527680119L;
    private String couponClickUrl;
    private String couponInfo;
    /**
     * Kept as a string like every other field, so no number formatting happens here.
     */
    private String day30SaleCountShow;
    private String mainPicUrl;
    /**
     * Both prices are strings; comparing them or computing a discount needs parsing first.
     */
    private String originPrice;
    private String prodAppShowTitle;
    /**
     * The id is a string, so equality checks must use equals rather than ==.
     */
    private String prodId;
    private String salePrice;
    public String getCouponClickUrl() {
        return couponClickUrl;
    }
    public String getCouponInfo() {
        return couponInfo;
    }
    public String getDay30SaleCountShow() {
        return day30SaleCountShow;
    }
    public String getMainPicUrl() {
        return mainPicUrl;
    }
    public String getOriginPrice() {
        return originPrice;
    }
    public String getProdAppShowTitle() {
        return prodAppShowTitle;
    }
    public String getProdId() {
        return prodId;
    }
    public String getSalePrice() {
        return salePrice;
    }
    public void setCouponClickUrl(String couponClickUrl) {
        this.couponClickUrl = couponClickUrl;
    }
    public void setCouponInfo(String couponInfo) {
        this.couponInfo = couponInfo;
    }
    public void setDay30SaleCountShow(String day30SaleCountShow) {
        this.day30SaleCountShow = day30SaleCountShow;
    }
    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }
    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }
    public void setProdAppShowTitle(String prodAppShowTitle) {
        this.prodAppShowTitle = prodAppShowTitle;
    }
    public void setProdId(String prodId) {
        this.prodId = prodId;
    }
    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }
    
    
}
