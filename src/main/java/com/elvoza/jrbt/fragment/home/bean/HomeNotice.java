/*
 * Bean with a single title string that stays null until set.
 */
package com.elvoza.jrbt.fragment.home.bean;

/**
 * One system notice of the home page reply.
 */
public class HomeNotice {
    private String title;

    public HomeNotice() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
