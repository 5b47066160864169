/*
 * Listener that receives a title string and a content string together.
 */
package com.quatevex.yishopseller.listener;

public interface TitleContentCallback {
    void onTitleContent(String title, String content);
}
