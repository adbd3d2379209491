/*
 * Serializable holder for one user's account, device, channel, location, invite and login data,
 * with a getter and setter for each field and no validation. getAcceptHighString is the only
 * derived value. Because there is no serialVersionUID, Java computes a default one from the class
 * shape, so adding, removing or retyping fields changes it and older serialized forms no longer
 * read back.
 */
package com.elvoza.jrbt.constant.jsonbean;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * getAcceptHighString treats 0 as 否 and any other value, such as 1 or -1, as 是.
     */
    private int acceptHighAccrual;
    private String alipayNo;
    private String appVersion;
    /**
     * Held as a String, unlike the int amounts in ListBean, so no division by 100 or other
     * conversion happens here.
     */
    private String borrowMoney;
    private String cardId;
    private int channelId;
    private String channelName;
    /**
     * cityCode and cityName are set independently, and nothing ties the code to the name.
     */
    private int cityCode;
    private String cityName;
    private String creditCard;
    private String devId;
    private String devToken;
    /**
     * devType is an int code while devId and devToken are strings. All three are stored as given.
     */
    private int devType;
    private String inviteCode;
    private String inviteUserName;
    /**
     * inviteUserid and inviteUserName are separate fields and read as 0 and null when unset.
     */
    private int inviteUserid;
    private String loginIp;
    private String loginPwd;
    private String phone;
    private String realName;
    private String schoolAge;
    /**
     * userId reads as 0 when unset, like every int field here.
     */
    private int userId;

    public int getAcceptHighAccrual() {
        return acceptHighAccrual;
    }

    public String getAcceptHighString() {
        // Only an exact 0 maps to 否, so an unset field, which is also 0, reads as 否 too.
        return acceptHighAccrual == 0 ? "否" : "是";
    }

    public String getAlipayNo() {
        return alipayNo;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBorrowMoney() {
        return borrowMoney;
    }

    public String getCardId() {
        return cardId;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreditCard() {
        return creditCard;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevToken() {
        return devToken;
    }

    public int getDevType() {
        return devType;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviteUserName() {
        return inviteUserName;
    }

    public int getInviteUserid() {
        return inviteUserid;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getSchoolAge() {
        return schoolAge;
    }

    public int getUserId() {
        return userId;
    }

    public void setAcceptHighAccrual(int acceptHighAccrual) {
        this.acceptHighAccrual = acceptHighAccrual;
    }

    public void setAlipayNo(String alipayNo) {
        this.alipayNo = alipayNo;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBorrowMoney(String borrowMoney) {
        this.borrowMoney = borrowMoney;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreditCard(String creditCard) {
        this.creditCard = creditCard;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevToken(String devToken) {
        this.devToken = devToken;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviteUserName(String inviteUserName) {
        this.inviteUserName = inviteUserName;
    }

    public void setInviteUserid(int inviteUserid) {
        this.inviteUserid = inviteUserid;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSchoolAge(String schoolAge) {
        this.schoolAge = schoolAge;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
