/*
 * Mutable data holder for one app entry's eleven values (code, name, version, platform, download
 * path, two timestamps and two flags), with plain getters and setters and no checks.
 */
package com.elvoza.jrbt.entity;

public class UploadAppEntity {

    private String appCode;
    private String appName;
    /**
     * Times are stored as text, so ordering or comparing them needs parsing; the class never fills
     * them itself.
     */
    private String createTime;
    private String description;
    private String downloadPath;
    /**
     * A primitive int, so it reads 0 until set; the class gives no meaning to any particular
     * value.
     */
    private int forceUpdate;
    private String id;
    private boolean jacketSwitch;
    private String platform;
    private String updateTime;
    /**
     * Compared as text, versions misorder: "1.10".compareTo("1.9") is negative, so a numeric
     * comparison needs the parts parsed first.
     */
    private String version;

    public String getAppCode() {
        return appCode;
    }

    public String getAppName() {
        return appName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getId() {
        return id;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Named isJacketSwitch rather than getJacketSwitch, following the JavaBeans rule for boolean
     * getters, so bean-based tools see a property called jacketSwitch.
     */
    public boolean isJacketSwitch() {
        return jacketSwitch;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJacketSwitch(boolean jacketSwitch) {
        this.jacketSwitch = jacketSwitch;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
