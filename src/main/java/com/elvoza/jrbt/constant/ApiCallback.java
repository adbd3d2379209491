/*
 * Receives one ApiClient result: on success the data as JSON text, otherwise a bare failure
 * signal.
 */
package com.elvoza.jrbt.constant;

public interface ApiCallback {

    void onSuccess(String result);

    void onFailure();
}
