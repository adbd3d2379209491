/*
 * Groups two product lists and a count into one container with plain accessors.
 */
package com.elvoza.jrbt.entity;

import java.util.List;

public class BorrowEntity {

    private List<ApplyProductEntity> applyProductVOList;
    private List<ProductEntity> productVOList;
    /**
     * Stored separately from the lists, so it need not match applyProductVOList's size; both lists
     * stay null until they are set.
     */
    private int totalApplyProductNum;

    public List<ApplyProductEntity> getApplyProductVOList() {
        return applyProductVOList;
    }

    public List<ProductEntity> getProductVOList() {
        return productVOList;
    }

    public int getTotalApplyProductNum() {
        return totalApplyProductNum;
    }

    /**
     * Stores the given list itself, so later changes to that list show through the getter.
     */
    public void setApplyProductVOList(List<ApplyProductEntity> applyProductVOList) {
        this.applyProductVOList = applyProductVOList;
    }

    public void setProductVOList(List<ProductEntity> productVOList) {
        this.productVOList = productVOList;
    }

    public void setTotalApplyProductNum(int totalApplyProductNum) {
        this.totalApplyProductNum = totalApplyProductNum;
    }

}
