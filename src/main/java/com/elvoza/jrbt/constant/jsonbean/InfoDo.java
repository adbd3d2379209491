/*
 * Plain data holder that ListBean keeps as its infoDO field. It has seven int fields and one
 * String, each with a getter and a setter and no other logic.
 */
package com.elvoza.jrbt.constant.jsonbean;

public class InfoDo {
    /**
     * The int fields hold codes that are not interpreted anywhere in this class, and each reads as
     * 0 when unset.
     */
    private int academicBackground;
    private int creditCardQuota;
    private int creditCount;
    /**
     * idCardAddress is the only reference-typed field and is null when unset.
     */
    private String idCardAddress;
    private int phoneRealName;
    /**
     * Repeats the productId of the enclosing ListBean; nothing here ties the two together.
     */
    private int productId;
    private int socialInsurance;
    private int zhimaPoint;

    public int getAcademicBackground() {
        return this.academicBackground;
    }

    public int getCreditCardQuota() {
        return this.creditCardQuota;
    }

    public int getCreditCount() {
        return this.creditCount;
    }

    public String getIdCardAddress() {
        return this.idCardAddress;
    }

    public int getPhoneRealName() {
        return this.phoneRealName;
    }

    public int getProductId() {
        return this.productId;
    }

    public int getSocialInsurance() {
        return this.socialInsurance;
    }

    public int getZhimaPoint() {
        return this.zhimaPoint;
    }

    public void setAcademicBackground(int academicBackground) {
        this.academicBackground = academicBackground;
    }

    public void setCreditCardQuota(int creditCardQuota) {
        this.creditCardQuota = creditCardQuota;
    }

    public void setCreditCount(int creditCount) {
        this.creditCount = creditCount;
    }

    public void setIdCardAddress(String idCardAddress) {
        this.idCardAddress = idCardAddress;
    }

    public void setPhoneRealName(int phoneRealName) {
        this.phoneRealName = phoneRealName;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSocialInsurance(int socialInsurance) {
        this.socialInsurance = socialInsurance;
    }

    public void setZhimaPoint(int zhimaPoint) {
        this.zhimaPoint = zhimaPoint;
    }
}
