/*
 * Holds one product's name, picture url, click url and money range as strings with plain
 * accessors.
 */
package com.elvoza.jrbt.entity;

/**
 * Description :推荐借款列表内部类 productVOList 实体
 */
public class ProductEntity {

    /**
     * Kept as given; nothing here validates the url.
     */
    private String applyClickUrl;
    /**
     * Both limits are strings; nothing here checks their order or format.
     */
    private String highMoney;
    private String lowMoney;
    private String productName;
    private String productPicUrl;

    public String getApplyClickUrl() {
        return applyClickUrl;
    }

    public String getHighMoney() {
        return highMoney;
    }

    public String getLowMoney() {
        return lowMoney;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPicUrl() {
        return productPicUrl;
    }

    /**
     * Setters only assign, so null is accepted and returned by the matching getter.
     */
    public void setApplyClickUrl(String applyClickUrl) {
        this.applyClickUrl = applyClickUrl;
    }

    public void setHighMoney(String highMoney) {
        this.highMoney = highMoney;
    }

    public void setLowMoney(String lowMoney) {
        this.lowMoney = lowMoney;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPicUrl(String productPicUrl) {
        this.productPicUrl = productPicUrl;
    }

}
