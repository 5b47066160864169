/*
 * Listener that receives an int position together with a string item.
 */
package com.quatevex.yishopseller.listener;

public interface IndexedCallback {
    void onIndexed(int position, String item);
}
