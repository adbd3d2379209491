/*
 * Holds the product lists and titles of one batch, with plain accessors. Three lists reuse
 * BatchVerticalProdListBean and one uses the nested BatchHorizontalProdListBean, whose fields
 * match the vertical bean except that it has no sales-count field. The whole tree is Serializable,
 * and each element type implements Serializable as well.
 */
package com.elvoza.jrbt.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 单个batch里边的商品参数
 */
public class SingleBatchProductListBean implements Serializable {

    /**
     * Fixed version id for this outer class only.
     */
    private static final long serialVersionUID = 6458231464819263765L;

    /**
     * Every list stays null until its setter runs, so callers iterating it must check for null.
     */
    private List<BatchHorizontalProdListBean> batchHorizontalProdList;
    /**
     * Titles are plain strings with no default; each is null until set.
     */
    private String batchHorizontalTitle;
    private List<BatchVerticalProdListBean> batchVerticalProdList;
    /**
     * Same element type as batchVerticalProdList and verticalProductList, so one method taking
     * List<BatchVerticalProdListBean> accepts all three.
     */
    private List<BatchVerticalProdListBean> taoBaoKeProductVOList;
    private String thirdTitle;
    private List<BatchVerticalProdListBean> verticalProductList;

    public List<BatchHorizontalProdListBean> getBatchHorizontalProdList() {
        return batchHorizontalProdList;
    }

    public String getBatchHorizontalTitle() {
        return batchHorizontalTitle;
    }

    public List<BatchVerticalProdListBean> getBatchVerticalProdList() {
        return batchVerticalProdList;
    }

    public List<BatchVerticalProdListBean> getTaoBaoKeProductVOList() {
        return taoBaoKeProductVOList;
    }

    public String getThirdTitle() {
        return thirdTitle;
    }

    public List<BatchVerticalProdListBean> getVerticalProductList() {
        return verticalProductList;
    }

    /**
     * Setters assign the given list directly, so it is shared with the caller, not copied.
     */
    public void setBatchHorizontalProdList(
            List<BatchHorizontalProdListBean> batchHorizontalProdList) {
        this.batchHorizontalProdList = batchHorizontalProdList;
    }

    public void setBatchHorizontalTitle(String batchHorizontalTitle) {
        this.batchHorizontalTitle = batchHorizontalTitle;
    }

    public void setBatchVerticalProdList(
            List<BatchVerticalProdListBean> batchVerticalProdList) {
        this.batchVerticalProdList = batchVerticalProdList;
    }

    public void setTaoBaoKeProductVOList(
            List<BatchVerticalProdListBean> taoBaoKeProductVOList) {
        this.taoBaoKeProductVOList = taoBaoKeProductVOList;
    }

    public void setThirdTitle(String thirdTitle) {
        this.thirdTitle = thirdTitle;
    }

    public void setVerticalProductList(
            List<BatchVerticalProdListBean> verticalProductList) {
        this.verticalProductList = verticalProductList;
    }

    /**
     * Declared static, so instances need no enclosing SingleBatchProductListBean.
     */
    public static class BatchHorizontalProdListBean implements Serializable {
        /**
         * Each field is a string, prices included, so arithmetic on them needs parsing first.
         */
        private String couponClickUrl;
        private String couponInfo;
        private String mainPicUrl;
        private String originPrice;
        private String prodAppShowTitle;
        /**
         * String id; compare with equals.
         */
        private String prodId;
        private String salePrice;
        public String getCouponClickUrl() {
            return couponClickUrl;
        }
        public String getCouponInfo() {
            return couponInfo;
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
        /**
         * Setters only assign, so null passes through to the matching getter.
         */
        public void setCouponClickUrl(String couponClickUrl) {
            this.couponClickUrl = couponClickUrl;
        }
        public void setCouponInfo(String couponInfo) {
            this.couponInfo = couponInfo;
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
}
