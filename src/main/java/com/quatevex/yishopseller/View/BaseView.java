package com.quatevex.yishopseller.view;

import com.quatevex.common.event.HttpRequest;

/**
 * Shared view contract: loading indicator, empty view, messages, an isActive check and request
 * submission.
 */
public interface BaseView {

    void showEmpty();
    void hideLoading();
    void showMessage(String msg);
    boolean isActive();
    void submitRequest(HttpRequest request);
}
