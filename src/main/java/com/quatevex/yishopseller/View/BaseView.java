package com.quatevex.yishopseller.view;

import com.quatevex.common.event.HttpRequest;

/**
 * Shared view contract: loading indicator, messages, an isActive check and a data-loaded hook.
 */
public interface BaseView {

    void showLoading();
    void hideLoading();
    void showMessage(String msg);
    boolean isActive();
    void onDataLoaded(HttpRequest request);
}
