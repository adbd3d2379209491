/*
 * Immutable triple set once in the constructor; with no setters, a choice is replaced, never
 * edited.
 */
package com.elvoza.jrbt.fragment.allborrowing;

/**
 * One filter choice of the borrowing list popup: the label shown and the range it sends. An empty
 * end means no upper bound.
 */
public class PopListBean {
    private String show;
    /**
     * begin and end are stored as strings exactly as given, with no parsing and no order check.
     */
    private String begin;
    private String end;

    public PopListBean(String show, String begin, String end) {
        this.show = show;
        this.begin = begin;
        this.end = end;
    }

    public String getShow() {
        return show;
    }

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }
}
