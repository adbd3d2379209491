/*
 * Holds one article's content, title, source, picture link, status, counts and times with plain
 * accessors; it is Serializable, so it can be written whole by Java serialization.
 */
package com.elvoza.jrbt.entity;

import java.io.Serializable;

public class ArticleEntity implements Serializable{
    /**
     * Fixed version id; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -4010070321525002559L;
    private String articleContent;
    /**
     * The int fields default to 0 when never set, so a 0 cannot be told apart from a missing
     * value.
     */
    private int articleId;
    private String articleSource;
    private int articleStatus;
    private String articleTitle;
    /**
     * Stored as set; nothing here increments it.
     */
    private int clickCount;
    /**
     * Times are kept as strings exactly as set; nothing here parses or compares them.
     */
    private String createTime;
    private String modifyTime;
    /**
     * Stored only; nothing here sorts by it.
     */
    private int orderNum;
    private String picHref;
    public String getArticleContent() {
        return articleContent;
    }
    public int getArticleId() {
        return articleId;
    }
    public String getArticleSource() {
        return articleSource;
    }
    public int getArticleStatus() {
        return articleStatus;
    }
    public String getArticleTitle() {
        return articleTitle;
    }
    public int getClickCount() {
        return clickCount;
    }
    public String getCreateTime() {
        return createTime;
    }
    public String getModifyTime() {
        return modifyTime;
    }
    
    public int getOrderNum() {
        return orderNum;
    }
    public String getPicHref() {
        return picHref;
    }
    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }
    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }
    public void setArticleSource(String articleSource) {
        this.articleSource = articleSource;
    }
    public void setArticleStatus(int articleStatus) {
        this.articleStatus = articleStatus;
    }
    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }
    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
    public void setPicHref(String picHref) {
        this.picHref = picHref;
    }
    
    
    
}
