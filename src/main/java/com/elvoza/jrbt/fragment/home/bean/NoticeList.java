/*
 * Bean for one page of notices: a list of ListBean entries, each with an integer id, a title and a
 * creation time kept as text.
 */
package com.elvoza.jrbt.fragment.home.bean;

import java.util.ArrayList;

/**
 * One page of system notices (sysnotice/getsysnotices).
 */
public class NoticeList {
    /**
     * ArrayList type, as in HomeDetail; null until set.
     */
    private ArrayList<ListBean> list;

    public NoticeList() {
    }

    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * An int, so a missing id reads as 0.
         */
        private int noticeId;
        private String title;
        /**
         * Kept as the raw string; no date parsing is done here.
         */
        private String createTime;

        public ListBean() {
        }

        public int getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
