package com.quatevex.yishopseller.listener;

/**
 * Listener that receives a single string value through one callback method.
 */
public interface ValueCallback {
    void onValue(String value);
}
