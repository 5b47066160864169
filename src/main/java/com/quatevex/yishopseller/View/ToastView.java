/*
 * Root view contract with a single method that shows a text message.
 */
package com.quatevex.yishopseller.view;

public interface ToastView {

    void showToast(String str);

}
