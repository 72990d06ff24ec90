package com.obraren.business.utils;

/**
 * Outcome of an image or animation load.
 */
public interface ResultCallback {
    void success();

    void error();
}
