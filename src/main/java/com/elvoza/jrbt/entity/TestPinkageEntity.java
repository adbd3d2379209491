/*
 * Mutable bean for one grid cell: img is an int resource id stored as given, title may stay null,
 * and checkbox is changed through setCheckbox.
 */
package com.elvoza.jrbt.entity;

/**
 * One interest category of the pinkage test grid: icon drawable id, title and checked state.
 */
public class TestPinkageEntity {

    /**
     * Zero until set; zero is never a valid resource id.
     */
    private int img;
    private String title;
    /**
     * Defaults to false, so a new category starts unchecked.
     */
    private boolean checkbox;

    public TestPinkageEntity() {
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheckbox() {
        return checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }
}
