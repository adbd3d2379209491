/*
 * Mutable data holder for eight values with plain getters and setters. Nothing is checked or
 * derived, so null and empty Strings are stored and returned exactly as set.
 */
package com.elvoza.jrbt.entity;

public class TestInfoEntity {

    private String academicBackground;
    /**
     * The one primitive field: it reads 0.0 until set and can never be null, while every String
     * field starts as null.
     */
    private double canBorrowAmout;
    private String creditCardQuota;
    /**
     * Kept as a String, like zhimaPoint, so any numeric use needs the caller to parse it first and
     * to handle empty or non-numeric text.
     */
    private String creditCount;
    private String idCardAddress;
    private String phoneRealName;
    private String socialInsurance;
    private String zhimaPoint;

    public String getAcademicBackground() {
        return academicBackground;
    }

    public double getCanBorrowAmout() {
        return canBorrowAmout;
    }

    public String getCreditCardQuota() {
        return creditCardQuota;
    }

    public String getCreditCount() {
        return creditCount;
    }

    public String getIdCardAddress() {
        return idCardAddress;
    }

    public String getPhoneRealName() {
        return phoneRealName;
    }

    public String getSocialInsurance() {
        return socialInsurance;
    }

    public String getZhimaPoint() {
        return zhimaPoint;
    }

    public void setAcademicBackground(String academicBackground) {
        this.academicBackground = academicBackground;
    }

    public void setCanBorrowAmout(double canBorrowAmout) {
        this.canBorrowAmout = canBorrowAmout;
    }

    public void setCreditCardQuota(String creditCardQuota) {
        this.creditCardQuota = creditCardQuota;
    }

    public void setCreditCount(String creditCount) {
        this.creditCount = creditCount;
    }

    public void setIdCardAddress(String idCardAddress) {
        this.idCardAddress = idCardAddress;
    }

    public void setPhoneRealName(String phoneRealName) {
        this.phoneRealName = phoneRealName;
    }

    public void setSocialInsurance(String socialInsurance) {
        this.socialInsurance = socialInsurance;
    }

    public void setZhimaPoint(String zhimaPoint) {
        this.zhimaPoint = zhimaPoint;
    }
}
