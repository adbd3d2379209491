/*
 * Plain serializable bean with a picture URL and a click URL, both null until set.
 */
package com.elvoza.jrbt.entity;

import java.io.Serializable;

/**
 * One picture with its click link, as held by HomeTaoBaoList. Serializable so HomeTaoBaoList can
 * be serialized.
 */
public class BigPicListEntity implements Serializable {

    /**
     * Pinned so that stored instances stay readable when compatible fields are added; changing it
     * breaks them.
     */
    private static final long serialVersionUID = 7386015932648120593L;
    private String picUrl;
    private String clickUrl;

    public BigPicListEntity() {
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
