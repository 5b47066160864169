/*
 * Typed listener: onResult delivers a value, and onMessage delivers a text message instead.
 */
package com.quatevex.yishopseller.listener;

public interface GenericCallback<T> {
    void onResult(T result);
    void onMessage(String message);
}
