/*
 * Parses a JSON response string by action type and reports the outcome through a GenericCallback.
 */
package com.quatevex.yishopseller.callback;

import com.quatevex.yishopseller.listener.GenericCallback;

public interface RequestCallback {
    void parseResponse(int actionType, String jsonData, GenericCallback callback);
}
