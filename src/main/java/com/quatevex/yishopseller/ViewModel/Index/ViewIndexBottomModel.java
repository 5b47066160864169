/*
 * Holds the home bottom notice text, starting as a fixed Chinese label.
 */
package com.quatevex.yishopseller.ViewModel.Index;

/**
 * Describe:主页底部model
 */

public class ViewIndexBottomModel {

    //公告文字
    public String content = "新手必读";

    public ViewIndexBottomModel() {
    }

}
