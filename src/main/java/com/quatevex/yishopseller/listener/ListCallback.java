/*
 * Listener that receives a loaded list of strings in one call.
 */
package com.quatevex.yishopseller.listener;

import java.util.List;

public interface ListCallback {
    void onListLoaded(List<String> items);
}
