/*
 * Listener that receives a single text string through one callback method.
 */
package com.quatevex.yishopseller.listener;

public interface TextCallback {
    void onText(String text);
}
