/*
 * Empty bean with only a no-argument constructor, so it holds no data.
 */
package com.elvoza.jrbt.fragment.home.bean;

/**
 * Home page menu entry. It carries no fields yet.
 */
public class HomeMenus {

    public HomeMenus() {
    }
}
