/*
 * Holds the server's common reply envelope, which JsonCallback parses and checks.
 */
package com.elvoza.jrbt.parse;

import java.io.Serializable;

/**
 * Generic reply wrapper {status, msg, data}: status 0 means success, msg is the server's text and
 * data the payload of type T. Serializable so that cached replies can be kept.
 */
public class JddResponse<T> implements Serializable {
    /**
     * A fixed id lets stored replies still deserialize after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    public int status;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "JddResponse{status=" + status + ", msg='" + msg + "', data=" + data + "}";
    }
}
