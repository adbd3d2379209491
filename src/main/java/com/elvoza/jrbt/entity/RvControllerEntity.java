/*
 * Holds one checked flag, readable as a public field or through the accessors.
 */
package com.elvoza.jrbt.entity;

public class RvControllerEntity {

    public boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
