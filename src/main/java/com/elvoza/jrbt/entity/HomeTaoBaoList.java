/*
 * Holds a title, a single BigPicListEntity and two lists of them, with plain accessors and
 * Serializable support.
 */
package com.elvoza.jrbt.entity;

import java.io.Serializable;
import java.util.List;

public class HomeTaoBaoList implements Serializable{

    /**
     * Fixed version id; getSerialVersionUID below returns this same constant.
     */
    private static final long serialVersionUID = -2602230291729165923L;
    private List<BigPicListEntity> bigPicList;
    /**
     * A single item rather than a list, unlike the other entity fields.
     */
    private BigPicListEntity saleMarkertDialog;
    private String taobaokeBigPicTitle;
    private List<BigPicListEntity> taobaokeMidBannerList;
    public List<BigPicListEntity> getBigPicList() {
        return bigPicList;
    }
    public BigPicListEntity getSaleMarkertDialog() {
        return saleMarkertDialog;
    }
    public String getTaobaokeBigPicTitle() {
        return taobaokeBigPicTitle;
    }
    public List<BigPicListEntity> getTaobaokeMidBannerList() {
        return taobaokeMidBannerList;
    }
    /**
     * Each setter stores the reference it is given, so the caller's list is shared, not copied.
     */
    public void setBigPicList(List<BigPicListEntity> bigPicList) {
        this.bigPicList = bigPicList;
    }
    public void setSaleMarkertDialog(BigPicListEntity saleMarkertDialog) {
        this.saleMarkertDialog = saleMarkertDialog;
    }
    public void setTaobaokeBigPicTitle(String taobaokeBigPicTitle) {
        this.taobaokeBigPicTitle = taobaokeBigPicTitle;
    }
    public void setTaobaokeMidBannerList(List<BigPicListEntity> taobaokeMidBannerList) {
        this.taobaokeMidBannerList = taobaokeMidBannerList;
    }
    /**
     * Static, so it is read from the class; it only returns the constant above.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
    
    
}
