/*
 * Plain bean holding a list of label strings; the list stays null until set and is stored as
 * given.
 */
package com.elvoza.jrbt.entity;

import java.util.List;

/**
 * Tab labels of the shopping mall.
 */
public class AllLablesEntity {

    private List<String> labelList;

    public AllLablesEntity() {
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }
}
