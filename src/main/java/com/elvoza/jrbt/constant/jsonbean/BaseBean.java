package com.elvoza.jrbt.constant.jsonbean;

/**
 * Generic reply wrapper: status and msg are public fields, and the payload of type T goes through
 * getData/setData.
 */
public class BaseBean<T> {
    public int status;
    public String msg;
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
