/*
 * Bean for one product as parsed by fastjson, made of strings, a tag array and an integer average
 * amount. Only moneyString has an explicit JSON name, because its getter name does not follow the
 * usual bean pattern.
 */
package com.elvoza.jrbt.fragment.home.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One hot product of the home page reply.
 */
public class HomeProduct {
    private String name;
    private String title;
    private String logo;
    private String h5Href;
    /**
     * The array is stored as given and stays null until set, so callers must check it before
     * iterating.
     */
    private String[] tags;
    /**
     * Kept as a string, so no number parsing happens here.
     */
    private String applyNum;
    private String moneyString;
    /**
     * An int, so it reads 0 when never set.
     */
    private int averageMoney;

    public HomeProduct() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getH5Href() {
        return h5Href;
    }

    public void setH5Href(String h5Href) {
        this.h5Href = h5Href;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public String getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(String applyNum) {
        this.applyNum = applyNum;
    }

    /**
     * Lower-case m as the adapter calls it; the JSON key stays "moneyString".
     */
    @JSONField(name = "moneyString")
    public String getmoneyString() {
        return moneyString;
    }

    /**
     * The setter carries the same name, so reading and writing use one key.
     */
    @JSONField(name = "moneyString")
    public void setMoneyString(String moneyString) {
        this.moneyString = moneyString;
    }

    public int getAverageMoney() {
        return averageMoney;
    }

    public void setAverageMoney(int averageMoney) {
        this.averageMoney = averageMoney;
    }
}
