/*
 * Listener that receives a pair of strings in a single call.
 */
package com.quatevex.yishopseller.listener;

public interface DoubleStringCallback {
    void onPair(String first, String second);
}
